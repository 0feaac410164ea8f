/*
 * Binds activity_splash_ps to a holder that exposes only its RelativeLayout root. bind still
 * requires a TextView with ID img_bg before it builds the holder. inflate creates the tree and
 * then goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class SingleContainerBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   public SingleContainerBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SingleContainerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SingleContainerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater does not attach; the addView below does, and only with a non-null parent.
      View root = inflater.inflate(R.layout.activity_splash_ps, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SingleContainerBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // If img_bg is absent, the exception names it. If it exists but is not a TextView, the
         // typed assignment fails with ClassCastException instead.
         id = R.id.img_bg;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         return new SingleContainerBinding((RelativeLayout) rootView, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
