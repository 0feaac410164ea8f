/*
 * Listens for a dialog being cancelled; the constructor takes a dialog builder and onCancel runs
 * no code.
 */
package app.upgrade;

import android.content.DialogInterface;

/**
 * 取消事件
 */
public class CancelListener implements DialogInterface.OnCancelListener {
	public CancelListener(CustomDialog.Builder builder) {
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
