/*
 * Gives typed access to the views of the item_four_text layout. bind resolves seven child IDs in
 * order, casts the top view to RelativeLayout and calls the constructor positionally. inflate is
 * the usual entry point and ends in bind. Field names do not follow the IDs, so the assignments in
 * the constructor define which view each field holds. A missing ID ends bind with a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

/**
 * 四文本项目Binding
 */
public final class ItemFourTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * A TextView despite its name, filled from R.id.recycle_result_title_tv through the firstText
     * argument.
     */
    @NonNull
    public final TextView buttonA;
    /**
     * Filled from R.id.recycle_result_sub_tv.
     */
    @NonNull
    public final TextView descriptionB;
    /**
     * Filled from R.id.coupon_price_tv through thirdText, not from coupon_label_tv, which arrives
     * as labelText.
     */
    @NonNull
    public final TextView textNumberC;
    /**
     * Filled from R.id.count_down_time_tv through fourthText.
     */
    @NonNull
    public final TextView tvCountdown;

    /**
     * Between secondText and fourthText come labelText, thirdText and an ImageView, so the
     * TextViews held after firstText are not in consecutive positions. Reordering TextView
     * arguments compiles and silently retargets the fields.
     */
    public ItemFourTextBinding(@NonNull RelativeLayout root, @NonNull TextView firstText,
                               @NonNull TextView secondText, @NonNull TextView labelText,
                               @NonNull TextView thirdText, @NonNull ImageView dividerView,
                               @NonNull TextView fourthText, @NonNull TextView extraText) {
        this.root = root;
        this.buttonA = firstText;
        this.descriptionB = secondText;
        this.textNumberC = thirdText;
        this.tvCountdown = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemFourTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFourTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not parent, goes to bind.
        View root = inflater.inflate(R.layout.item_four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFourTextBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the missing view.
        int id;
        // Example: the two recycle_result IDs resolve but coupon_label_tv does not, so id is
        // R.id.coupon_label_tv at the throw and the remaining four lookups are skipped.
        missingId: {
            id = R.id.recycle_result_title_tv;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.recycle_result_sub_tv;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.coupon_label_tv;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.coupon_price_tv;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            // coupon_info_iv must be an ImageView, or the typed assignment throws
            // ClassCastException.
            id = R.id.coupon_info_iv;
            ImageView dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.count_down_time_tv;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.recycle_tip_tv;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }
            // The RelativeLayout cast happens after all seven lookups.
            return new ItemFourTextBinding((RelativeLayout) rootView, firstText, secondText,
                    labelText, thirdText, dividerView, fourthText, extraText);
        }
        // The resource name of the missing ID, in package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
