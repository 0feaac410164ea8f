/*
 * Holds typed references to two text views of the dialog_online_service layout. inflate creates
 * the layout and passes it to bind. bind looks up three ids in order and returns the binding only
 * when all are present, otherwise throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelTextBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the dialog_button id.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from the content id.
     */
    @NonNull
    public final TextView titleText;

    public PelnoVelTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView bottomText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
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
    public static PelnoVelTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added to the parent by hand after inflating, so the
     * parent must then be non-null.
     */
    @NonNull
    public static PelnoVelTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_online_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Besides content and dialog_button, the tvTitleDg id must be present or bind throws. id
     * always names the view being sought, so the message reports the first one missing. The root
     * must be a RelativeLayout.
     */
    @NonNull
    public static PelnoVelTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.dialog_button;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tvTitleDg;
            TextView bottomText = rootView.findViewById(id);
            if (bottomText == null) {
                break missingId;
            }
            return new PelnoVelTextBinding((RelativeLayout) rootView, titleText, subtitleText,
                    bottomText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
