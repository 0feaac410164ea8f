/*
 * Binds activity_ruyue_h5, a ConstraintLayout with a toolbar area, a WebView and a SpinKitView
 * from the spinkit library. inflate creates the tree and calls bind, which resolves seven children
 * by ID, casts the root and passes everything to the constructor. The first missing child stops it
 * with a NullPointerException naming its ID. The holder exposes the toolbar, one TextView, the
 * WebView and the SpinKitView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class WebContentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   /**
    * textView is toolbar_title, the seventh constructor argument. It is not toolbar_right_text,
    * which arrives just before it with the same type.
    */
   @NonNull
   public final TextView textView;
   @NonNull
   public final WebView webView;
   /**
    * kitView is the view with ID webViewLoadingView.
    */
   @NonNull
   public final SpinKitView kitView;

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

   @NonNull
   public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment happens manually below and requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_ruyue_h5, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static WebContentBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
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
         // frameLayout2 is the root itself, cast rather than looked up. A root that is not a
         // ConstraintLayout throws here, between the materialToolbar and toolbar_bg lookups.
         ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;
         id = R.id.toolbar_bg;
         View view = rootView.findViewById(id);
         if (view == null) {
            break missingId;
         }
         id = R.id.toolbar_right_text;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.toolbar_title;
         TextView textView2 = rootView.findViewById(id);
         if (textView2 == null) {
            break missingId;
         }
         id = R.id.web_view;
         WebView webView = rootView.findViewById(id);
         if (webView == null) {
            break missingId;
         }
         id = R.id.webViewLoadingView;
         SpinKitView kitView = rootView.findViewById(id);
         if (kitView == null) {
            break missingId;
         }
         return new WebContentBinding((ConstraintLayout) rootView, imageView, toolbar, frameLayout2,
               view, textView, textView2, webView, kitView);
      }
      // For example, a missing web_view leaves id at R.id.web_view and the message ends in
      // id/web_view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
