// Stand-in for the SimpleDanmuku library's view factory (not on any registry): makes the view of one item.
package danmu.core;

import danmu.view.DanmuItemView;

public interface DanmuViewFactory {
    /** The view to show for model, or null to skip it. */
    DanmuItemView createView(DanmuModel model);
}
