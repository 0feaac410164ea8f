/*
 * On click, closes the open-box activity and reports a click event whose map holds the activity's
 * box id under "BoxId".
 */
package app.pelnovel.listener2;

import android.view.View;

import app.report.ReportUtil;

import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;

import kotlin.Pair;

public final class CloseOpenBoxClickListener implements View.OnClickListener {
    public final OpenPelnoVelActivity activity;

    public CloseOpenBoxClickListener(OpenPelnoVelActivity openPelnoVelActivity) {
        this.activity = openPelnoVelActivity;
    }

    @Override
    public final void onClick(View view) {
        OpenPelnoVelActivity openPelnoVelActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openPelnoVelActivity, "this$0");
        // finish only schedules the close and does not end this method, so the report below still
        // runs.
        openPelnoVelActivity.finish();
        ReportUtil reportUtil = ReportUtil.INSTANCE;
        Pair[] pairArr = new Pair[1];
        // The id stays boxed and goes into the map unchanged, even if it is null.
        Integer num = openPelnoVelActivity.boxId;
        pairArr[0] = new Pair<>("BoxId", num);
        reportUtil.reportClick("10", "82", kotlin.collections.MapsKt.hashMapOf(pairArr));
    }
}
