/*
 * Shows the holder's loading dialog, which RequestCallbackHolder.execute queues before it enqueues
 * the call. The dialog is created only once, with the custom style and layout and with touches
 * outside it not dismissing it, and later runs reuse the stored instance. Nothing happens when the
 * context is a finishing Activity or null.
 */
package app.config.network;

import android.content.Context;
import android.view.View;

import app.ui.loading.LoadingDialog;

import com.belvitec.qjp.pelnovel.common.R;

public final class ProgressDialogShower implements Runnable {
    public final RequestCallbackHolder owner;

    public ProgressDialogShower(RequestCallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RequestCallbackHolder holder = this.owner;
        if (!holder.isContextInvalid()) {
            Context context = holder.context;
            if (holder.progressDialog == null && context != null) {
                LoadingDialog progress = new LoadingDialog(context, R.style.CustomProgressDialog);
                View view = View.inflate(context, R.layout.view_customprogressdialog, null);
                progress.setContentView(view);
                progress.setCanceledOnTouchOutside(false);
                holder.progressDialog = progress;
            }

            if (holder.context != null) {
                holder.progressDialog.show();
            }
        }
    }
}
