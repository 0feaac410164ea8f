package app.ui.layout

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ViewHelper {


    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun <T : View> T.dimenPx(@DimenRes id: Int) =
        context.resources.getDimensionPixelSize(id)

    fun View.updatePadding(
        left: Int = paddingLeft,
        top: Int = paddingTop,
        right: Int = paddingRight,
        bottom: Int = paddingBottom
    ) {
        if (left != paddingLeft || top != paddingTop || right != paddingRight || bottom != paddingBottom)
            setPadding(left, top, right, bottom)

    }

    /**
     * Resolves any color, either from color-Resource or color-Attribute-Resource.
     *
     * @param context The context used to resolve the color
     * @param resourceColor The Color resource, used when [themedAttributeColor] is null
     * @param themedAttributeColor The color attribute resource. If it is not null,
     * [resourceColor] is ignored.
     * @param fallback Return a fallback color if theme color is not set
     */
    @ColorInt
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun resolveColor(
        context: Context,
        @ColorRes resourceColor: Int? = null,
        @AttrRes themedAttributeColor: Int? = null,
        fallback: (() -> Int)? = null
    ): Int =
        if (themedAttributeColor != null) {
            val array = context.theme.obtainStyledAttributes(intArrayOf(themedAttributeColor))
            try {
                array.getColor(0, 0).let {
                    if (it == 0 && fallback != null)
                        fallback.invoke()
                    else
                        it
                }
            } finally {
                array.recycle()
            }
        } else
            ContextCompat.getColor(context, resourceColor ?: 0)
}
