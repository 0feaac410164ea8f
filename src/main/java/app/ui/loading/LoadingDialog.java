/*
 * A dialog that animates its loading image while shown. show() clears any earlier animation and
 * posts LoadingAnimationStarter to begin a fresh one. dismiss() clears the animation before
 * closing. loadingImage is found in onCreate, which the Dialog runs during its first show, so the
 * null checks only matter if no such view exists.
 */
package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.belvitec.qjp.pelnovel.common.R;

public class LoadingDialog extends Dialog {
    /**
     * The context the dialog was built with, which LoadingAnimationStarter uses to load the
     * animation resource.
     */
    public Context context = null;
    public ImageView loadingImage;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void dismiss() {
        ImageView imageView = this.loadingImage;
        if (imageView != null) {
            imageView.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingImage = (ImageView) findViewById(R.id.loadingImageView);
    }

    @Override
    public void show() {
        super.show();
        ImageView imageView = this.loadingImage;
        if (imageView != null) {
            imageView.clearAnimation();
            // Posting defers the start until after the dialog's window has been shown.
            this.loadingImage.post(new LoadingAnimationStarter(this));
        }
    }
}
