/*
 * Handles the negative button: passes true to the wrapped upgrade callback, sends a click report,
 * then dismisses the dialog.
 */
package app.upgrade;

import android.view.View;

import app.report.ReportUtil;

/**
 * 取消按钮（以后再说）的点击事件
 */
public class NegativeClickListener implements View.OnClickListener {

	public final CustomDialog.Builder builder;
	public final CustomDialog dialog;

	public NegativeClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// A wrapper whose callback field is null is allowed and simply skips the notification.
		UpgradeDialogCallback dialogCallback = ((UpdateManager.CallbackWrapper) builder.callback).callback;
		if (dialogCallback != null) {
			dialogCallback.onDialogResult(true);
		}

		ReportUtil.INSTANCE.reportClick("3", "38", null);
		dialog.dismiss();
	}


}
