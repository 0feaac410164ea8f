/*
 * Binds item_nine_box_layout, a RelativeLayout root with a nested RelativeLayout, a LinearLayout,
 * two ImageViews and two TextViews. inflate creates the tree and calls bind, which resolves six
 * children by ID and builds the holder, or throws naming the first missing child. The field names
 * here describe row positions, not the IDs, so the mapping in bind is the only thing that ties
 * each field to its view.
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
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class ItemRowBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   /**
    * rl is couponBgLayout, tvItemLabel is couponCashTexTView, llItemRight is couponLayout,
    * imgItemIcon is goodsImageView, tvItemRightText is id_amount_tv and imgItemRight is
    * unOpenImageView.
    */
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

   @NonNull
   public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemRowBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is done manually below rather than by the inflater, so attachToParent true with
      // a null parent throws at addView.
      View root = inflater.inflate(R.layout.item_nine_box_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemRowBinding bind(@NonNull View rootView) {
      int id;
      // Lookups follow the order of the fields. A break after id_amount_tv, for example, means the
      // four earlier views were found and the message names id_amount_tv.
      missingId: {
         id = R.id.couponBgLayout;
         RelativeLayout rl = rootView.findViewById(id);
         if (rl == null) {
            break missingId;
         }
         id = R.id.couponCashTexTView;
         TextView tvItemLabel = rootView.findViewById(id);
         if (tvItemLabel == null) {
            break missingId;
         }
         id = R.id.couponLayout;
         LinearLayout llItemRight = rootView.findViewById(id);
         if (llItemRight == null) {
            break missingId;
         }
         id = R.id.goodsImageView;
         ImageView imgItemIcon = rootView.findViewById(id);
         if (imgItemIcon == null) {
            break missingId;
         }
         id = R.id.id_amount_tv;
         TextView tvItemRightText = rootView.findViewById(id);
         if (tvItemRightText == null) {
            break missingId;
         }
         id = R.id.unOpenImageView;
         ImageView imgItemRight = rootView.findViewById(id);
         if (imgItemRight == null) {
            break missingId;
         }
         // The root must itself be a RelativeLayout. It is cast, not looked up, so it has no ID
         // check of its own.
         return new ItemRowBinding((RelativeLayout) rootView, rl, tvItemLabel, llItemRight,
               imgItemIcon, tvItemRightText, imgItemRight);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
