package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.jsnative.widget.X5WebView;

/**
 * Web页面Binding
 */
public final class WebPageBinding implements ViewBinding {
    /**
     * root and contentLayout are both ConstraintLayouts; root, the first argument, is the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final X5WebView webView;
    @NonNull
    public final SpinKitView loadingView;

    /**
     * The two TextView arguments sit two apart, and messageText takes the second of them, the one
     * right after textView.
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

    /**
     * Always hands back root, never contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
