/*
 * Binds layout_indicator_view and exposes its segment view and its RelativeLayout root. inflate
 * builds the views, attaches them if asked, and calls bind. bind finds indicatorSegmentView by id
 * and builds the binding from that view plus the root, with no further lookup.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class LayoutIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View indicatorSegmentView;

  /**
   * Refers to the same object as rootView_ and getRoot(); both fields are set from the root passed
   * to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  private LayoutIndicatorViewBinding(@NonNull RelativeLayout rootView_,
      @NonNull View indicatorSegmentView, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.indicatorSegmentView = indicatorSegmentView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorSegmentView;
      View indicatorSegmentView = rootView.findViewById(id);
      // The only required lookup; if it comes back null, the exception names indicatorSegmentView.
      if (indicatorSegmentView == null) {
        break missingId;
      }

      // This cast fills the public rootView field, and the constructor call below casts the same
      // root again for rootView_. A root that is not a RelativeLayout fails with a
      // ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new LayoutIndicatorViewBinding((RelativeLayout) rootView, indicatorSegmentView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
