/*
 * Binds the dialog_coupon_layout layout: a LinearLayoutCompat root with eight required children,
 * namely one RelativeLayout, four ImageViews and three TextViews. Control always passes through
 * bind. Both inflate overloads inflate the root without attaching it, attach it themselves when
 * asked, and then call bind. bind checks the eight ids in the same order as the constructor's
 * parameters and either returns an instance with all fields set or throws. The fields are public
 * and final, so callers read views straight from the instance, while the root can be reached only
 * through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class DialogCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bgView;

  /**
   * Declared as an ImageView, so the view with this id in the layout must be an ImageView or a
   * subclass; otherwise the typed findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView couponContentTextView;

  @NonNull
  public final ImageView couponDetailImageIVew;

  @NonNull
  public final TextView couponUnitTextView;

  /**
   * A TextView rather than a Button type, so only TextView and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView obtainButton;

  @NonNull
  public final ImageView obtainTitleImageView;

  @NonNull
  public final ImageView topGiftImageView;

  private DialogCouponLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout bgView, @NonNull ImageView closeButton,
      @NonNull TextView couponContentTextView, @NonNull ImageView couponDetailImageIVew,
      @NonNull TextView couponUnitTextView, @NonNull TextView obtainButton,
      @NonNull ImageView obtainTitleImageView, @NonNull ImageView topGiftImageView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeButton = closeButton;
    this.couponContentTextView = couponContentTextView;
    this.couponDetailImageIVew = couponDetailImageIVew;
    this.couponUnitTextView = couponUnitTextView;
    this.obtainButton = obtainButton;
    this.obtainTitleImageView = obtainTitleImageView;
    this.topGiftImageView = topGiftImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the
      // earliest one; with both closeButton and topGiftImageView missing, id stops at
      // R.id.closeButton.
      id = R.id.bgView;
      RelativeLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.couponContentTextView;
      TextView couponContentTextView = rootView.findViewById(id);
      if (couponContentTextView == null) {
        break missingId;
      }

      id = R.id.couponDetailImageIVew;
      ImageView couponDetailImageIVew = rootView.findViewById(id);
      if (couponDetailImageIVew == null) {
        break missingId;
      }

      id = R.id.couponUnitTextView;
      TextView couponUnitTextView = rootView.findViewById(id);
      if (couponUnitTextView == null) {
        break missingId;
      }

      id = R.id.obtainButton;
      TextView obtainButton = rootView.findViewById(id);
      if (obtainButton == null) {
        break missingId;
      }

      id = R.id.obtainTitleImageView;
      ImageView obtainTitleImageView = rootView.findViewById(id);
      if (obtainTitleImageView == null) {
        break missingId;
      }

      id = R.id.topGiftImageView;
      ImageView topGiftImageView = rootView.findViewById(id);
      if (topGiftImageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all children are found, so a wrong root
      // type shows up as ClassCastException only once every id has resolved.
      return new DialogCouponLayoutBinding((LinearLayoutCompat) rootView, bgView, closeButton,
          couponContentTextView, couponDetailImageIVew, couponUnitTextView, obtainButton,
          obtainTitleImageView, topGiftImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
