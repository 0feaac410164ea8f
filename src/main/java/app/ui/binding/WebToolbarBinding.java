package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Keeping this binding keeps webView reachable. Release the binding with the view so the WebView
 * and its page can be freed.
 */
public final class WebToolbarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final WebView webView;

   /**
    * Arguments and fields match one-to-one, in order.
    */
   public WebToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.webView = webView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
