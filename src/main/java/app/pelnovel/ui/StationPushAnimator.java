/*
 * Slides a laid-out station push view into place while fading it in over one second, then reports
 * the push as shown with its id. StationPushAnimListener handles the end of the animation.
 */
package app.pelnovel.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.common.Logger;
import app.report.ReportUtil;

import com.belvitec.qjp.pelnovel.common.bean.StationPush;
import com.belvitec.qjp.pelnovel.service.StationPushView;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StationPushAnimator implements Runnable {

    public final StationPushView pushView;

    public StationPushAnimator(StationPushView pushView) {
        this.pushView = pushView;
    }

    @Override
    public final void run() {
        StationPushView view = this.pushView;
        Logger.logInfo("samLinPush---->", "height:" + view.getHeight() + ";top:" + view.getTop());
        AnimatorSet animators = new AnimatorSet();
        // Example: top 40 and height 120 start the slide 80 pixels above the view's place; before
        // layout both are 0, so no slide happens.
        ObjectAnimator translAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTop() - view.getHeight(), 0.0F);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 0.5F, 1.0F);
        animators.setDuration(1000L);
        animators.play(translAnimator).with(alphaAnimator);
        animators.addListener(new StationPushAnimListener(view));
        animators.start();
        StationPush currentPush = view.getStationPushData();
        // Without push data MsgId is null, but the show report is still sent.
        Integer msgId = currentPush == null ? null : Integer.valueOf(currentPush.getId());
        ReportUtil.INSTANCE.reportShow("2", "101", MapsKt.hashMapOf(new Pair<>("MsgId", msgId)));
    }
}
