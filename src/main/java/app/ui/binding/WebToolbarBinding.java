/*
 * Binds activity_system_web to a holder with its ConstraintLayout root, the MaterialToolbar
 * materialToolbar, the TextView toolbar_title and the WebView wv_webview. inflate creates the tree
 * and calls bind. bind finds the three children in that order and builds the holder, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class WebToolbarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView titleText;
   /**
    * webView is the view with ID wv_webview. The other web binding in this package looks up
    * web_view, so the two layouts cannot be bound by each other's class.
    */
   @NonNull
   public final WebView webView;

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

   @NonNull
   public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is added to parent only on request, and then parent must be non-null.
      View root = inflater.inflate(R.layout.activity_system_web, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static WebToolbarBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.materialToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.toolbar_title;
         TextView titleText = rootView.findViewById(id);
         if (titleText == null) {
            break missingId;
         }
         id = R.id.wv_webview;
         WebView webView = rootView.findViewById(id);
         if (webView == null) {
            break missingId;
         }
         // The cast requires a ConstraintLayout root and runs only after all three lookups
         // succeed.
         return new WebToolbarBinding((ConstraintLayout) rootView, toolbar, titleText, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
