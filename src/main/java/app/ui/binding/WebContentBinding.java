package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Keeping this binding keeps the WebView and its loaded page reachable until the binding itself is
 * released.
 */
public final class WebContentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView textView;
   @NonNull
   public final WebView webView;
   @NonNull
   public final SpinKitView kitView;

   /**
    * The textView field is filled from the seventh argument, named textView2, so the intended view
    * must be placed there.
    */
   public WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout frameLayout2, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull WebView webView, @NonNull SpinKitView kitView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.textView = textView2;
      this.webView = webView;
      this.kitView = kitView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
