package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 三文本项目Binding
 */
public final class ItemThreeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * All four arguments after root are TextViews, so only their order decides which one lands in
     * firstText, secondText and thirdText.
     */
    public ItemThreeTextBinding(@NonNull RelativeLayout root, @NonNull TextView firstText,
                                @NonNull TextView secondText, @NonNull TextView thirdText,
                                @NonNull TextView extraText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
