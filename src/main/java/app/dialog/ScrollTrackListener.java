/*
 * Sends a single goods show report the first time the box detail page scrolls; the owner's
 * goodsShowReported flag makes later scroll callbacks do nothing. The report carries the goods id,
 * a show type of 1 and the box id the page came from, under fixed codes passed to ReportUtil.
 */
package app.dialog;

import com.belvitec.jsnative.widget.OnScrollChangeCallback;
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData;

import app.report.ReportUtil;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ScrollTrackListener implements OnScrollChangeCallback {
    public final BoxDetailFragment owner;

    public ScrollTrackListener(BoxDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(int l, int t, int oldl, int oldt) {
        BoxDetailFragment owner = this.owner;
        // Report the goods show event only once
        if (!owner.goodsShowReported) {
            // The flag is set before reporting, so a report that throws is not retried on the next
            // scroll.
            owner.goodsShowReported = true;
            ReportUtil reporter = ReportUtil.INSTANCE;
            Pair[] pairs = new Pair[3];
            GoodsItemData data = owner.goodsData;
            // When goods data is missing, a null goods id goes into the map as is, and the same
            // holds for a null fromBoxId.
            Integer goodsId = data == null ? null : Integer.valueOf(data.getId());
            pairs[0] = new Pair<>("GoodsId", goodsId);
            Integer showType = 1;
            pairs[1] = new Pair<>("ShowType", showType);
            Integer fromBoxId = owner.fromBoxId;
            pairs[2] = new Pair<>("FromBoxId", fromBoxId);
            reporter.report("3", "113", MapsKt.mapOf(pairs));
        }
    }
}
