package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * The root is a LinearLayout, and getRoot hands it back as a plain View.
 */
public final class ExpandableListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView titleName;
   @NonNull
   public final ExpandableRecyclerView mExpandableRecyclerView1;

   /**
    * Arguments map one-to-one onto fields in the same order, and titleName is the only TextView to
    * place.
    */
   public ExpandableListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleName, @NonNull ExpandableRecyclerView mExpandableRecyclerView1) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.titleName = titleName;
      this.mExpandableRecyclerView1 = mExpandableRecyclerView1;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
