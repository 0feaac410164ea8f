/*
 * Click handler that finishes the QuBiDetailActivity it was built with; it touches neither the
 * list nor the page counter.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity;

public final class QuBiDetailCloseClickListener implements View.OnClickListener {
    public final QuBiDetailActivity activity;

    public QuBiDetailCloseClickListener(QuBiDetailActivity quBiDetailActivity) {
        this.activity = quBiDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        QuBiDetailActivity qubiDetailActivity = activity;
        qubiDetailActivity.finish();
    }
}
