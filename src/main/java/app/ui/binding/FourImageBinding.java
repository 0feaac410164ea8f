/*
 * Binds fragment_home_blind_box_view, exposing four ImageViews from a ConstraintLayout root.
 * inflate makes the tree and calls bind. bind finds boxImageView, boxSeeLogoImageView,
 * fingerImageView and goodsImageView in that order and returns the holder, or throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class FourImageBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView1;
   @NonNull
   public final ImageView imageView2;
   @NonNull
   public final ImageView imageView3;
   @NonNull
   public final ImageView imageView4;

   /**
    * The four image arguments map to imageView1 through imageView4 in bind's lookup order, so
    * imageView1 is boxImageView and imageView4 is goodsImageView.
    */
   public FourImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout) {
      this.rootView = rootView;
      this.imageView1 = imageView;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FourImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FourImageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; when attachToParent is true, the addView below attaches the
      // root and then requires parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_home_blind_box_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FourImageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.boxImageView;
         ImageView imageView = rootView.findViewById(id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.boxSeeLogoImageView;
         ImageView imageView2 = rootView.findViewById(id);
         if (imageView2 == null) {
            break missingId;
         }
         id = R.id.fingerImageView;
         ImageView imageView3 = rootView.findViewById(id);
         if (imageView3 == null) {
            break missingId;
         }
         id = R.id.goodsImageView;
         ImageView imageView4 = rootView.findViewById(id);
         if (imageView4 == null) {
            break missingId;
         }
         // This cast and the one on the next line apply to the same root object. Both need the
         // layout's root to be a ConstraintLayout; otherwise a ClassCastException is thrown
         // instead of the missing-view error.
         ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
         return new FourImageBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3,
               imageView4, constraintLayout);
      }
      // Only reached through a break. getResourceName resolves id, so a missing fingerImageView
      // gives a message ending in id/fingerImageView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
