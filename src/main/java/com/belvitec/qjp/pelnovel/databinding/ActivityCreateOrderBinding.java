/*
 * Binds the views of the activity_create_order layout into typed final fields, one per required
 * id, plus the ConstraintLayout root. inflate creates the view tree and hands its root to bind.
 * bind looks up twenty ids in a fixed order and either passes all of them to the private
 * constructor or throws a NullPointerException naming the first id that is absent. The fields are
 * final and set once, so a binding always points at the views of a single inflated tree.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

/**
 * 创建订单界面
 */
public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to ConstraintLayout, so a layout with
   * any other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As with every field here, findViewById's result is cast to this declared type, so a view of
   * another class under this id throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final RelativeLayout commitOrderAndPayAction;

  @NonNull
  public final View diverLineOne;

  @NonNull
  public final View diverLineTwo;

  @NonNull
  public final ImageView ivPelnoVelImg;

  @NonNull
  public final CheckBox orderCheckPolicy;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final View spaceV;

  @NonNull
  public final MaterialToolbar topToolbar;

  @NonNull
  public final TextView tvPelnoVelName;

  @NonNull
  public final TextView tvPelnoVelPrice;

  @NonNull
  public final TextView tvComLabel;

  @NonNull
  public final TextView tvCouponsAmount;

  @NonNull
  public final TextView tvCouponsLabel;

  /**
   * Declared as a RelativeLayout, not a TextView, so only RelativeLayout members are available on
   * it without a cast.
   */
  @NonNull
  public final RelativeLayout tvCouponsRelayout;

  @NonNull
  public final TextView tvGoodsNameLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProductAllPrice;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes twenty views after the root, many of them TextView in a row. Swapping two adjacent
   * TextView arguments would still compile but would bind the wrong views, so the argument order
   * in bind must match this list exactly.
   */
  private ActivityCreateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout commitOrderAndPayAction, @NonNull View diverLineOne,
      @NonNull View diverLineTwo, @NonNull ImageView ivPelnoVelImg,
      @NonNull CheckBox orderCheckPolicy, @NonNull RelativeLayout policyLayout,
      @NonNull View spaceV, @NonNull MaterialToolbar topToolbar, @NonNull TextView tvPelnoVelName,
      @NonNull TextView tvPelnoVelPrice, @NonNull TextView tvComLabel,
      @NonNull TextView tvCouponsAmount, @NonNull TextView tvCouponsLabel,
      @NonNull RelativeLayout tvCouponsRelayout, @NonNull TextView tvGoodsNameLabel,
      @NonNull TextView tvNum, @NonNull TextView tvPayAmount, @NonNull TextView tvPolicy,
      @NonNull TextView tvProductAllPrice, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.commitOrderAndPayAction = commitOrderAndPayAction;
    this.diverLineOne = diverLineOne;
    this.diverLineTwo = diverLineTwo;
    this.ivPelnoVelImg = ivPelnoVelImg;
    this.orderCheckPolicy = orderCheckPolicy;
    this.policyLayout = policyLayout;
    this.spaceV = spaceV;
    this.topToolbar = topToolbar;
    this.tvPelnoVelName = tvPelnoVelName;
    this.tvPelnoVelPrice = tvPelnoVelPrice;
    this.tvComLabel = tvComLabel;
    this.tvCouponsAmount = tvCouponsAmount;
    this.tvCouponsLabel = tvCouponsLabel;
    this.tvCouponsRelayout = tvCouponsRelayout;
    this.tvGoodsNameLabel = tvGoodsNameLabel;
    this.tvNum = tvNum;
    this.tvPayAmount = tvPayAmount;
    this.tvPolicy = tvPolicy;
    this.tvProductAllPrice = tvProductAllPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that attach the root themselves, such
    // as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false
    // and attaching is done by hand. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If tvNum and tvTips were both
      // absent, the message would name tvNum, because it is checked first.
      id = R.id.commitOrderAndPayAction;
      RelativeLayout commitOrderAndPayAction = rootView.findViewById(id);
      if (commitOrderAndPayAction == null) {
        break missingId;
      }

      id = R.id.diverLineOne;
      View diverLineOne = rootView.findViewById(id);
      if (diverLineOne == null) {
        break missingId;
      }

      id = R.id.diverLineTwo;
      View diverLineTwo = rootView.findViewById(id);
      if (diverLineTwo == null) {
        break missingId;
      }

      id = R.id.ivPelnoVelImg;
      ImageView ivPelnoVelImg = rootView.findViewById(id);
      if (ivPelnoVelImg == null) {
        break missingId;
      }

      id = R.id.orderCheckPolicy;
      CheckBox orderCheckPolicy = rootView.findViewById(id);
      if (orderCheckPolicy == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      RelativeLayout policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.spaceV;
      View spaceV = rootView.findViewById(id);
      if (spaceV == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tvPelnoVelName;
      TextView tvPelnoVelName = rootView.findViewById(id);
      if (tvPelnoVelName == null) {
        break missingId;
      }

      id = R.id.tvPelnoVelPrice;
      TextView tvPelnoVelPrice = rootView.findViewById(id);
      if (tvPelnoVelPrice == null) {
        break missingId;
      }

      id = R.id.tvComLabel;
      TextView tvComLabel = rootView.findViewById(id);
      if (tvComLabel == null) {
        break missingId;
      }

      id = R.id.tvCouponsAmount;
      TextView tvCouponsAmount = rootView.findViewById(id);
      if (tvCouponsAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponsLabel;
      TextView tvCouponsLabel = rootView.findViewById(id);
      if (tvCouponsLabel == null) {
        break missingId;
      }

      id = R.id.tvCouponsRelayout;
      RelativeLayout tvCouponsRelayout = rootView.findViewById(id);
      if (tvCouponsRelayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsNameLabel;
      TextView tvGoodsNameLabel = rootView.findViewById(id);
      if (tvGoodsNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvProductAllPrice;
      TextView tvProductAllPrice = rootView.findViewById(id);
      if (tvProductAllPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; the root is cast again
      // here and passed as rootView.
      return new ActivityCreateOrderBinding((ConstraintLayout) rootView, commitOrderAndPayAction,
          diverLineOne, diverLineTwo, ivPelnoVelImg, orderCheckPolicy, policyLayout, spaceV,
          topToolbar, tvPelnoVelName, tvPelnoVelPrice, tvComLabel, tvCouponsAmount, tvCouponsLabel,
          tvCouponsRelayout, tvGoodsNameLabel, tvNum, tvPayAmount, tvPolicy, tvProductAllPrice,
          tvTips);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
