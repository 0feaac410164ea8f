/*
 * Click listener that closes the product detail activity it was built with.
 */
package app.pelnovel.listener2;

import android.app.Activity;
import android.view.View;

import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final PelnoVelDetailActivity activity;

    public FinishActivityClickListener(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is widened to Activity because only finish is needed.
        Activity pelnoVelDetailActivity = this.activity;
        // A null activity throws here on the first click.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        pelnoVelDetailActivity.finish();
    }
}
