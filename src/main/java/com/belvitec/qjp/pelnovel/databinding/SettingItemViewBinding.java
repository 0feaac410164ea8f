/*
 * Inflates or wraps the setting_item_view hierarchy and holds its RelativeLayout root with an
 * icon, a divider view and two text views. Both inflate overloads end in bind, which looks up
 * icon, line, subtitle and title ids in that order. The first absent id is thrown by resource name
 * in a NullPointerException, so a built binding never has a null field.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class SettingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final View settingLine;

  @NonNull
  public final TextView settingSubTitle;

  @NonNull
  public final TextView settingTitle;

  private SettingItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingIcon,
      @NonNull View settingLine, @NonNull TextView settingSubTitle, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.settingIcon = settingIcon;
    this.settingLine = settingLine;
    this.settingSubTitle = settingSubTitle;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created unattached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches separately, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_line;
      // Typed as plain View, so any view class with this id passes the lookup.
      View settingLine = rootView.findViewById(id);
      if (settingLine == null) {
        break missingId;
      }

      id = R.id.setting_sub_title;
      TextView settingSubTitle = rootView.findViewById(id);
      if (settingSubTitle == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new SettingItemViewBinding((RelativeLayout) rootView, settingIcon, settingLine,
          settingSubTitle, settingTitle);
    }
    // Example: if setting_icon and setting_line are found but setting_sub_title is not, id holds
    // R.id.setting_sub_title and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
