package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds eighteen view references from one layout. The root is a RelativeLayout, returned from
 * getRoot as a plain View.
 */
public final class UserProfileBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final TextView textview;
   @NonNull
   public final LinearLayout linearLayout4;
   @NonNull
   public final TextView textview6;
   @NonNull
   public final LinearLayout linearLayout5;
   /**
    * imageview is a CircleImageView and differs from the ImageView second argument; the two names
    * refer to different parameters.
    */
   @NonNull
   public final CircleImageView imageview;
   @NonNull
   public final TextView textview2;
   @NonNull
   public final TextView textview4;
   @NonNull
   public final View view;
   @NonNull
   public final TextView textview7;
   @NonNull
   public final TextView textview9;
   @NonNull
   public final LinearLayout linearLayout6;
   /**
    * mXRecyclerView1 and mXRecyclerView are separate lists, and each needs its own adapter and
    * layout manager before it shows items.
    */
   @NonNull
   public final RecyclerView mXRecyclerView1;
   @NonNull
   public final RecyclerView mXRecyclerView;
   @NonNull
   public final RelativeLayout relativeLayout3;
   @NonNull
   public final RelativeLayout relativeLayout;
   @NonNull
   public final TextView textview14;
   @NonNull
   public final View view7;

   /**
    * There are twenty-one positional arguments, many of them TextViews, so order is the only thing
    * tying each view to its field.
    */
   public UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull TextView textview, @NonNull LinearLayout linearLayout4, @NonNull TextView textview6, @NonNull LinearLayout linearLayout5, @NonNull CircleImageView imageview, @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textview4, @NonNull View view, @NonNull TextView textview7, @NonNull TextView textview8, @NonNull LinearLayout linearLayout6, @NonNull RecyclerView mXRecyclerView1, @NonNull RecyclerView mXRecyclerView, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout, @NonNull TextView textview14, @NonNull TextView textview12, @NonNull View view7) {
      this.rootView = rootView;
      this.textview = textview;
      this.linearLayout4 = linearLayout4;
      this.textview6 = textview6;
      this.linearLayout5 = linearLayout5;
      this.imageview = imageview;
      this.textview2 = textview2;
      this.textview4 = textview4;
      this.view = view;
      this.textview7 = textview7;
      // textview9 takes the thirteenth argument, which is named textview8.
      this.textview9 = textview8;
      this.linearLayout6 = linearLayout6;
      this.mXRecyclerView1 = mXRecyclerView1;
      this.mXRecyclerView = mXRecyclerView;
      this.relativeLayout3 = relativeLayout3;
      this.relativeLayout = relativeLayout;
      this.textview14 = textview14;
      this.view7 = view7;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
