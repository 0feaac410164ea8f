/*
 * Inflates or wraps the tablayout_tabview_customer_layout hierarchy and holds its
 * LinearLayoutCompat root and one text view. Both inflate overloads end in bind, which requires
 * the tabViewText id and throws a NullPointerException with its resource name when the view is
 * absent.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class TablayoutTabviewCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tabViewText;

  private TablayoutTabviewCustomerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tabViewText) {
    this.rootView = rootView;
    this.tabViewText = tabViewText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, unlike the RelativeLayout roots of the other bindings, so
    // callers get that type without casting.
    return rootView;
  }

  @NonNull
  public static TablayoutTabviewCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabviewCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tablayout_tabview_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabviewCustomerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tabViewText;
      TextView tabViewText = rootView.findViewById(id);
      if (tabViewText == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new TablayoutTabviewCustomerLayoutBinding((LinearLayoutCompat) rootView, tabViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
