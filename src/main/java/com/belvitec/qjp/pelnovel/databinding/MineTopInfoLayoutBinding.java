/*
 * Inflates or wraps the mine_top_info_layout hierarchy and holds its RelativeLayout root with
 * three text views and one image view. Both inflate overloads end in bind, which looks up box,
 * goods, head portrait and nickname ids in that order. A missing id stops construction with a
 * NullPointerException carrying that id's resource name, so all fields of a built binding are
 * non-null.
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

public final class MineTopInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mineBox;

  @NonNull
  public final TextView mineGoods;

  @NonNull
  public final ImageView mineHeadPortrait;

  @NonNull
  public final TextView mineNickname;

  private MineTopInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView mineBox,
      @NonNull TextView mineGoods, @NonNull ImageView mineHeadPortrait,
      @NonNull TextView mineNickname) {
    this.rootView = rootView;
    this.mineBox = mineBox;
    this.mineGoods = mineGoods;
    this.mineHeadPortrait = mineHeadPortrait;
    this.mineNickname = mineNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTopInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root manually, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mine_top_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTopInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.mine_box;
      TextView mineBox = rootView.findViewById(id);
      if (mineBox == null) {
        break missingId;
      }

      id = R.id.mine_goods;
      TextView mineGoods = rootView.findViewById(id);
      if (mineGoods == null) {
        break missingId;
      }

      id = R.id.mine_head_portrait;
      // The only ImageView among the four; the others are TextViews, so each id's view must match
      // its declared type.
      ImageView mineHeadPortrait = rootView.findViewById(id);
      if (mineHeadPortrait == null) {
        break missingId;
      }

      id = R.id.mine_nickname;
      TextView mineNickname = rootView.findViewById(id);
      if (mineNickname == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new MineTopInfoLayoutBinding((RelativeLayout) rootView, mineBox, mineGoods,
          mineHeadPortrait, mineNickname);
    }
    // Example: if mine_box and mine_goods are found but mine_head_portrait is not, id is
    // R.id.mine_head_portrait and mine_nickname is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
