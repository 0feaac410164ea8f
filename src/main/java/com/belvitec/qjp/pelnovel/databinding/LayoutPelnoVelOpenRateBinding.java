/*
 * Binds the layout_blind_box_open_rate resource, which holds an ImageView and a LinearLayout
 * container under a ConstraintLayout root. inflate builds the views, attaches them if asked, and
 * calls bind. bind finds rateImageView and then rateLinearLayoutContainer by id. It throws a
 * NullPointerException naming the first one that is missing.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class LayoutPelnoVelOpenRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rateImageView;

  @NonNull
  public final LinearLayout rateLinearLayoutContainer;

  private LayoutPelnoVelOpenRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rateImageView, @NonNull LinearLayout rateLinearLayoutContainer) {
    this.rootView = rootView;
    this.rateImageView = rateImageView;
    this.rateLinearLayoutContainer = rateLinearLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPelnoVelOpenRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPelnoVelOpenRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here is layout_blind_box_open_rate, and bind expects that layout's
    // ids. Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_blind_box_open_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPelnoVelOpenRateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. If rateImageView is found but the container is not,
    // id is R.id.rateLinearLayoutContainer when the block exits.
    missingId: {
      id = R.id.rateImageView;
      ImageView rateImageView = (ImageView) rootView.findViewById(id);
      if (rateImageView == null) {
        break missingId;
      }

      id = R.id.rateLinearLayoutContainer;
      LinearLayout rateLinearLayoutContainer = (LinearLayout) rootView.findViewById(id);
      if (rateLinearLayoutContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LayoutPelnoVelOpenRateBinding((ConstraintLayout) rootView, rateImageView,
          rateLinearLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
