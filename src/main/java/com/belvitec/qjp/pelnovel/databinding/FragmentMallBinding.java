/*
 * Gives typed access to three views of the fragment_mall layout under a ConstraintLayout root: a
 * SlidingTabLayout, a ViewPager and a MaterialToolbar. Both inflate methods end in bind, and a
 * caller that already has an inflated root can call bind directly. bind looks the three ids up in
 * a fixed order and throws a NullPointerException naming the first one that is missing. A binding
 * is only returned once all three are found, so its fields are non-null.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout goodsTabLayout;

  @NonNull
  public final ViewPager goodsViewPager;

  @NonNull
  public final MaterialToolbar topToolbar;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private FragmentMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout goodsTabLayout, @NonNull ViewPager goodsViewPager,
      @NonNull MaterialToolbar topToolbar) {
    this.rootView = rootView;
    this.goodsTabLayout = goodsTabLayout;
    this.goodsViewPager = goodsViewPager;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root. When attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id is reported. For example, if goodsViewPager and topToolbar are
      // both absent, the message names goodsViewPager, because goodsTabLayout was found first.
      id = R.id.goodsTabLayout;
      SlidingTabLayout goodsTabLayout = rootView.findViewById(id);
      if (goodsTabLayout == null) {
        break missingId;
      }

      id = R.id.goodsViewPager;
      ViewPager goodsViewPager = rootView.findViewById(id);
      if (goodsViewPager == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
      // is of another type.
      return new FragmentMallBinding((ConstraintLayout) rootView, goodsTabLayout, goodsViewPager,
          topToolbar);
    }
    // id is the first id not found; getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
