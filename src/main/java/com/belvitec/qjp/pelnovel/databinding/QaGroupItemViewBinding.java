/*
 * Inflates or wraps the qa_group_item_view hierarchy and holds its RelativeLayout root with an
 * icon and a title view. Both inflate overloads end in bind, which checks the icon id before the
 * title id and throws a NullPointerException naming the first one missing, so a built binding has
 * both fields set.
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

public final class QaGroupItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qaGroupIcon;

  @NonNull
  public final TextView qaGroupTitle;

  private QaGroupItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qaGroupIcon, @NonNull TextView qaGroupTitle) {
    this.rootView = rootView;
    this.qaGroupIcon = qaGroupIcon;
    this.qaGroupTitle = qaGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaGroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaGroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards if asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.qa_group_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaGroupItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.qa_group_icon;
      ImageView qaGroupIcon = rootView.findViewById(id);
      if (qaGroupIcon == null) {
        break missingId;
      }

      id = R.id.qa_group_title;
      TextView qaGroupTitle = rootView.findViewById(id);
      if (qaGroupTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a non-RelativeLayout root fails the cast with
      // ClassCastException.
      return new QaGroupItemViewBinding((RelativeLayout) rootView, qaGroupIcon, qaGroupTitle);
    }
    // Example: with no qa_group_icon present, id stays R.id.qa_group_icon and the title lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
