package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;

/**
 * viewPager is the older androidx ViewPager, not ViewPager2, so any adapter for it must be a
 * PagerAdapter.
 */
public final class TabPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final SlidingTabLayout tabLayout;
   @NonNull
   public final ViewPager viewPager;
   @NonNull
   public final TextView textView;

   /**
    * Fields take their values by argument position. textView comes from the fifth argument.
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
}
