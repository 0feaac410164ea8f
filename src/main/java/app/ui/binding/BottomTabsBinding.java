/*
 * Holds typed references to the root ConstraintLayout, a BottomNavigationView and a ViewPager2
 * from the fragment_main_view_pager layout. A caller can inflate the layout, which then hands the
 * new root to bind, or pass an existing root straight to bind. bind looks up both children by ID
 * and throws if either is absent, so any instance it returns has all three fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvitec.qjp.pelnovel.R;

public final class BottomTabsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * navView is the view with ID bottomBar, and viewPager2 is the view with ID mainViewPager.
    */
   @NonNull
   public final BottomNavigationView navView;
   @NonNull
   public final ViewPager2 viewPager2;

   public BottomTabsBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewPager2) {
      this.rootView = rootView;
      this.navView = navView;
      this.viewPager2 = viewPager2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static BottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BottomTabsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params that suit it. The
      // attaching is done by hand below, so attachToParent true with a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.fragment_main_view_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BottomTabsBinding bind(@NonNull View rootView) {
      int id;
      // id keeps the last ID tried, so a break out of this block reaches the exception with the
      // name of the first missing view. bottomBar is checked before mainViewPager, so if both are
      // missing the message names bottomBar.
      missingId: {
         id = R.id.bottomBar;
         BottomNavigationView navView = rootView.findViewById(id);
         if (navView == null) {
            break missingId;
         }
         id = R.id.mainViewPager;
         ViewPager2 viewPager2 = rootView.findViewById(id);
         if (viewPager2 == null) {
            break missingId;
         }
         return new BottomTabsBinding((ConstraintLayout) rootView, navView, viewPager2);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
