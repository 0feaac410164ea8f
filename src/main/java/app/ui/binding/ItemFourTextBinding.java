package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 四文本项目Binding
 */
public final class ItemFourTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Six of the arguments are TextViews. thirdText is the fourth argument, after labelText, and
     * fourthText comes after the ImageView dividerView, so names alone do not give the order.
     */
    public ItemFourTextBinding(@NonNull RelativeLayout root, @NonNull TextView firstText,
                               @NonNull TextView secondText, @NonNull TextView labelText,
                               @NonNull TextView thirdText, @NonNull ImageView dividerView,
                               @NonNull TextView fourthText, @NonNull TextView extraText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
