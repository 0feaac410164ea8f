/*
 * Gives typed access to the views of the title_content layout. bind resolves three TextView IDs,
 * titleText, tvContent and contentText, casts the top view to RelativeLayout and calls the
 * constructor. inflate builds the tree and ends in bind. The first missing ID makes bind throw
 * NullPointerException with its name.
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
 * 标题内容项目Binding
 */
public final class TitleContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;
    /**
     * Bound from R.id.contentText, not from R.id.tvContent, which is a separate TextView passed as
     * textView.
     */
    @NonNull
    public final TextView contentText;

    /**
     * All three arguments after root are TextViews, so swapping them compiles. contentText is the
     * last argument, not the second.
     */
    public TitleContentBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
                               @NonNull TextView textView, @NonNull TextView contentText) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitleContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated view.
        View root = inflater.inflate(R.layout.title_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleContentBinding bind(@NonNull View rootView) {
        int id;
        // Example: titleText is found but tvContent is missing, so id is R.id.tvContent at the
        // throw and contentText is not looked up.
        missingId: {
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.contentText;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }
            return new TitleContentBinding((RelativeLayout) rootView, titleText, textView,
                    contentText);
        }
        // The package:type/entry name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
