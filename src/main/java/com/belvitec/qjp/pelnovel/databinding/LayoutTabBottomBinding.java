/*
 * Binds layout_tab_bottom, which holds an icon, a LinearLayout, a MsgView and a title text under a
 * RelativeLayout root. inflate builds the views, attaches them if asked, and hands the root to
 * bind. bind finds the four children by the ids iv_tab_icon, ll_tap, rtv_msg_tip and tv_tab_title,
 * in that order. It throws a NullPointerException naming the first child that is missing, so a
 * binding only exists with all four views present.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.widget.tablayout.widget.MsgView;

public final class LayoutTabBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final LinearLayout llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutTabBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; if attachToParent is true, a null parent fails there.
    View root = inflater.inflate(R.layout.layout_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. For example, if iv_tab_icon and ll_tap are found but
    // rtv_msg_tip is not, the message names rtv_msg_tip.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = (ImageView) rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTap = (LinearLayout) rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = (MsgView) rootView.findViewById(id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutTabBottomBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
