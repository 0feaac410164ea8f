/*
 * Binds the activity_qa layout, whose root is a LinearLayout, to a holder with its
 * MaterialToolbar, a TextView and an ExpandableRecyclerView from the pokercc library. inflate
 * creates the tree and passes the root to bind. bind looks up the three children in order and
 * either returns a holder with every field filled or throws for the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class ExpandableListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView titleName;
   @NonNull
   public final ExpandableRecyclerView mExpandableRecyclerView1;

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

   @NonNull
   public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets the parent only for layout params. The manual addView below attaches the
      // root, and it throws if attachToParent is true while parent is null.
      View root = inflater.inflate(R.layout.activity_qa, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ExpandableListBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order material_toolbar, qa_contact, qa_recyclerview. The view found
      // under qa_contact is the one stored in the titleName field.
      missingId: {
         id = R.id.material_toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.qa_contact;
         TextView titleName = rootView.findViewById(id);
         if (titleName == null) {
            break missingId;
         }
         id = R.id.qa_recyclerview;
         ExpandableRecyclerView mExpandableRecyclerView1 = rootView.findViewById(id);
         if (mExpandableRecyclerView1 == null) {
            break missingId;
         }
         // The root is cast to LinearLayout, so this holder only fits a layout whose top element
         // is a LinearLayout. Any other root type throws ClassCastException after the three
         // lookups succeed.
         return new ExpandableListBinding((LinearLayout) rootView, toolbar, titleName,
               mExpandableRecyclerView1);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
