package app.account.view;

import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity;

public final class QuBiDetailLoadMoreListener implements b.h.a.a.a.b.c_2 {
    public final QuBiDetailActivity activity;

    public QuBiDetailLoadMoreListener(QuBiDetailActivity quBiDetailActivity) {
        this.activity = quBiDetailActivity;
    }

    @Override
    public final void b() {
        QuBiDetailActivity qubiDetailActivity = activity;
        int i = QuBiDetailActivity.DEFAULT_STATE;
        // The page number goes up before loadData, so the request is for the next page.
        qubiDetailActivity.pageNum++;
        qubiDetailActivity.loadData();
    }
}
