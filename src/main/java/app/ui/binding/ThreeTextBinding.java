/*
 * Binds three_text, exposing three TextViews and a MaterialToolbar under a ConstraintLayout root.
 * inflate creates the tree and hands the root to bind, which looks up privacy_content_tv,
 * tip_content_tv, end_privacy_content_tv and topToolbar in that order and then builds the holder.
 * A missing view ends in a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class ThreeTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * textView1 is privacy_content_tv, textView2 is tip_content_tv and textView3 is
    * end_privacy_content_tv. The numbering follows lookup order, which is the only link between
    * each field and its ID.
    */
   @NonNull
   public final TextView textView1;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final TextView textView3;
   @NonNull
   public final MaterialToolbar toolbar;

   public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is added to parent only when attachToParent is true, and that path requires
      // parent to be non-null.
      View root = inflater.inflate(R.layout.three_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ThreeTextBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.privacy_content_tv;
         TextView textView1 = rootView.findViewById(id);
         if (textView1 == null) {
            break missingId;
         }
         id = R.id.tip_content_tv;
         TextView textView2 = rootView.findViewById(id);
         if (textView2 == null) {
            break missingId;
         }
         id = R.id.end_privacy_content_tv;
         TextView textView3 = rootView.findViewById(id);
         if (textView3 == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         return new ThreeTextBinding((ConstraintLayout) rootView, textView1, textView2, textView3,
               toolbar);
      }
      // For example, with topToolbar absent, the three text views are found, id is R.id.topToolbar
      // and the message ends in id/topToolbar.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
