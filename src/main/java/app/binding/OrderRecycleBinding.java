/*
 * Gives typed access to the views of the order_recycle layout: two buttons, three texts and a
 * preview image. The static inflate creates the root, and the private constructor resolves every
 * child view once. Callers can then fill the texts and image and attach click handlers without
 * repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

/** Binding of layout order_recycle (OrderRecycleDialog). */
public final class OrderRecycleBinding implements ViewBinding {
    @NonNull
    public final View root;
    public final View closeButton;
    public final View confirmButton;
    public final TextView tipText;
    public final TextView priceText;
    public final TextView titleText;
    public final ImageView previewImage;

    /**
     * The lookups run in the constructor only, so the fields always point at views of this one
     * root.
     */
    private OrderRecycleBinding(@NonNull View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.closeButton);
        confirmButton = root.findViewById(R.id.confirmButton);
        tipText = root.findViewById(R.id.tipText);
        priceText = root.findViewById(R.id.priceText);
        titleText = root.findViewById(R.id.titleText);
        previewImage = root.findViewById(R.id.previewImage);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OrderRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout parameters are not resolved against a
        // container here.
        return new OrderRecycleBinding(inflater.inflate(R.layout.order_recycle, null, false));
    }
}
