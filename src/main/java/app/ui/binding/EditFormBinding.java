/*
 * Gives typed access to the views of the dialog_exchange_form layout. inflate builds the tree and
 * passes its top view to bind. bind resolves six child IDs one after another with findViewById,
 * casts the top view to RelativeLayout and calls the constructor, whose public final fields then
 * point into that one tree. If any ID is absent, bind stops at the first one and throws
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;
import com.belvitec.qjp.pelnovel.R;

/**
 * 编辑表单Binding
 */
public final class EditFormBinding implements ViewBinding {
    /**
     * The same object bind received and getRoot returns. bind casts it, so the layout's top
     * element has to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeImage;
    /**
     * Filled from R.id.etAliAmount, so the layout ID and the field name differ; search for
     * etAliAmount when editing the XML.
     */
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText nameEdit;
    /**
     * Takes the TextView right after nameEdit, not the last argument, textView.
     */
    @NonNull
    public final TextView submitText;
    /**
     * Bound from R.id.tvCashAmount. It must be a GoodsPriceTextView or a subclass, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GoodsPriceTextView priceText;

    /**
     * accountEdit and nameEdit are both EditTexts placed side by side, so swapping them compiles and
     * makes each field point at the other input.
     */
    public EditFormBinding(@NonNull RelativeLayout root, @NonNull ImageView closeImage,
                           @NonNull EditText accountEdit, @NonNull EditText nameEdit,
                           @NonNull TextView submitText, @NonNull GoodsPriceTextView priceText,
                           @NonNull TextView textView) {
        this.root = root;
        this.closeImage = closeImage;
        this.accountEdit = accountEdit;
        this.nameEdit = nameEdit;
        this.submitText = submitText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater creates no layout params for the top view. Its
        // layout_width, layout_height and other layout_ attributes from the XML are dropped until
        // a container supplies its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater would
        // return parent instead of the new view, and bind needs the new view. A non-null parent
        // still lets the inflater build layout params that fit it.
        View root = inflater.inflate(R.layout.dialog_exchange_form, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null despite the Nullable annotation,
            // otherwise this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, after a break, it still holds the ID that came
        // back null.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return. Example:
        // closeButton and etAliAmount are found but etName is missing, so id is R.id.etName when
        // control reaches the throw, and the later IDs are never looked up.
        missingId: {
            id = R.id.closeButton;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.etAliAmount;
            EditText accountEdit = rootView.findViewById(id);
            if (accountEdit == null) {
                break missingId;
            }
            id = R.id.etName;
            EditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.toCash;
            TextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }
            id = R.id.tvCashAmount;
            GoodsPriceTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tvTitleDg;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            // The RelativeLayout cast runs only after all six lookups succeed. A different root
            // type throws ClassCastException here rather than the missing-view error.
            return new EditFormBinding((RelativeLayout) rootView, closeImage, accountEdit, nameEdit,
                    submitText, priceText, textView);
        }
        // getResourceName yields the package:type/entry form of id for the message. An ID with no
        // name makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
