package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.FrameAnimationImageView;

/**
 * Holds the views of one inflated blind box item. The fields are final and non-null, and rootView
 * is the view getRoot returns.
 */
public final class PelnoVelItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameAnimationImageView animationImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView descText;

    /**
     * Arguments are positional, and the two RelativeLayouts and two TextViews share types, so a
     * swapped pair compiles silently.
     */
    public PelnoVelItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameAnimationImageView animationImage,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull ImageView leftBoxImage,
            @NonNull TextView labelText,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.animationImage = animationImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
