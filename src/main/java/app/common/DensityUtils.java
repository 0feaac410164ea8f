/*
 * Converts dp to pixels with the system density, rounding to the nearest pixel: 10dp at density
 * 2.75 gives 28.
 */
package app.common;

import android.content.res.Resources;

/**
 * 测量单位的转换
 */
public class DensityUtils {

  public static int dpToPx(int dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dp * density + 0.5f);
  }

}
