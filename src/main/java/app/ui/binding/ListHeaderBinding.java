package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The root is a LinearLayout, so getRoot hands back that layout as a plain View.
 */
public final class ListHeaderBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final TextView textview4;
   @NonNull
   public final RelativeLayout relativeLayout;
   @NonNull
   public final TextView textview3;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * textview4 and textview3 are both TextViews matched by position, so swapping them compiles but
    * binds the wrong views.
    */
   public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView textview4, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textview, @NonNull TextView textview3, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.textview4 = textview4;
      this.relativeLayout = relativeLayout;
      this.textview3 = textview3;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
