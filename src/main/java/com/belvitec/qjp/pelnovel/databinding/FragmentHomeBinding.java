/*
 * Gives typed access to twelve views of the fragment_home layout under a ConstraintLayout root.
 * These are a SlidingTabLayout with a ViewPager, several TextViews, a background ImageView, an
 * indicator view, a SpinKitView, a gift icon view and an open-box button view. Both inflate
 * methods end in bind, and a caller that already has an inflated root can call bind directly. bind
 * looks up every id in a fixed order and throws a NullPointerException naming the first one that
 * is absent. A binding is returned only when all twelve views are found, so each public field is
 * non-null.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;
import com.belvitec.qjp.pelnovel.home.SlidingTabLayoutIndicatorView;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout blingBoxTabLayout;

  @NonNull
  public final ViewPager blingBoxViewPager;

  /**
   * Declared and looked up as a TextView, so only TextView members are reachable through it; the
   * layout must give this id to a TextView or a subclass of one.
   */
  @NonNull
  public final TextView cartImageView;

  @NonNull
  public final TextView cartNumTextView;

  @NonNull
  public final TextView couponNumTextView;

  /**
   * Like cartImageView, this field is typed as a TextView even though its name ends in ImageView.
   */
  @NonNull
  public final TextView couponTextImageView;

  @NonNull
  public final ImageView homeBackGroundImageView;

  /**
   * A custom view type from the home package; bind only needs a view with this id that can be
   * assigned to this type.
   */
  @NonNull
  public final SlidingTabLayoutIndicatorView indicatorView;

  @NonNull
  public final TextView manghePriceTextView;

  @NonNull
  public final NewUserGiftGloatIconView newUserGiftIconView;

  @NonNull
  public final SpinKitView spinKitView;

  @NonNull
  public final PelnoVelOpenButtonView startOpenBoxButton;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout blingBoxTabLayout,
      @NonNull ViewPager blingBoxViewPager, @NonNull TextView cartImageView,
      @NonNull TextView cartNumTextView, @NonNull TextView couponNumTextView,
      @NonNull TextView couponTextImageView, @NonNull ImageView homeBackGroundImageView,
      @NonNull SlidingTabLayoutIndicatorView indicatorView, @NonNull TextView manghePriceTextView,
      @NonNull NewUserGiftGloatIconView newUserGiftIconView, @NonNull SpinKitView spinKitView,
      @NonNull PelnoVelOpenButtonView startOpenBoxButton) {
    this.rootView = rootView;
    this.blingBoxTabLayout = blingBoxTabLayout;
    this.blingBoxViewPager = blingBoxViewPager;
    this.cartImageView = cartImageView;
    this.cartNumTextView = cartNumTextView;
    this.couponNumTextView = couponNumTextView;
    this.couponTextImageView = couponTextImageView;
    this.homeBackGroundImageView = homeBackGroundImageView;
    this.indicatorView = indicatorView;
    this.manghePriceTextView = manghePriceTextView;
    this.newUserGiftIconView = newUserGiftIconView;
    this.spinKitView = spinKitView;
    this.startOpenBoxButton = startOpenBoxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the fragment_home root itself; when
    // attachToParent is true the root is added on the next line instead. parent must then be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so if several ids are missing the message names the
      // earliest one. For example, if both the ViewPager and the SpinKitView are absent, only
      // blingBoxViewPager is reported.
      id = R.id.blingBoxTabLayout;
      SlidingTabLayout blingBoxTabLayout = rootView.findViewById(id);
      if (blingBoxTabLayout == null) {
        break missingId;
      }

      id = R.id.blingBoxViewPager;
      ViewPager blingBoxViewPager = rootView.findViewById(id);
      if (blingBoxViewPager == null) {
        break missingId;
      }

      id = R.id.cartImageView;
      TextView cartImageView = rootView.findViewById(id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cartNumTextView;
      TextView cartNumTextView = rootView.findViewById(id);
      if (cartNumTextView == null) {
        break missingId;
      }

      id = R.id.couponNumTextView;
      TextView couponNumTextView = rootView.findViewById(id);
      if (couponNumTextView == null) {
        break missingId;
      }

      id = R.id.couponTextImageView;
      TextView couponTextImageView = rootView.findViewById(id);
      if (couponTextImageView == null) {
        break missingId;
      }

      id = R.id.homeBackGroundImageView;
      // findViewById here returns its result as whatever type the variable declares, so a view
      // with this id of some other class fails with ClassCastException instead of the missing-view
      // exception.
      ImageView homeBackGroundImageView = rootView.findViewById(id);
      if (homeBackGroundImageView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      SlidingTabLayoutIndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.manghePriceTextView;
      TextView manghePriceTextView = rootView.findViewById(id);
      if (manghePriceTextView == null) {
        break missingId;
      }

      id = R.id.newUserGiftIconView;
      NewUserGiftGloatIconView newUserGiftIconView = rootView.findViewById(id);
      if (newUserGiftIconView == null) {
        break missingId;
      }

      id = R.id.spinKitView;
      SpinKitView spinKitView = rootView.findViewById(id);
      if (spinKitView == null) {
        break missingId;
      }

      id = R.id.startOpenBoxButton;
      PelnoVelOpenButtonView startOpenBoxButton = rootView.findViewById(id);
      if (startOpenBoxButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, blingBoxTabLayout,
          blingBoxViewPager, cartImageView, cartNumTextView, couponNumTextView, couponTextImageView,
          homeBackGroundImageView, indicatorView, manghePriceTextView, newUserGiftIconView,
          spinKitView, startOpenBoxButton);
    }
    // Reached only by a break, when id still holds the first id that was not found.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
