/*
 * Binds layout_blind_box_open_rate_item, which holds a level icon and a level text under a
 * LinearLayoutCompat root. inflate builds the views, attaches them if asked, and calls bind. bind
 * finds the icon first and then the text by id. It throws, naming the first one that is absent, so
 * a binding always holds both views.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class LayoutPelnoVelOpenRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView rateLevelIconView;

  @NonNull
  public final TextView rateLevelTextView;

  private LayoutPelnoVelOpenRateItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView rateLevelIconView, @NonNull TextView rateLevelTextView) {
    this.rootView = rootView;
    this.rateLevelIconView = rateLevelIconView;
    this.rateLevelTextView = rateLevelTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root has no layout params from a container yet.
   */
  @NonNull
  public static LayoutPelnoVelOpenRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPelnoVelOpenRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_blind_box_open_rate_item without attaching; if attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blind_box_open_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPelnoVelOpenRateItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names whichever view was first found missing.
    missingId: {
      id = R.id.rateLevelIconView;
      ImageView rateLevelIconView = (ImageView) rootView.findViewById(id);
      if (rateLevelIconView == null) {
        break missingId;
      }

      id = R.id.rateLevelTextView;
      TextView rateLevelTextView = (TextView) rootView.findViewById(id);
      if (rateLevelTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails on this cast.
      return new LayoutPelnoVelOpenRateItemBinding((LinearLayoutCompat) rootView, rateLevelIconView,
          rateLevelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
