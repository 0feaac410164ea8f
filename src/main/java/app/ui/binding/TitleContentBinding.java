package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 标题内容项目Binding
 */
public final class TitleContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    /**
     * contentText takes the last argument, not the TextView right after titleText; order alone
     * decides this.
     */
    public TitleContentBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
                               @NonNull TextView textView, @NonNull TextView contentText) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
