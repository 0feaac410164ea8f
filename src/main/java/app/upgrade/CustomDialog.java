/*
 * Dialog that ties itself to the shared UpdateManager instance: the constructor installs its
 * ProgressReceiver as that instance's progressListener, and dismiss clears that slot before
 * closing, so a second dialog built in between replaces the first one's receiver.
 */
package app.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomDialog extends Dialog {

	public ProgressBar progressBar;
	public TextView messageView;

	/**
	 * Field initializers run before the constructor body, so this is already set when the
	 * constructor publishes it to UpdateManager.
	 */
	public UpdateManager.ProgressListener listener = new ProgressReceiver(this);

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		UpdateManager.getInstance().progressListener = listener;
	}

	@Override
	public void dismiss() {
		UpdateManager.getInstance().progressListener = null;
		super.dismiss();
	}


	public interface DialogCallback {
	}

	/**
	 * The progress listener of a dialog: the download shows its progress in that dialog.
	 */
	public static class ProgressReceiver implements UpdateManager.ProgressListener {
		public final CustomDialog customDialog;

		public ProgressReceiver(CustomDialog customDialog) {
			this.customDialog = customDialog;
		}
	}

	public static class Builder {
		public String title;
		public String message;
		public String positiveText;
		public Context context;
		public boolean cancelable = true;
		public DialogInterface.OnClickListener onClickListener;
		/**
		 * NegativeClickListener casts this to UpdateManager.CallbackWrapper, so it must hold that
		 * type by the time the negative button is tapped.
		 */
		public DialogCallback callback;

		public Builder(Context context) {
			this.context = context;
		}
	}
}
