/*
 * Base for dialog fragments that sit at the bottom of the window. In onCreate the subclass can set
 * fields in onPrepare before the style is applied. onCreateView inflates layoutId and passes it to
 * convertView to fill. onStart then applies cancel rules, dim, full width and height to the
 * window. dismissDialog tells the confirm listener before closing.
 */
package app.pelnovel.listener.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment showing layoutId at the bottom of the window; the subclass fills it in convertView.
 */
public abstract class ConvertPayload extends CancelableDialog {
    public int layoutId;
    public int themeId;
    /**
     * A value above 0 is a fixed window height in pixels. Zero or less means WRAP_CONTENT.
     */
    public int height;
    public float dimAmount = 0.5f;
    public boolean backDismiss;
    public boolean cancelable = true;
    public boolean outsideCancelable = true;
    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onDialogConfirm(DialogInterface dialog);
    }

    public abstract void convertView(ViewHolder holder, ConvertPayload dialog);

    public int getLayoutId() {
        return layoutId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void onPrepare(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPrepare runs before setStyle, so a subclass can change themeId or the other fields
        // there and still have them apply.
        onPrepare(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getThemeId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The view is filled before it is returned, so it is complete when the fragment attaches
        // it.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancel flags are applied on each start, so changes made before show take effect.
        setCancelable(cancelable);
        // Without a dialog or window, such as when the fragment is not shown as a dialog, the
        // window setup is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape and corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, height 600 gives a 600-pixel window, while the default 0 gives
        // WRAP_CONTENT.
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so each dialog type has its own tag.
        show(manager, getClass().getSimpleName());
    }

    public void setLayoutRes(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Dismisses as the dialog's confirm: the confirm listener hears of it first. */
    public void dismissDialog() {
        // The listener runs before dismiss and gets the Dialog while it is still open.
        if (confirmListener != null) {
            confirmListener.onDialogConfirm(getDialog());
        }
        dismiss();
    }
}
