/*
 * Exposes the dialog_new_user_gift_nine layout as a typed holder: a LinearLayoutCompat root with a
 * RelativeLayout, three ImageViews, a RecyclerView and a TextView. Both inflate overloads end in
 * bind. bind resolves the six child ids in order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise passes all six views to the private constructor.
 * Only the views are held here; the RecyclerView gets no adapter or layout manager, so the caller
 * must set both before it can show items.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class DialogNewUserGiftNineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Shares the bgView, closeButton, obtainTitleImageView and topGiftImageView ids with the coupon
   * dialog bindings; each binding searches only its own root, so the same id in different layouts
   * does not clash.
   */
  @NonNull
  public final RecyclerView newUserGiftRecyclerView;

  @NonNull
  public final TextView newUserOneView;

  @NonNull
  public final ImageView obtainTitleImageView;

  @NonNull
  public final ImageView topGiftImageView;

  private DialogNewUserGiftNineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout bgView, @NonNull ImageView closeButton,
      @NonNull RecyclerView newUserGiftRecyclerView, @NonNull TextView newUserOneView,
      @NonNull ImageView obtainTitleImageView, @NonNull ImageView topGiftImageView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeButton = closeButton;
    this.newUserGiftRecyclerView = newUserGiftRecyclerView;
    this.newUserOneView = newUserOneView;
    this.obtainTitleImageView = obtainTitleImageView;
    this.topGiftImageView = topGiftImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftNineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflated root is left detached for the caller to add or
    // set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGiftNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_gift_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftNineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bgView;
      RelativeLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.newUserGiftRecyclerView;
      RecyclerView newUserGiftRecyclerView = rootView.findViewById(id);
      if (newUserGiftRecyclerView == null) {
        break missingId;
      }

      // When the first three ids resolve but this one does not, id holds R.id.newUserOneView at
      // the break and the message reports its resource name.
      id = R.id.newUserOneView;
      TextView newUserOneView = rootView.findViewById(id);
      if (newUserOneView == null) {
        break missingId;
      }

      id = R.id.obtainTitleImageView;
      ImageView obtainTitleImageView = rootView.findViewById(id);
      if (obtainTitleImageView == null) {
        break missingId;
      }

      id = R.id.topGiftImageView;
      ImageView topGiftImageView = rootView.findViewById(id);
      if (topGiftImageView == null) {
        break missingId;
      }

      return new DialogNewUserGiftNineBinding((LinearLayoutCompat) rootView, bgView, closeButton,
          newUserGiftRecyclerView, newUserOneView, obtainTitleImageView, topGiftImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
