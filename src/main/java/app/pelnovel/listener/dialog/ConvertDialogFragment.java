/*
 * Dialog fragment that passes its view holder and itself to a settable ViewConvertListener in
 * convertView. The listener is written as a Parcelable in onSaveInstanceState, read back in
 * onCreate and cleared in onDestroyView. When backDismiss is set, onViewCreated installs a key
 * listener so the back key dismisses the dialog.
 */
package app.pelnovel.listener.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvitec.qjp.pelnovel.common.base.ViewConvertListener;

public class ConvertDialogFragment extends ConvertPayload {
    public ViewConvertListener convertListener;

    @Override
    public void convertView(ViewHolder viewHolder, ConvertPayload baseDialogFragment) {
        ViewConvertListener viewConvertListener = this.convertListener;
        // Nothing is converted when no listener is set, such as after onDestroyView clears it or
        // when a restore finds none under "listener".
        if (viewConvertListener != null) {
            viewConvertListener.convert(viewHolder, baseDialogFragment);
        }
    }

    public void setConvertListener(ViewConvertListener listener) {
        this.convertListener = listener;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Pairs with onSaveInstanceState below; the "listener" key must match in both so the listener survives
            // recreation.
            this.convertListener = (ViewConvertListener) bundle.getParcelable("listener");
        }
    }

    @Override
    public int getThemeId() {
        return themeId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.convertListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("listener", this.convertListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (this.backDismiss) {
            Dialog dialog = getDialog();
            // The dialog can be null, for example when the fragment is shown embedded rather than
            // as a dialog; then the back key is not intercepted.
            if (dialog != null) {
                dialog.setOnKeyListener(new DialogKeyListener(this));
            }
        }
    }
}
