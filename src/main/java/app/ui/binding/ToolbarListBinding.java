package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The root is a LinearLayout returned as a View. recyclerView needs a layout manager before it
 * shows items.
 */
public final class ToolbarListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final RecyclerView recyclerView;

   public ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
