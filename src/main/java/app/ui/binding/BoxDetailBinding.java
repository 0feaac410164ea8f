/*
 * Binds the box_detail layout. inflate builds the view tree and hands its root to bind, which
 * resolves eight child views by ID and wraps them, with the root, in one holder whose public
 * fields are final. The lookups run in a fixed order and stop at the first absent view. That view
 * is reported through a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;
import com.belvitec.qjp.pelnovel.R;

public final class BoxDetailBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final NestedScrollView scrollView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final PelnoVelOpenButtonView openButton;
   @NonNull
   public final View dividerView;
   @NonNull
   public final TextView countText;
   @NonNull
   public final TextView priceText;

   /**
    * Arguments are matched by position in the order bind passes them. textView2 (warehouse_text)
    * becomes countText and textView3 (home_text) becomes priceText, and nestedScrollView2 becomes
    * scrollView. Swapping two same-typed arguments in bind would still compile but bind the wrong
    * views.
    */
   public BoxDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull FrameLayout frameLayout3, @NonNull NestedScrollView nestedScrollView2, @NonNull MaterialToolbar toolbar, @NonNull PelnoVelOpenButtonView buttonView, @NonNull View view7, @NonNull TextView textView2, @NonNull TextView textView3) {
      this.rootView = rootView;
      this.titleText = textView;
      this.scrollView = nestedScrollView2;
      this.toolbar = toolbar;
      this.openButton = buttonView;
      this.dividerView = view7;
      this.countText = textView2;
      this.priceText = textView3;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static BoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BoxDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, even when the caller asks to attach. The addView below
      // does the attaching, and it needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.box_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BoxDetailBinding bind(@NonNull View rootView) {
      int id;
      // Each step overwrites id before its lookup, so a break leaves id holding exactly the ID
      // that failed. For example, if topToolbar is absent, textView, goods_container and
      // contentNestedScrollView have already been found and the message ends with the name of
      // topToolbar.
      missingId: {
         id = R.id.textView;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.goods_container;
         FrameLayout frameLayout3 = rootView.findViewById(id);
         if (frameLayout3 == null) {
            break missingId;
         }
         id = R.id.contentNestedScrollView;
         NestedScrollView nestedScrollView2 = rootView.findViewById(id);
         if (nestedScrollView2 == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.startOpenBoxButton;
         PelnoVelOpenButtonView buttonView = rootView.findViewById(id);
         if (buttonView == null) {
            break missingId;
         }
         id = R.id.toolbar_divider;
         View view7 = rootView.findViewById(id);
         if (view7 == null) {
            break missingId;
         }
         id = R.id.warehouse_text;
         TextView textView2 = rootView.findViewById(id);
         if (textView2 == null) {
            break missingId;
         }
         id = R.id.home_text;
         TextView textView3 = rootView.findViewById(id);
         if (textView3 == null) {
            break missingId;
         }
         // The cast requires the layout's root to be a ConstraintLayout. Any other root type ends
         // in a ClassCastException, not the missing-view message, and only after all eight lookups
         // have succeeded.
         return new BoxDetailBinding((ConstraintLayout) rootView, textView, frameLayout3,
               nestedScrollView2, toolbar, buttonView, view7, textView2, textView3);
      }
      // getResourceName turns the numeric ID into its full resource name in the form
      // package:id/entry, so the message names the view rather than showing a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
