/*
 * Forwards a positive-button tap to the builder's DialogInterface listener, passing this dialog
 * and BUTTON_POSITIVE.
 */
package app.upgrade;

import android.content.DialogInterface;
import android.view.View;

/**
 * 将点击转发给 Builder 的监听器（确定按钮）
 */
public class PositiveClickListener implements View.OnClickListener {

	public final CustomDialog.Builder builder;
	public final CustomDialog dialog;

	public PositiveClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is not dismissed here, and onClickListener must be set or the tap throws.
		builder.onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
