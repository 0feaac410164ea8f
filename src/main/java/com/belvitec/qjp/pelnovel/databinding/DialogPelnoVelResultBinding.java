/*
 * Gives typed access to the views of the dialog_blind_box_result layout. Its root is a
 * RelativeLayout with twelve required children: a plain View, six ImageViews, one
 * LinearLayoutCompat and four TextViews. Both inflate overloads inflate that layout without
 * attaching it, add it to the parent when asked, and pass the root to bind. bind looks up the
 * twelve ids in field order and returns an instance holding all of them, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogPelnoVelResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class can carry the bgView id in this layout, unlike the
   * coupon bindings, where bgView must be a RelativeLayout.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView boxLightAnimation;

  @NonNull
  public final ImageView closeButton;

  /**
   * Need not be a direct child of the root: findViewById searches the whole subtree, so these
   * twelve views can be nested differently without any change to this class.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ImageView goodImageView;

  @NonNull
  public final TextView goodsNameTextView;

  @NonNull
  public final TextView goodsPriceTextView;

  @NonNull
  public final ImageView goodsTypeLogoImageView;

  @NonNull
  public final ImageView obtainTitleImageView;

  @NonNull
  public final TextView playAgainTextView;

  @NonNull
  public final ImageView prizeTopImageView;

  @NonNull
  public final TextView sendGoodsTextView;

  /**
   * The parameter order follows the alphabetical field order and the lookup order in bind; adding
   * a view means extending this signature, the fields and bind together.
   */
  private DialogPelnoVelResultBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull ImageView boxLightAnimation, @NonNull ImageView closeButton,
      @NonNull LinearLayoutCompat contentLayout, @NonNull ImageView goodImageView,
      @NonNull TextView goodsNameTextView, @NonNull TextView goodsPriceTextView,
      @NonNull ImageView goodsTypeLogoImageView, @NonNull ImageView obtainTitleImageView,
      @NonNull TextView playAgainTextView, @NonNull ImageView prizeTopImageView,
      @NonNull TextView sendGoodsTextView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.boxLightAnimation = boxLightAnimation;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.goodImageView = goodImageView;
    this.goodsNameTextView = goodsNameTextView;
    this.goodsPriceTextView = goodsPriceTextView;
    this.goodsTypeLogoImageView = goodsTypeLogoImageView;
    this.obtainTitleImageView = obtainTitleImageView;
    this.playAgainTextView = playAgainTextView;
    this.prizeTopImageView = prizeTopImageView;
    this.sendGoodsTextView = sendGoodsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPelnoVelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPelnoVelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_blind_box_result with attachToRoot false, so the returned view is that
    // layout's RelativeLayout root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_blind_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPelnoVelResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.boxLightAnimation;
      ImageView boxLightAnimation = rootView.findViewById(id);
      if (boxLightAnimation == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goodImageView;
      ImageView goodImageView = rootView.findViewById(id);
      if (goodImageView == null) {
        break missingId;
      }

      id = R.id.goodsNameTextView;
      TextView goodsNameTextView = rootView.findViewById(id);
      if (goodsNameTextView == null) {
        break missingId;
      }

      id = R.id.goodsPriceTextView;
      TextView goodsPriceTextView = rootView.findViewById(id);
      if (goodsPriceTextView == null) {
        break missingId;
      }

      id = R.id.goodsTypeLogoImageView;
      ImageView goodsTypeLogoImageView = rootView.findViewById(id);
      if (goodsTypeLogoImageView == null) {
        break missingId;
      }

      id = R.id.obtainTitleImageView;
      ImageView obtainTitleImageView = rootView.findViewById(id);
      if (obtainTitleImageView == null) {
        break missingId;
      }

      // If the first nine views are found and playAgainTextView is absent, the break leaves id at
      // R.id.playAgainTextView, and prizeTopImageView and sendGoodsTextView are never searched.
      id = R.id.playAgainTextView;
      TextView playAgainTextView = rootView.findViewById(id);
      if (playAgainTextView == null) {
        break missingId;
      }

      id = R.id.prizeTopImageView;
      ImageView prizeTopImageView = rootView.findViewById(id);
      if (prizeTopImageView == null) {
        break missingId;
      }

      id = R.id.sendGoodsTextView;
      TextView sendGoodsTextView = rootView.findViewById(id);
      if (sendGoodsTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all twelve lookups succeed; a root of any other
      // type then throws ClassCastException instead of the NullPointerException below.
      return new DialogPelnoVelResultBinding((RelativeLayout) rootView, bgView, boxLightAnimation,
          closeButton, contentLayout, goodImageView, goodsNameTextView, goodsPriceTextView,
          goodsTypeLogoImageView, obtainTitleImageView, playAgainTextView,
          prizeTopImageView, sendGoodsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
