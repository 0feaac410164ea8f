package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

/**
 * 编辑表单Binding
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    /**
     * Takes the TextView right after phoneEdit, not the last argument, textView.
     */
    @NonNull
    public final TextView submitText;
    @NonNull
    public final GoodsPriceTextView priceText;

    /**
     * nameEdit and phoneEdit are both EditTexts placed side by side, so swapping them compiles and
     * makes each field point at the other input.
     */
    public EditFormBinding(@NonNull RelativeLayout root, @NonNull ImageView iconImage,
                           @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
                           @NonNull TextView submitText, @NonNull GoodsPriceTextView priceText,
                           @NonNull TextView textView) {
        this.root = root;
        this.iconImage = iconImage;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.submitText = submitText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
