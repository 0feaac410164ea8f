/*
 * Handles a tap on one goods row. A user with a non-empty auth token is taken to
 * GoodsDetailActivity for that row's goods and a click is reported. Anyone else is sent to the
 * WeChat login flow instead. The row is looked up from the holder's position at click time, so it
 * follows moves in the list made after binding.
 */
package app.account.balance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.pelnovel.AppState;
import app.pelnovel.LoginObserver;
import app.common.AccountHolder;
import app.common2.Helpers;
import app.report.ReportUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;

import kotlin.Pair;

public final class GoodsItemClickListener implements View.OnClickListener {
    public final GoodsItemAdapter adapter;
    public final BaseViewHolder holder;

    public GoodsItemClickListener(GoodsItemAdapter goodsItemAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = goodsItemAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AccountData accountData = AccountHolder.account;
        // A missing account counts as logged out, as does a null or empty token, since
        // TextUtils.isEmpty treats both as empty.
        String authToken = accountData != null ? accountData.getAuthToken() : "";
        if (!TextUtils.isEmpty(authToken)) {
            int id = this.adapter.getData().get(this.holder.getAdapterPosition()).getId();
            Intent intent = new Intent(this.adapter.getContext(), GoodsDetailActivity.class);
            intent.putExtra("godId", id);
            this.adapter.getContext().startActivity(intent);
            // The click is reported only on the logged-in path, after the detail screen has been
            // started.
            ReportUtil.INSTANCE.reportClick("5", "20", kotlin.collections.MapsKt.hashMapOf(new Pair("GoodID", Integer.valueOf(id))));
            return;
        }
        // Not logged in: observe the login state and open the WeChat login screen
        Context context = this.adapter.getContext();
        LoginObserver observer = LoginObserver.INSTANCE;
        // The adapter's context must be an AppCompatActivity; any other context makes this cast
        // throw ClassCastException before the login screen opens.
        AppCompatActivity activity = (AppCompatActivity) context;
        context.startActivity(Helpers.observeAndCreateIntent(AppState.INSTANCE.getLoginState(), activity, observer, context, "context", context, LoginWxActivity.class)
                .putExtra("from", "0").putExtra("dataFrom", "0"));
    }
}
