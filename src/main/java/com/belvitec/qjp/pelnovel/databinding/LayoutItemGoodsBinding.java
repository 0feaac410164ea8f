/*
 * Binds layout_item_goods, which has a card, an image and five text views under a ConstraintLayout
 * root. Each view is kept in a public final field. inflate builds the tree, attaches it if asked,
 * and calls bind. bind finds the seven children by id in field order and stops at the first one
 * that is absent, naming it in a NullPointerException. Callers then set text and images through
 * these fields instead of searching the tree.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class LayoutItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGoodsView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvPelnoVelName;

  @NonNull
  public final TextView tvPelnoVelPriceRange;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumInBox;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so a binding can only come from bind, which passes all seven views after checking
   * each one for null.
   */
  private LayoutItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGoodsView, @NonNull ImageView ivGoods,
      @NonNull TextView tvPelnoVelName, @NonNull TextView tvPelnoVelPriceRange,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNumInBox,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.cardGoodsView = cardGoodsView;
    this.ivGoods = ivGoods;
    this.tvPelnoVelName = tvPelnoVelName;
    this.tvPelnoVelPriceRange = tvPelnoVelPriceRange;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumInBox = tvGoodsNumInBox;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, while a given parent still shapes the
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if cardGoodsView is found but ivGoods is
    // missing, id still holds R.id.ivGoods, so the message names ivGoods.
    missingId: {
      id = R.id.cardGoodsView;
      CardView cardGoodsView = (CardView) rootView.findViewById(id);
      if (cardGoodsView == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = (ImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvPelnoVelName;
      TextView tvPelnoVelName = (TextView) rootView.findViewById(id);
      if (tvPelnoVelName == null) {
        break missingId;
      }

      id = R.id.tvPelnoVelPriceRange;
      TextView tvPelnoVelPriceRange = (TextView) rootView.findViewById(id);
      if (tvPelnoVelPriceRange == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumInBox;
      TextView tvGoodsNumInBox = (TextView) rootView.findViewById(id);
      if (tvGoodsNumInBox == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutItemGoodsBinding((ConstraintLayout) rootView, cardGoodsView, ivGoods,
          tvPelnoVelName, tvPelnoVelPriceRange, tvGoodsName, tvGoodsNumInBox, tvGoodsPrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
