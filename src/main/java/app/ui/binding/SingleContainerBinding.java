package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root, so a caller needing an inner view must find it from getRoot.
 */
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
}
