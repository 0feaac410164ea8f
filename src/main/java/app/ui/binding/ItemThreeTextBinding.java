/*
 * Gives typed access to the views of the dialog_policy layout. inflate creates the tree and calls
 * bind, which resolves four TextView IDs in order, casts the top view to RelativeLayout and passes
 * them to the constructor. The first ID not found ends bind with a NullPointerException carrying
 * its resource name.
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

/**
 * 三文本项目Binding
 */
public final class ItemThreeTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Filled from R.id.policy_agree.
     */
    @NonNull
    public final TextView firstText;
    /**
     * Filled from R.id.policy_content.
     */
    @NonNull
    public final TextView secondText;
    /**
     * Filled from R.id.policy_not_agree. policy_title arrives last, as extraText.
     */
    @NonNull
    public final TextView thirdText;

    /**
     * All four arguments after root are TextViews, so swapping any two compiles and retargets the
     * fields. bind passes them in lookup order.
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

    @NonNull
    public static ItemThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated view rather than parent.
        View root = inflater.inflate(R.layout.dialog_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeTextBinding bind(@NonNull View rootView) {
        // Keeps the current ID so the throw below can name the one that was missing.
        int id;
        missingId: {
            id = R.id.policy_agree;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.policy_content;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.policy_not_agree;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.policy_title;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }
            // Reached only when all four lookups returned views. The cast throws
            // ClassCastException for a root that is not a RelativeLayout.
            return new ItemThreeTextBinding((RelativeLayout) rootView, firstText, secondText,
                    thirdText, extraText);
        }
        // Message text from getResourceName, which throws Resources.NotFoundException for an
        // unnamed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
