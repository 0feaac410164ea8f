/*
 * Wraps the dialog_base_layout layout, a RelativeLayout root with a nested RelativeLayout called
 * dialogContentView, in a typed holder. The inflate methods inflate the layout without attaching
 * it, add it to the parent only when asked, and hand the root to bind. bind fails with a
 * NullPointerException naming the id if the inner layout is absent.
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

public final class DialogBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also checks the view it is called on, so if the root itself carries the
   * dialogContentView id, this field and rootView point to the same view.
   */
  @NonNull
  public final RelativeLayout dialogContentView;

  private DialogBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContentView) {
    this.rootView = rootView;
    this.dialogContentView = dialogContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogContentView;
      RelativeLayout dialogContentView = rootView.findViewById(id);
      if (dialogContentView == null) {
        break missingId;
      }

      return new DialogBaseLayoutBinding((RelativeLayout) rootView, dialogContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
