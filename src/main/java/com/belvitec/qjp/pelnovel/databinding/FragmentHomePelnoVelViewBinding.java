/*
 * Gives typed access to the three ImageViews of the fragment_home_blind_box_view layout, whose
 * root is a ConstraintLayout. Both inflate methods end in bind, and a caller that already has an
 * inflated root can call bind directly. bind throws a NullPointerException naming the first
 * missing id. Apart from the child views, the binding also exposes the root through a public
 * rootView field, in addition to the private root that getRoot returns.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class FragmentHomePelnoVelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView boxImageView;

  @NonNull
  public final ImageView boxSeeLogoImageView;

  @NonNull
  public final ImageView goodsImageView;

  /**
   * Holds the same object as root: bind casts its one rootView argument twice and passes it for
   * both. So getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, after all three image lookups have succeeded.
   */
  private FragmentHomePelnoVelViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView boxImageView, @NonNull ImageView boxSeeLogoImageView,
      @NonNull ImageView goodsImageView, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.boxImageView = boxImageView;
    this.boxSeeLogoImageView = boxSeeLogoImageView;
    this.goodsImageView = goodsImageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomePelnoVelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePelnoVelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's own root. The root is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_blind_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePelnoVelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both boxImageView
      // and goodsImageView are missing, the exception names boxImageView.
      id = R.id.boxImageView;
      ImageView boxImageView = rootView.findViewById(id);
      if (boxImageView == null) {
        break missingId;
      }

      id = R.id.boxSeeLogoImageView;
      ImageView boxSeeLogoImageView = rootView.findViewById(id);
      if (boxSeeLogoImageView == null) {
        break missingId;
      }

      id = R.id.goodsImageView;
      ImageView goodsImageView = rootView.findViewById(id);
      if (goodsImageView == null) {
        break missingId;
      }

      // The root needs no lookup of its own, since it is the view that was passed in; the cast
      // throws ClassCastException if that view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentHomePelnoVelViewBinding((ConstraintLayout) rootView, boxImageView,
          boxSeeLogoImageView, goodsImageView, root);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
