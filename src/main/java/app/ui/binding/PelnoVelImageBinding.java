/*
 * Holds typed references to four image views of the pelnovel_image layout. inflate creates the
 * layout and passes it to bind, which finds each id in order and returns the binding only if all
 * four are present. Otherwise it throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the ivClose id.
     */
    @NonNull
    public final ImageView firstImage;

    /**
     * Filled from the ivOpen id.
     */
    @NonNull
    public final ImageView secondImage;

    /**
     * Filled from the ivRovl id.
     */
    @NonNull
    public final ImageView thirdImage;

    /**
     * Filled from the ivZhuanpan id.
     */
    @NonNull
    public final ImageView fourthImage;

    public PelnoVelImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static PelnoVelImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach; when attachToParent is true the root is added by hand,
     * which needs a non-null parent.
     */
    @NonNull
    public static PelnoVelImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pelnovel_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and id is set before each one, so the reported id is the first
     * missing view. The root must be a RelativeLayout or the cast throws.
     */
    @NonNull
    public static PelnoVelImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.ivOpen;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.ivRovl;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.ivZhuanpan;
            ImageView fourthImage = rootView.findViewById(id);
            if (fourthImage == null) {
                break missingId;
            }
            return new PelnoVelImageBinding((RelativeLayout) rootView, firstImage, secondImage,
                    thirdImage, fourthImage);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
