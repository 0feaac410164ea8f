/*
 * Applies one download percentage to the update dialog, finding the progress bar and label once
 * and caching them in the dialog's fields. Both views show only for values strictly between 0 and
 * 100, and 100 dismisses the dialog.
 */
package app.upgrade;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitec.qjp.pelnovel.R;

/*
* Function : runnable that shows the download progress in the dialog
* */
public class ProgressUpdateRunnable implements Runnable {

    public final CustomDialog.ProgressReceiver dialog;
    public final int progress;

    public ProgressUpdateRunnable(CustomDialog.ProgressReceiver dialog, int progress) {
        this.dialog = dialog;
        this.progress = progress;
    }

    @Override
    public void run() {
        CustomDialog customDialog = this.dialog.customDialog;
        int value = this.progress;
        if (customDialog.progressBar == null) {
            customDialog.progressBar = (ProgressBar) customDialog.findViewById(R.id.progressBar);
        }
        if (customDialog.messageView == null) {
            customDialog.messageView = (TextView) customDialog.findViewById(R.id.messageView1);
        }
        // If either view is still missing after the lookup, nothing is updated for this value.
        if (customDialog.progressBar != null) {
            if (customDialog.messageView != null) {
                // Example: 37 shows both views with "下载中(37%)"; 0 or 100 hides them, though the
                // bar value and the text are still set.
                if (value != 0 && value != 100) {
                    customDialog.progressBar.setVisibility(View.VISIBLE);
                    customDialog.messageView.setVisibility(View.VISIBLE);
                } else {
                    customDialog.progressBar.setVisibility(View.GONE);
                    customDialog.messageView.setVisibility(View.GONE);
                }
                customDialog.progressBar.setProgress(value);
                customDialog.messageView.setText("下载中(" + value + "%)");
                if (value == 100) {
                    customDialog.dismiss();
                }
            }
        }
    }
}
