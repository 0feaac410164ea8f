/*
 * Binds the layout_goods_list view tree, whose one required child is the PullLoadMoreRecyclerView
 * held in goodsRecyclerView. inflate builds the views, attaches them if asked, and passes the root
 * to bind. bind finds the list by id and wraps it together with the ConstraintLayout root, or
 * throws if the list is absent.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

public final class LayoutGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView goodsRecyclerView;

  private LayoutGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView goodsRecyclerView) {
    this.rootView = rootView;
    this.goodsRecyclerView = goodsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so leaving this block without returning means goodsRecyclerView
    // was missing, and its resource name goes into the exception.
    missingId: {
      id = R.id.goodsRecyclerView;
      PullLoadMoreRecyclerView goodsRecyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutGoodsListBinding((ConstraintLayout) rootView, goodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
