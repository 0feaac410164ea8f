/*
 * Gives typed access to the four views of the item_blind_box_good layout, under a ConstraintLayout
 * root: two ImageViews for the type icon and goods image, and two TextViews for the price and
 * title. Both inflate methods end in bind, and a caller that already has an inflated root can call
 * bind directly. bind looks each id up in a fixed order and throws a NullPointerException naming
 * the first one that is missing. When it returns, all four fields are non-null.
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

import com.belvitec.qjp.pelnovel.R;

public final class ItemPelnoVelGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodTypeIconView;

  @NonNull
  public final ImageView goodsImageView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final TextView goodsTitleView;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ItemPelnoVelGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodTypeIconView, @NonNull ImageView goodsImageView,
      @NonNull TextView goodsPriceView, @NonNull TextView goodsTitleView) {
    this.rootView = rootView;
    this.goodTypeIconView = goodTypeIconView;
    this.goodsImageView = goodsImageView;
    this.goodsPriceView = goodsPriceView;
    this.goodsTitleView = goodsTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPelnoVelGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPelnoVelGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is passed while attachToParent is false, the inflater still builds the root's
    // layout params for that parent but does not add it. That suits containers that attach their
    // children themselves. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_blind_box_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPelnoVelGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // goodTypeIconView is checked first, so if it and goodsTitleView are both missing, only
      // goodTypeIconView is named in the exception.
      id = R.id.goodTypeIconView;
      ImageView goodTypeIconView = rootView.findViewById(id);
      if (goodTypeIconView == null) {
        break missingId;
      }

      id = R.id.goodsImageView;
      ImageView goodsImageView = rootView.findViewById(id);
      if (goodsImageView == null) {
        break missingId;
      }

      id = R.id.goodsPriceView;
      TextView goodsPriceView = rootView.findViewById(id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.goodsTitleView;
      TextView goodsTitleView = rootView.findViewById(id);
      if (goodsTitleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPelnoVelGoodBinding((ConstraintLayout) rootView, goodTypeIconView,
          goodsImageView, goodsPriceView, goodsTitleView);
    }
    // id holds the first missing id here, and getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
