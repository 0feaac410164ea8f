/*
 * Inflates or wraps the mine_setting_item_view hierarchy and holds its RelativeLayout root with an
 * icon and two text views. Both inflate overloads end in bind, which checks icon, subtitle and
 * title ids in that order. The first absent id is reported by resource name in a
 * NullPointerException, so a built binding has every field set.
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

public final class MineSettingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mineSettingIcon;

  @NonNull
  public final TextView mineSettingSubTitle;

  @NonNull
  public final TextView mineSettingTitle;

  private MineSettingItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mineSettingIcon, @NonNull TextView mineSettingSubTitle,
      @NonNull TextView mineSettingTitle) {
    this.rootView = rootView;
    this.mineSettingIcon = mineSettingIcon;
    this.mineSettingSubTitle = mineSettingSubTitle;
    this.mineSettingTitle = mineSettingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created unattached, with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards if asked; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.mine_setting_icon;
      ImageView mineSettingIcon = rootView.findViewById(id);
      if (mineSettingIcon == null) {
        break missingId;
      }

      id = R.id.mine_setting_sub_title;
      // Declared as TextView, so a view with this id must be a TextView or a subclass.
      TextView mineSettingSubTitle = rootView.findViewById(id);
      if (mineSettingSubTitle == null) {
        break missingId;
      }

      id = R.id.mine_setting_title;
      TextView mineSettingTitle = rootView.findViewById(id);
      if (mineSettingTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a non-RelativeLayout root fails the cast with
      // ClassCastException.
      return new MineSettingItemViewBinding((RelativeLayout) rootView, mineSettingIcon,
          mineSettingSubTitle, mineSettingTitle);
    }
    // Example: with the icon found but mine_setting_sub_title missing, id holds
    // R.id.mine_setting_sub_title and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
