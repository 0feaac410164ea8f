package app.account.balance;

import app.report.ReportUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GoodsInPelnoVelListConsumer implements j.a.o.d.e_2 {
    public final GoodsInPelnoVelActivity activity;

    public GoodsInPelnoVelListConsumer(GoodsInPelnoVelActivity goodsInPelnoVelActivity) {
        this.activity = goodsInPelnoVelActivity;
    }

    @Override
    public final void accept(Object o) {
        List<GoodsInPelnoVelData> list = (List<GoodsInPelnoVelData>) o;
        // A null or empty list changes nothing: no adapter update, no load-more listener and no
        // show report.
        if (!(list == null || list.isEmpty())) {
            BaseQuickAdapter baseQuickAdapter = this.activity.goodsInPelnoVelListAdapter;
            if (baseQuickAdapter != null) {
                baseQuickAdapter.i(k.i.b.k_2.a(list));
                BaseQuickAdapter baseQuickAdapter2 = this.activity.goodsInPelnoVelListAdapter;
                if (baseQuickAdapter2 != null) {
                    // The load-more listener is set again on every non-empty list.
                    baseQuickAdapter2.getLoadMoreModule().setOnLoadMoreListener(new GoodsInPelnoVelLoadMoreListener(this.activity));
                    // Box ids are reported as one list string, e.g. ids 3 and 7 give "[3, 7]".
                    ArrayList arrayList = new ArrayList();
                    for (GoodsInPelnoVelData goodsInPelnoVelData : list) {
                        arrayList.add(Integer.valueOf(goodsInPelnoVelData.getId()));
                    }
                    // The goods id is read from the activity's delegated property.
                    Integer goodsId = ((Number) this.activity.goodsIdDelegate.b(this.activity, GoodsInPelnoVelActivity.delegatedProperties[0])).intValue();
                    ReportUtil.INSTANCE.reportShow("6", "21", k.f.f.h(new Pair("GoodID", goodsId), new Pair("BoxId", arrayList.toString())));
                    return;
                }
                k.i.b.g_2.m("goodsInPelnoVelListAdapter");
                throw null;
            }
            k.i.b.g_2.m("goodsInPelnoVelListAdapter");
            throw null;
        }
    }
}
