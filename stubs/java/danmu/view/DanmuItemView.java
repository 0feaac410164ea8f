// Stand-in for the SimpleDanmuku library's item view (not on any registry): the base of one danmaku row.
package danmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DanmuItemView extends FrameLayout {
    public DanmuItemView(Context context) {
        super(context);
    }

    public DanmuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
