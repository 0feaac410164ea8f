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
        // With no listener, convertView leaves the holder's views untouched.
        if (viewConvertListener != null) {
            viewConvertListener.convert(viewHolder, baseDialogFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void P(@Nullable Bundle bundle) {
        super.P(bundle);
        if (bundle != null) {
            // Pairs with g0 below; the "listener" key must match in both so the listener survives
            // recreation.
            this.convertListener = (ViewConvertListener) bundle.getParcelable("listener");
        }
    }

    @Override
    public int getThemeId() {
        return themeId;
    }

    @Override
    public void U() {
        super.U();
        this.convertListener = null;
    }

    @Override
    public void g0(Bundle bundle) {
        super.g0(bundle);
        bundle.putParcelable("listener", this.convertListener);
    }

    @Override
    public void j0(@NonNull View view, @Nullable Bundle bundle) {
        // The back key hook is set only when backDismiss is on and the dialog exists; otherwise
        // default back handling applies.
        if (this.backDismiss) {
            Dialog dialog = this.k0;
            if (dialog != null) {
                dialog.setOnKeyListener(new DialogKeyListener(this));
            }
        }
    }
}
