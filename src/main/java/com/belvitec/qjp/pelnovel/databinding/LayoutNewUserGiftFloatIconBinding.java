/*
 * Binds layout_new_user_gift_float_icon and exposes a CountDownTextView and an ImageView under a
 * ConstraintLayout root. inflate builds the views, attaches them if asked, and calls bind. bind
 * finds the countdown view first and then the logo image. It throws, naming the first one that is
 * absent, so a binding exists only with both views present.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.widget.CountDownTextView;

public final class LayoutNewUserGiftFloatIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownTextView couponCountDownTextView;

  @NonNull
  public final ImageView floatLogoView;

  private LayoutNewUserGiftFloatIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownTextView couponCountDownTextView, @NonNull ImageView floatLogoView) {
    this.rootView = rootView;
    this.couponCountDownTextView = couponCountDownTextView;
    this.floatLogoView = floatLogoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGiftFloatIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGiftFloatIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_new_user_gift_float_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGiftFloatIconBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, which is the one reported if a lookup returns null.
    missingId: {
      id = R.id.couponCountDownTextView;
      // The cast assumes the view with this id is a CountDownTextView; any other type fails with a
      // ClassCastException.
      CountDownTextView couponCountDownTextView = (CountDownTextView) rootView.findViewById(id);
      if (couponCountDownTextView == null) {
        break missingId;
      }

      id = R.id.floatLogoView;
      ImageView floatLogoView = (ImageView) rootView.findViewById(id);
      if (floatLogoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutNewUserGiftFloatIconBinding((ConstraintLayout) rootView,
          couponCountDownTextView, floatLogoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
