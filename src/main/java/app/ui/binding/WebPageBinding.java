/*
 * Gives typed access to the views of the activity_base_web layout. inflate creates the tree and
 * calls bind, which resolves ivRightIcon and materialToolbar, casts the top view to
 * ConstraintLayout, then resolves five more IDs before calling the constructor. The root therefore
 * reaches the constructor twice, as root and as contentLayout. The first missing ID ends bind with
 * a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.jsnative.widget.X5WebView;
import com.belvitec.qjp.pelnovel.R;

/**
 * Web页面Binding
 */
public final class WebPageBinding implements ViewBinding {
    /**
     * The same object as contentLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Not looked up by ID. bind sets it to the view it received, so it is the root under another
     * name.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Bound from R.id.toolbar_bg as a plain View, so any view class is accepted there.
     */
    @NonNull
    public final View divider;
    /**
     * Bound from R.id.toolbar_title, not from toolbar_right_text, which is passed as textView.
     */
    @NonNull
    public final TextView messageText;
    /**
     * Bound from R.id.web_view; it must be an X5WebView or a subclass.
     */
    @NonNull
    public final X5WebView webView;
    /**
     * Bound from R.id.webViewLoadingView.
     */
    @NonNull
    public final SpinKitView loadingView;

    /**
     * textView and messageText are adjacent TextViews, so swapping them compiles and points
     * messageText at the right-hand text.
     */
    public WebPageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView,
                          @NonNull MaterialToolbar toolbar,
                          @NonNull ConstraintLayout contentLayout, @NonNull View divider,
                          @NonNull TextView textView,
                          @NonNull TextView messageText, @NonNull X5WebView webView,
                          @NonNull SpinKitView loadingView) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.messageText = messageText;
        this.webView = webView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated view rather than parent.
        View root = inflater.inflate(R.layout.activity_base_web, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if ivRightIcon is missing, id is R.id.ivRightIcon at the throw and no other
            // ID is searched.
            id = R.id.ivRightIcon;
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.materialToolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // This cast sits between the second and third lookups. A top view that is not a
            // ConstraintLayout throws ClassCastException only after ivRightIcon and
            // materialToolbar are found, and before any later missing ID is reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.toolbar_bg;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.toolbar_right_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.web_view;
            X5WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.webViewLoadingView;
            SpinKitView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // The cast repeats the one made for contentLayout, so it succeeds at this point.
            return new WebPageBinding((ConstraintLayout) rootView, imageView, toolbar,
                    contentLayout, divider, textView, messageText, webView, loadingView);
        }
        // The package:type/entry name of the missing ID, for the message. getResourceName throws
        // Resources.NotFoundException if the ID has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
