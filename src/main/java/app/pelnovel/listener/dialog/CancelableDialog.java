/*
 * Routes dismiss through dismissAllowingStateLoss, so it does not throw after state is saved.
 */
package app.pelnovel.listener.dialog;

import androidx.fragment.app.DialogFragment;

public class CancelableDialog extends DialogFragment {
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
