/*
 * Gives typed access to the activity_system_web layout: a ConstraintLayout root holding a toolbar,
 * a title text view and a WebView. bind resolves the three ids in a fixed order. At the first id
 * that findViewById cannot find among the root and its descendants, bind turns the id into its
 * resource name and throws a NullPointerException carrying that name; if all three are found, it
 * builds the instance through the private constructor.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class ActivitySystemWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView wvWebview;

  private ActivitySystemWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull TextView toolbarTitle,
      @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.toolbarTitle = toolbarTitle;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_web, parent, false);
    // attachToParent true requires a non-null parent, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemWebBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Looked up by R.id.materialToolbar, a different id from the material_toolbar id that
      // ActivityQaBinding uses.
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = rootView.findViewById(id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      WebView wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      return new ActivitySystemWebBinding((ConstraintLayout) rootView, materialToolbar,
          toolbarTitle, wvWebview);
    }
    // getResourceName gives the qualified package:type/entry form; if only the WebView is missing,
    // id is R.id.wv_webview and the message ends with id/wv_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
