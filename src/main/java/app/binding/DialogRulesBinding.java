/*
 * Gives typed access to the views of the dialog_rules layout. inflate builds the root view, and
 * the private constructor looks up the text and the two buttons once, so callers read fields
 * instead of calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

/** Binding of layout dialog_rules (RulesDialog). */
public final class DialogRulesBinding implements ViewBinding {
    @NonNull
    public final View root;
    public final TextView text;
    public final View cancelBtn;
    public final View confirmBtn;

    private DialogRulesBinding(@NonNull View root) {
        this.root = root;
        // Each lookup returns null when the inflated layout has no view with that id, and the
        // fields keep whatever is returned.
        text = root.findViewById(R.id.text);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        confirmBtn = root.findViewById(R.id.confirmBtn);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives back the layout's own root view, unattached,
        // so the caller decides where it is placed.
        return new DialogRulesBinding(inflater.inflate(R.layout.dialog_rules, null, false));
    }
}
