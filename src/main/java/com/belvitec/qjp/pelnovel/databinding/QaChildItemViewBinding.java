/*
 * Inflates or wraps the qa_child_item_view hierarchy and holds its RelativeLayout root and one
 * text view, which bind requires and reports by resource name in a NullPointerException when
 * absent.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class QaChildItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView qaMessage;

  private QaChildItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView qaMessage) {
    this.rootView = rootView;
    this.qaMessage = qaMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching is done next and throws if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.qa_child_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaChildItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.qa_message;
      TextView qaMessage = rootView.findViewById(id);
      if (qaMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new QaChildItemViewBinding((RelativeLayout) rootView, qaMessage);
    }
    // With one lookup, id can only be R.id.qa_message when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
