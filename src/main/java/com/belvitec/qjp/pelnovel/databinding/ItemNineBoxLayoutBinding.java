/*
 * Wraps the item_nine_box_layout view tree so callers can reach its coupon background, coupon cash
 * text and unopened image without looking them up. Either inflate overload builds the views,
 * attaches them if asked, and passes the root to bind. bind also works on its own for a tree
 * inflated elsewhere. It finds each child by id and builds the binding. Every field is final and
 * set once, so a binding exists only when all three views were found.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class ItemNineBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout couponBgLayout;

  @NonNull
  public final TextView couponCashTexTView;

  @NonNull
  public final ImageView unOpenImageView;

  private ItemNineBoxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout couponBgLayout, @NonNull TextView couponCashTexTView,
      @NonNull ImageView unOpenImageView) {
    this.rootView = rootView;
    this.couponBgLayout = couponBgLayout;
    this.couponCashTexTView = couponCashTexTView;
    this.unOpenImageView = unOpenImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNineBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNineBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens only through the addView below, so a
    // given parent still supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_nine_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNineBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block reports the first
    // child that was not found. Lookups run in field order.
    missingId: {
      id = R.id.couponBgLayout;
      RelativeLayout couponBgLayout = (RelativeLayout) rootView.findViewById(id);
      if (couponBgLayout == null) {
        break missingId;
      }

      id = R.id.couponCashTexTView;
      TextView couponCashTexTView = (TextView) rootView.findViewById(id);
      if (couponCashTexTView == null) {
        break missingId;
      }

      id = R.id.unOpenImageView;
      ImageView unOpenImageView = (ImageView) rootView.findViewById(id);
      if (unOpenImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemNineBoxLayoutBinding((RelativeLayout) rootView, couponBgLayout,
          couponCashTexTView, unOpenImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
