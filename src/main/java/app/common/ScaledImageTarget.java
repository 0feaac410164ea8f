/*
 * Glide target that sets the bitmap and then sets the ImageView's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package app.common;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 用于解决长图根据比例自适应高度的问题
 */
public class ScaledImageTarget extends BitmapImageViewTarget {

    public ImageView imageView;
    /**
     * scaleRatio multiplies both sides of the division and cancels out, so it changes the scale
     * only by float rounding.
     */
    public float scaleRatio = 0.1f;

    public ScaledImageTarget(ImageView view) {
        super(view);
        imageView = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null bitmap is ignored, leaving the previous image and height.
        if (resource != null){
            view.setImageBitmap(resource);
            int bitmapWidth = resource.getWidth();
            int bitmapHeight = resource.getHeight();
            Logger.logInfo("ScaledImage---->", "bitmap origin width:" + bitmapWidth + ";height:" + bitmapHeight);
            // The width is read at delivery time; if it is 0 because the view has not been laid
            // out, the scale and the height become 0. Example: a 1080×3240 bitmap in a 360-wide
            // view gives scale 0.333 and height 1080.
            int imageViewWidth = imageView.getWidth();
            Logger.logInfo("ScaledImage---->", "imageViewWidth:" + imageViewWidth);

            //先根据目标宽度按比例算出原图比例，再将这个比例按得到的宽度是缩小所需的比例。
            float scale = (imageViewWidth * scaleRatio) / (bitmapWidth * scaleRatio);
            Logger.logInfo("ScaledImage---->", "scale po:" + scale);

            //根据这个比例计算出高度
            int imageViewHeight = (int) (bitmapHeight * scale);
            Logger.logInfo("ScaledImage---->", "scale imageViewHeight :" + imageViewHeight);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageViewHeight;
            imageView.setLayoutParams(layoutParams);
        }
    }
    public ScaledImageTarget(ImageView view, float scaleRatio) {
        super(view);
        imageView = view;
        this.scaleRatio = scaleRatio;
    }
}
