/*
 * Binds the user_profile layout, a RelativeLayout root with twenty child views of mixed types:
 * ImageView, CircleImageView, TextViews, LinearLayouts, RelativeLayouts, two RecyclerViews and
 * plain Views. inflate creates the tree and passes the root to bind, which resolves the children
 * by ID in a fixed order and then calls the constructor with twenty-one arguments. The first
 * missing child aborts with a NullPointerException naming its ID. The declared types in bind, not
 * the ID names, decide what each lookup must find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.belvitec.qjp.pelnovel.R;

public final class UserProfileBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   /**
    * imageView is avatar_image and textview is nickname_text.
    */
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView textview;
   /**
    * linearLayout4 is name_row, textview6 is phone_text and linearLayout5 is phone_row.
    */
   @NonNull
   public final LinearLayout linearLayout4;
   @NonNull
   public final TextView textview6;
   @NonNull
   public final LinearLayout linearLayout5;
   /**
    * imageview is the view with ID level_text, so level_text must be a CircleImageView in the
    * layout, or the typed assignment throws ClassCastException.
    */
   @NonNull
   public final CircleImageView imageview;
   /**
    * textview2 is total_text and textview4 is withdraw_arrow. profit_text is looked up between
    * them.
    */
   @NonNull
   public final TextView textview2;
   @NonNull
   public final TextView textview4;
   /**
    * view is status_text, textview7 is address_text, and textview9 is the view with ID
    * remark_text, passed in as textview8.
    */
   @NonNull
   public final View view;
   @NonNull
   public final TextView textview7;
   @NonNull
   public final TextView textview9;
   /**
    * linearLayout6 is the view with ID order_list.
    */
   @NonNull
   public final LinearLayout linearLayout6;
   /**
    * mXRecyclerView1 is coupon_list and mXRecyclerView is footer_layout. Both must be
    * RecyclerViews in the layout.
    */
   @NonNull
   public final RecyclerView mXRecyclerView1;
   @NonNull
   public final RecyclerView mXRecyclerView;
   /**
    * relativeLayout3 is spacer_view and relativeLayout is banner_layout.
    */
   @NonNull
   public final RelativeLayout relativeLayout3;
   @NonNull
   public final RelativeLayout relativeLayout;
   /**
    * textview14 is profit_label and view7 is arrow_image. withdraw_text is looked up between them.
    */
   @NonNull
   public final TextView textview14;
   @NonNull
   public final View view7;

   /**
    * There are twenty-one positional parameters with many repeated types. bind passes them in
    * lookup order, so moving one argument in that call changes which view a field holds without
    * any compile error.
    */
   public UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull TextView textview, @NonNull LinearLayout linearLayout4, @NonNull TextView textview6, @NonNull LinearLayout linearLayout5, @NonNull CircleImageView imageview, @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textview4, @NonNull View view, @NonNull TextView textview7, @NonNull TextView textview8, @NonNull LinearLayout linearLayout6, @NonNull RecyclerView mXRecyclerView1, @NonNull RecyclerView mXRecyclerView, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout, @NonNull TextView textview14, @NonNull TextView textview12, @NonNull View view7) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.textview = textview;
      this.linearLayout4 = linearLayout4;
      this.textview6 = textview6;
      this.linearLayout5 = linearLayout5;
      this.imageview = imageview;
      this.textview2 = textview2;
      this.textview4 = textview4;
      this.view = view;
      this.textview7 = textview7;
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

   @NonNull
   public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater only uses parent for layout params. attachToParent leads to addView, which
      // throws on a null parent.
      View root = inflater.inflate(R.layout.user_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static UserProfileBinding bind(@NonNull View rootView) {
      int id;
      // For example, if the first eleven IDs through address_text are found but remark_text is
      // missing, id holds R.id.remark_text when the break fires and the message ends in
      // id/remark_text.
      missingId: {
         id = R.id.avatar_image;
         ImageView imageView = rootView.findViewById(id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.nickname_text;
         TextView textview = rootView.findViewById(id);
         if (textview == null) {
            break missingId;
         }
         id = R.id.name_row;
         LinearLayout linearLayout4 = rootView.findViewById(id);
         if (linearLayout4 == null) {
            break missingId;
         }
         id = R.id.phone_text;
         TextView textview6 = rootView.findViewById(id);
         if (textview6 == null) {
            break missingId;
         }
         id = R.id.phone_row;
         LinearLayout linearLayout5 = rootView.findViewById(id);
         if (linearLayout5 == null) {
            break missingId;
         }
         id = R.id.level_text;
         CircleImageView imageview = rootView.findViewById(id);
         if (imageview == null) {
            break missingId;
         }
         id = R.id.total_text;
         TextView textview2 = rootView.findViewById(id);
         if (textview2 == null) {
            break missingId;
         }
         id = R.id.profit_text;
         TextView textview3 = rootView.findViewById(id);
         if (textview3 == null) {
            break missingId;
         }
         id = R.id.withdraw_arrow;
         TextView textview4 = rootView.findViewById(id);
         if (textview4 == null) {
            break missingId;
         }
         id = R.id.status_text;
         View view = rootView.findViewById(id);
         if (view == null) {
            break missingId;
         }
         id = R.id.address_text;
         TextView textview7 = rootView.findViewById(id);
         if (textview7 == null) {
            break missingId;
         }
         id = R.id.remark_text;
         TextView textview8 = rootView.findViewById(id);
         if (textview8 == null) {
            break missingId;
         }
         id = R.id.order_list;
         LinearLayout linearLayout6 = rootView.findViewById(id);
         if (linearLayout6 == null) {
            break missingId;
         }
         id = R.id.coupon_list;
         RecyclerView mXRecyclerView1 = rootView.findViewById(id);
         if (mXRecyclerView1 == null) {
            break missingId;
         }
         id = R.id.footer_layout;
         RecyclerView mXRecyclerView = rootView.findViewById(id);
         if (mXRecyclerView == null) {
            break missingId;
         }
         id = R.id.spacer_view;
         RelativeLayout relativeLayout3 = rootView.findViewById(id);
         if (relativeLayout3 == null) {
            break missingId;
         }
         id = R.id.banner_layout;
         RelativeLayout relativeLayout = rootView.findViewById(id);
         if (relativeLayout == null) {
            break missingId;
         }
         id = R.id.profit_label;
         TextView textview14 = rootView.findViewById(id);
         if (textview14 == null) {
            break missingId;
         }
         id = R.id.withdraw_text;
         TextView textview12 = rootView.findViewById(id);
         if (textview12 == null) {
            break missingId;
         }
         id = R.id.arrow_image;
         View view7 = rootView.findViewById(id);
         if (view7 == null) {
            break missingId;
         }
         // The root is cast to RelativeLayout only after all twenty lookups succeed.
         return new UserProfileBinding((RelativeLayout) rootView, imageView, textview,
               linearLayout4, textview6, linearLayout5, imageview, textview2, textview3, textview4,
               view, textview7, textview8, linearLayout6, mXRecyclerView1, mXRecyclerView,
               relativeLayout3, relativeLayout, textview14, textview12, view7);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
