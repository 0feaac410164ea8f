/*
 * Binds the dialog_obatin_new_user_coupon layout to a typed holder whose eight fields, ids and
 * lookup order match DialogCouponLayoutBinding exactly; only the inflated layout resource and the
 * class differ. The root is a LinearLayoutCompat holding a RelativeLayout, four ImageViews and
 * three TextViews. Both inflate overloads inflate without attaching, attach by hand when asked,
 * and call bind. bind returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find.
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

public final class DialogObatinNewUserCouponBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose covariant return type spares callers a cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView couponContentTextView;

  @NonNull
  public final ImageView couponDetailImageIVew;

  @NonNull
  public final TextView couponUnitTextView;

  @NonNull
  public final TextView obtainButton;

  @NonNull
  public final ImageView obtainTitleImageView;

  @NonNull
  public final ImageView topGiftImageView;

  /**
   * Private, so every instance comes from bind and has therefore passed the null checks for all
   * eight views.
   */
  private DialogObatinNewUserCouponBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogObatinNewUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObatinNewUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from the inflate in
    // DialogCouponLayoutBinding; if this layout lacks any of the eight ids, bind throws at run
    // time.
    View root = inflater.inflate(R.layout.dialog_obatin_new_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObatinNewUserCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup is checked at once, so the later findViewById calls are skipped after one fails;
    // with bgView absent, id stays R.id.bgView and no other child is searched.
    missingId: {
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

      return new DialogObatinNewUserCouponBinding((LinearLayoutCompat) rootView, bgView, closeButton,
          couponContentTextView, couponDetailImageIVew, couponUnitTextView, obtainButton,
          obtainTitleImageView, topGiftImageView);
    }
    // The message joins the fixed prefix with the full resource name, for example ending in
    // id/couponUnitTextView when that text view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
