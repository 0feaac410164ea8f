/*
 * On each global layout, resizes NavigationBarHelper's content child to the area the keyboard and
 * navigation bar leave visible. The owner's navigationBarHeight field stores the last visible
 * height, so new layout params are computed only when that height changes.
 */
package app.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Activity activity;
  public final NavigationBarHelper owner;

  public KeyboardLayoutListener(NavigationBarHelper owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    NavigationBarHelper helper = this.owner;
    Activity host = this.activity;
    Rect rect = new Rect();
    helper.contentChild.getWindowVisibleDisplayFrame(rect);
    int visibleHeight;
    // When enabled, the bottom edge is used as the height, including the area above the frame's
    // top; otherwise the top inset is subtracted.
    if (helper.enabled) {
      visibleHeight = rect.bottom;
    } else {
      visibleHeight = rect.bottom - rect.top;
    }
    if (visibleHeight != helper.navigationBarHeight) {
      int rootHeight = helper.contentChild.getRootView().getHeight();
      int heightDiff = rootHeight - visibleHeight;
      // If the visible height exceeds the root height, the root width is used as the full extent
      // instead.
      if (rootHeight - visibleHeight < 0) {
        rootHeight = helper.contentChild.getRootView().getWidth();
        heightDiff = rootHeight - visibleHeight;
      }
      // Root 2000 with visible 1200 gives a diff of 800, more than 500, so the height becomes 1200
      // for the keyboard. A diff of 120 with a 120 bar gives 1880. Smaller diffs use the visible
      // height.
      if (heightDiff > rootHeight / 4) {
        helper.contentParams.height = rootHeight - heightDiff;
      } else if (heightDiff >= helper.getNavigationBarHeight(host)) {
        helper.contentParams.height = rootHeight - helper.getNavigationBarHeight(host);
      } else {
        helper.contentParams.height = visibleHeight;
      }
    }
    // Runs on every callback, even when the height did not change.
    helper.contentChild.requestLayout();
    helper.navigationBarHeight = visibleHeight;
  }
}
