/*
 * Binds the views of the activity_blind_box_detail layout into typed final fields for a
 * ConstraintLayout root. The fields include two app-specific custom views, a FrameLayout, a
 * NestedScrollView and a RecyclerView. inflate builds the view tree and passes it to bind. bind
 * looks up eight ids in order and either passes them to the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belvitec.qjp.pelnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.detail.PelnoVelOpenRateView;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;

/**
 * Each field is final and non-null, set once by the private constructor; bind is the only way to
 * create one.
 */
public final class ActivityPelnoVelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the custom PelnoVelOpenRateView type, so the layout must place that class, or a
   * subclass, under this id; otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final PelnoVelOpenRateView pelnoVelOpenRateView;

  @NonNull
  public final FrameLayout boxFragment;

  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final TextView manghePriceTextView;

  @NonNull
  public final MaterialToolbar materialToolBar;

  /**
   * Declared as a plain RecyclerView, so only RecyclerView members are reachable through this
   * field without a cast.
   */
  @NonNull
  public final RecyclerView pullLoadMoreRecyclerView;

  @NonNull
  public final ImageView rateBackImageView;

  @NonNull
  public final PelnoVelOpenButtonView startOpenBoxButton;

  /**
   * Parameter order is fixed and must match the argument order used in bind.
   */
  private ActivityPelnoVelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelnoVelOpenRateView pelnoVelOpenRateView, @NonNull FrameLayout boxFragment,
      @NonNull NestedScrollView contentNestedScrollView, @NonNull TextView manghePriceTextView,
      @NonNull MaterialToolbar materialToolBar, @NonNull RecyclerView pullLoadMoreRecyclerView,
      @NonNull ImageView rateBackImageView, @NonNull PelnoVelOpenButtonView startOpenBoxButton) {
    this.rootView = rootView;
    this.pelnoVelOpenRateView = pelnoVelOpenRateView;
    this.boxFragment = boxFragment;
    this.contentNestedScrollView = contentNestedScrollView;
    this.manghePriceTextView = manghePriceTextView;
    this.materialToolBar = materialToolBar;
    this.pullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    this.rateBackImageView = rateBackImageView;
    this.startOpenBoxButton = startOpenBoxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_blind_box_detail. The parent only supplies layout params,
    // and when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_blind_box_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelnoVelDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order of the checks decides the reported id. If boxFragment and startOpenBoxButton were
      // both absent, boxFragment would be named.
      id = R.id.pelnoVelOpenRateView;
      PelnoVelOpenRateView pelnoVelOpenRateView = rootView.findViewById(id);
      if (pelnoVelOpenRateView == null) {
        break missingId;
      }

      id = R.id.boxFragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      id = R.id.contentNestedScrollView;
      NestedScrollView contentNestedScrollView = rootView.findViewById(id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.manghePriceTextView;
      TextView manghePriceTextView = rootView.findViewById(id);
      if (manghePriceTextView == null) {
        break missingId;
      }

      id = R.id.materialToolBar;
      MaterialToolbar materialToolBar = rootView.findViewById(id);
      if (materialToolBar == null) {
        break missingId;
      }

      id = R.id.pullLoadMoreRecyclerView;
      RecyclerView pullLoadMoreRecyclerView = rootView.findViewById(id);
      if (pullLoadMoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.rateBackImageView;
      ImageView rateBackImageView = rootView.findViewById(id);
      if (rateBackImageView == null) {
        break missingId;
      }

      id = R.id.startOpenBoxButton;
      PelnoVelOpenButtonView startOpenBoxButton = rootView.findViewById(id);
      if (startOpenBoxButton == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root of another class
      // surfaces as ClassCastException, not as a missing-id error.
      return new ActivityPelnoVelDetailBinding((ConstraintLayout) rootView, pelnoVelOpenRateView,
          boxFragment, contentNestedScrollView, manghePriceTextView, materialToolBar,
          pullLoadMoreRecyclerView, rateBackImageView, startOpenBoxButton);
    }
    // Reached only through a break, with id set to the lookup that returned null; the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
