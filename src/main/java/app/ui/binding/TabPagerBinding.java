/*
 * Binds tab_pager_fragment, a ConstraintLayout root with a SlidingTabLayout, a ViewPager, the
 * FrameLayout empty_view, the TextView empty_text and a MaterialToolbar. inflate makes the tree
 * and calls bind, which resolves five IDs in order and builds the holder, or throws naming the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;
import com.belvitec.qjp.pelnovel.R;

public final class TabPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final SlidingTabLayout tabLayout;
   @NonNull
   public final ViewPager viewPager;
   /**
    * textView is the view with ID empty_text.
    */
   @NonNull
   public final TextView textView;

   /**
    * Arguments arrive in bind's lookup order: tab_layout, tab_pager, empty_view, empty_text,
    * toolbar.
    */
   public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull FrameLayout frameLayout3, @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
      this.textView = textView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only. Attaching is manual and needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.tab_pager_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TabPagerBinding bind(@NonNull View rootView) {
      int id;
      // The pager is the androidx.viewpager ViewPager, not ViewPager2. A layout declaring a
      // ViewPager2 under tab_pager would fail the typed assignment with ClassCastException.
      missingId: {
         id = R.id.tab_layout;
         SlidingTabLayout tabLayout = rootView.findViewById(id);
         if (tabLayout == null) {
            break missingId;
         }
         id = R.id.tab_pager;
         ViewPager viewPager = rootView.findViewById(id);
         if (viewPager == null) {
            break missingId;
         }
         id = R.id.empty_view;
         FrameLayout frameLayout3 = rootView.findViewById(id);
         if (frameLayout3 == null) {
            break missingId;
         }
         id = R.id.empty_text;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         // This lookup uses R.id.toolbar, while the other toolbar layouts in this package use
         // topToolbar, materialToolbar or material_toolbar.
         id = R.id.toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, viewPager, frameLayout3,
               textView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
