/*
 * Holds typed references to the views of the activity_qa layout, a LinearLayout root containing a
 * toolbar and an expandable recycler view. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind on a view that is already inflated.
 * bind looks up each required child by id, stops at the first one that is absent and throws, so a
 * returned instance always has every field set.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class ActivityQaBinding implements ViewBinding {
  /**
   * The root view after bind has cast it; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ExpandableRecyclerView qaRecyclerview;

  private ActivityQaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull ExpandableRecyclerView qaRecyclerview) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.qaRecyclerview = qaRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, and bind
    // needs that root for its LinearLayout cast. parent still supplies layout parameters, and
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.material_toolbar;
      MaterialToolbar materialToolbar = rootView.findViewById(id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.qa_recyclerview;
      ExpandableRecyclerView qaRecyclerview = rootView.findViewById(id);
      if (qaRecyclerview == null) {
        break missingId;
      }

      return new ActivityQaBinding((LinearLayout) rootView, materialToolbar, qaRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
