package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 可选择项目Binding
 */
public final class ItemCheckableBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView descriptionText;

    /**
     * Arguments are positional and several share a type. iconImage, avatarImage and arrowImage are
     * all ImageViews, and root and relativeLayout are both RelativeLayouts, so a swapped pair
     * compiles and binds the wrong view.
     */
    public ItemCheckableBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameLayout,
                                @NonNull ImageView iconImage,
                                @NonNull TextView nameText, @NonNull ImageView avatarImage,
                                @NonNull RelativeLayout relativeLayout,
                                @NonNull RecyclerView recyclerView, @NonNull ImageView arrowImage,
                                @NonNull CheckBox checkBox, @NonNull TextView descriptionText) {
        this.root = root;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.arrowImage = arrowImage;
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns root, the first RelativeLayout argument, not the relativeLayout argument passed
     * later.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
