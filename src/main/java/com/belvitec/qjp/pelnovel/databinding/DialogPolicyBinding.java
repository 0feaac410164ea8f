/*
 * Gives typed access to the four TextViews of the dialog_policy layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and a caller that already has an inflated root
 * can call bind directly. bind looks up each id under that root and throws a NullPointerException
 * naming the first id it cannot find. A binding is only returned once all four lookups have
 * succeeded, so its fields are never null.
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

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyAgree;

  @NonNull
  public final TextView policyContent;

  @NonNull
  public final TextView policyNotAgree;

  @NonNull
  public final TextView policyTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup in it has found its
   * view.
   */
  private DialogPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView policyAgree,
      @NonNull TextView policyContent, @NonNull TextView policyNotAgree,
      @NonNull TextView policyTitle) {
    this.rootView = rootView;
    this.policyAgree = policyAgree;
    this.policyContent = policyContent;
    this.policyNotAgree = policyNotAgree;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take no effect until it is added to a container with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root and not parent; any attaching is
    // done on the next lines instead. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id throws even after addView
    // has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.policy_agree;
      TextView policyAgree = rootView.findViewById(id);
      if (policyAgree == null) {
        break missingId;
      }

      id = R.id.policy_content;
      TextView policyContent = rootView.findViewById(id);
      if (policyContent == null) {
        break missingId;
      }

      id = R.id.policy_not_agree;
      TextView policyNotAgree = rootView.findViewById(id);
      if (policyNotAgree == null) {
        break missingId;
      }

      id = R.id.policy_title;
      TextView policyTitle = rootView.findViewById(id);
      if (policyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new DialogPolicyBinding((RelativeLayout) rootView, policyAgree, policyContent,
          policyNotAgree, policyTitle);
    }
    // Reached only through one of the breaks above. For example, if policy_agree and
    // policy_content are found but policy_not_agree is not, id still holds R.id.policy_not_agree,
    // and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
