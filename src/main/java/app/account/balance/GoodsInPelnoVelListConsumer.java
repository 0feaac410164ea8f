/*
 * Receives the list of items for GoodsInPelnoVelActivity and puts them into the activity's list
 * adapter. It then hooks up loading of further pages and reports a show event with the goods ID
 * and all item IDs. A null or empty list changes nothing and reports nothing, so the adapter keeps
 * its previous contents.
 */
package app.account.balance;

import app.report.ReportUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GoodsInPelnoVelListConsumer implements io.reactivex.rxjava3.functions.Consumer<List<GoodsInPelnoVelData>> {
    public final GoodsInPelnoVelActivity activity;

    public GoodsInPelnoVelListConsumer(GoodsInPelnoVelActivity goodsInPelnoVelActivity) {
        this.activity = goodsInPelnoVelActivity;
    }

    @Override
    public final void accept(List<GoodsInPelnoVelData> list) {
        if (!(list == null || list.isEmpty())) {
            BaseQuickAdapter baseQuickAdapter = this.activity.goodsInPelnoVelListAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.setList(list);
                BaseQuickAdapter baseQuickAdapter2 = this.activity.goodsInPelnoVelListAdapter;
                if (baseQuickAdapter2 != null) {
                    // The load-more listener is attached only after a non-empty page has been set,
                    // which is why the empty case never enables paging.
                    baseQuickAdapter2.getLoadMoreModule().setOnLoadMoreListener(new GoodsInPelnoVelLoadMoreListener(this.activity));
                    ArrayList arrayList = new ArrayList();
                    for (GoodsInPelnoVelData goodsInPelnoVelData : list) {
                        arrayList.add(Integer.valueOf(goodsInPelnoVelData.getId()));
                    }
                    Integer goodsId = this.activity.getGoodsID();
                    // The item IDs are sent as the list's string form; for example, ids 3 and 7
                    // give BoxId "[3, 7]". GoodID is whatever Integer the activity holds, possibly
                    // null.
                    ReportUtil.INSTANCE.reportShow("6", "21", kotlin.collections.MapsKt.hashMapOf(new Pair("GoodID", goodsId), new Pair("BoxId", arrayList.toString())));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("goodsInPelnoVelListAdapter");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("goodsInPelnoVelListAdapter");
            throw null;
        }
    }
}
