package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * This class only holds the two views. Nothing here links navView selection to viewPager2 pages.
 */
public final class BottomTabsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final BottomNavigationView navView;
   @NonNull
   public final ViewPager2 viewPager2;

   public BottomTabsBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewPager2) {
      this.rootView = rootView;
      this.navView = navView;
      this.viewPager2 = viewPager2;
   }

   /**
    * Returns the ConstraintLayout passed first, ready for setContentView or onCreateView.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
