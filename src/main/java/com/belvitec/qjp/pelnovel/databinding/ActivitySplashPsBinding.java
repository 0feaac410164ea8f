/*
 * Binds the activity_splash_ps layout, whose root is a RelativeLayout, to a typed holder with one
 * required child, img_bg, declared as a TextView. Both inflate methods pass the root to bind,
 * which either returns a fully populated instance or throws when that child is absent.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class ActivitySplashPsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgBg;

  private ActivitySplashPsBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgBg) {
    this.rootView = rootView;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated RelativeLayout; with true it would return
    // parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_splash_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      TextView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout root; binding a view of another type throws
      // ClassCastException.
      return new ActivitySplashPsBinding((RelativeLayout) rootView, imgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
