package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
   /**
    * rootView and rl are both RelativeLayouts passed as separate arguments, and getRoot returns
    * rootView, never rl.
    */
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final RelativeLayout rl;
   @NonNull
   public final TextView tvItemLabel;
   @NonNull
   public final LinearLayout llItemRight;
   @NonNull
   public final ImageView imgItemIcon;
   @NonNull
   public final TextView tvItemRightText;
   @NonNull
   public final ImageView imgItemRight;

   /**
    * imgItemIcon and imgItemRight share a type and are separated by tvItemRightText. Keep that
    * order when adding views.
    */
   public ItemRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl, @NonNull TextView tvItemLabel, @NonNull LinearLayout llItemRight, @NonNull ImageView imgItemIcon, @NonNull TextView tvItemRightText, @NonNull ImageView imgItemRight) {
      this.rootView = rootView;
      this.rl = rl;
      this.tvItemLabel = tvItemLabel;
      this.llItemRight = llItemRight;
      this.imgItemIcon = imgItemIcon;
      this.tvItemRightText = tvItemRightText;
      this.imgItemRight = imgItemRight;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
