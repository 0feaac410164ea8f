/*
 * Binds the views of the activity_base_web layout into typed final fields, so callers can reach
 * them without their own lookups. An instance is made by inflate, which inflates the layout and
 * may attach it to a parent, and then by bind. bind finds each required id under the root and
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and bind also stores it as taskWebLayout, so that field and getRoot hold the
 * same object.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.jsnative.widget.X5WebView;
import com.belvitec.qjp.pelnovel.R;

/**
 * 内置WebView
 */
public final class ActivityBaseWebBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout taskWebLayout;

  @NonNull
  public final View toolbarBg;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final X5WebView webView;

  @NonNull
  public final SpinKitView webViewLoadingView;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * returns.
   */
  private ActivityBaseWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull MaterialToolbar materialToolbar,
      @NonNull ConstraintLayout taskWebLayout, @NonNull View toolbarBg,
      @NonNull TextView toolbarRightText, @NonNull TextView toolbarTitle,
      @NonNull X5WebView webView, @NonNull SpinKitView webViewLoadingView) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.materialToolbar = materialToolbar;
    this.taskWebLayout = taskWebLayout;
    this.toolbarBg = toolbarBg;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
    this.webViewLoadingView = webViewLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without attaching the view. Attaching is done on the next lines, so when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = rootView.findViewById(id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of any other type fails with
      // ClassCastException at this point, after ivRightIcon and materialToolbar have been checked
      // but before the remaining ids.
      ConstraintLayout taskWebLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_bg;
      View toolbarBg = rootView.findViewById(id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = rootView.findViewById(id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLoadingView;
      SpinKitView webViewLoadingView = rootView.findViewById(id);
      if (webViewLoadingView == null) {
        break missingId;
      }

      return new ActivityBaseWebBinding((ConstraintLayout) rootView, ivRightIcon, materialToolbar,
          taskWebLayout, toolbarBg, toolbarRightText, toolbarTitle, webView, webViewLoadingView);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if toolbar_title and web_view were both absent, the message would name toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
