/*
 * Binds the activity_goods_in_blidbox layout: a ConstraintLayout root, a PullLoadMoreRecyclerView
 * and a MaterialToolbar. inflate builds the view tree and passes it to bind, which looks up both
 * ids in order and returns a binding only if each is found, otherwise throwing a
 * NullPointerException naming the missing id.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

/**
 * Holds references only; all three fields are final and come from one inflated tree.
 */
public final class ActivityGoodsInBlidboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView boxRecyclerView;

  @NonNull
  public final MaterialToolbar topToolbar;

  private ActivityGoodsInBlidboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView boxRecyclerView, @NonNull MaterialToolbar topToolbar) {
    this.rootView = rootView;
    this.boxRecyclerView = boxRecyclerView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInBlidboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInBlidboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_goods_in_blidbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInBlidboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.boxRecyclerView;
      PullLoadMoreRecyclerView boxRecyclerView = rootView.findViewById(id);
      if (boxRecyclerView == null) {
        break missingId;
      }

      id = R.id.topToolbar;
      MaterialToolbar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Cast to ConstraintLayout happens only after both lookups succeed, so a wrong root type
      // throws ClassCastException only once the two ids have been found.
      return new ActivityGoodsInBlidboxBinding((ConstraintLayout) rootView, boxRecyclerView,
          topToolbar);
    }
    // If both views were absent, boxRecyclerView is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
