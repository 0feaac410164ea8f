/*
 * A goods detail screen. onCreate builds the view binding by looking up each child, then requests
 * the goods detail for the "godId" extra. loadAccountAndAssets restores the account from
 * preferences if needed and shows the cached coin count. It then requests the asset amount,
 * updates the text and account balance, and posts an IntBox event. onResume repeats that load only
 * when needsRefresh is true. loadAccountAndAssets writes to binding, so it must not run before
 * onCreate assigns it.
 */
package com.belvitec.qjp.pelnovel.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.balance.GoodsDetailCloseListener
import app.account.balance.GoodsDetailDataConsumer
import app.account.balance.GoodsDetailErrorConsumer
import app.account.balance.PreviewImageAdapter
import app.pelnovel.IntBox
import app.common.AccountHolder
import app.common.GsonUtils
import app.common.PrefsHelper
import app.config.network.ApiClient
import app.pelnovel.listener.AssetAmountConsumer
import app.ui.binding.ListWithToolbarBinding
import com.google.android.material.appbar.MaterialToolbar
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.AssetAmount
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

/**
 * Description:  商品详情页
 */
class GoodsDetailActivity : BaseActivity() {

    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    var goodsID by Delegates.notNull<Int>()

    lateinit var binding: ListWithToolbarBinding
    lateinit var adapter: PreviewImageAdapter
    lateinit var manager: LinearLayoutManager
    /**
     * Holds the last coin amount received and starts at 0, so the first display shows 0 until the
     * response arrives.
     */
    var coinCount = 0
    /**
     * A one-shot flag. onResume clears it and reloads the balance.
     */
    var needsRefresh = false

    fun loadAccountAndAssets() {
        if (AccountHolder.account == null) {
            // A null or empty stored string leaves the account null. A parse failure prints the
            // stack trace and also leaves it null.
            val accountJson = PrefsHelper.Holder.INSTANCE.prefs.getString("key_login_account_data", "") ?: ""
            if (!TextUtils.isEmpty(accountJson)) {
                AccountHolder.account = accountJson.let {
                    if (!TextUtils.isEmpty(it)) {
                        try {
                            GsonUtils.gson.fromJson(it, AccountData::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
            }
        }

        val account = AccountHolder.account
        if (account != null) {
            // Shows the cached count right away, before the network response below.
            binding.emptyText.text = "" + coinCount
        }
        ApiClient.api.getAssetAmount().apply {
            successListener = AssetAmountConsumer { amount: AssetAmount? ->
                if (amount != null) {
                    coinCount = amount.coinAmount
                    binding.emptyText.text = "" + coinCount
                    account?.coinBalance = amount.coinAmount
                    // Posts the new count on the default EventBus so subscribers can update.
                    EventBus.getDefault().post(IntBox(coinCount))
                }
            }
            execute()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, and the root must be a RelativeLayout or the cast below fails.
        val view = layoutInflater.inflate(R.layout.activity_goods_detail, null, false)
        // Looks up each required child in order and fails on the first missing one.
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buyPriceText = requireView<TextView>(R.id.details_buy_price_tv)
        val buyLayout = requireView<RelativeLayout>(R.id.details_buy_rl)
        val freightText = requireView<TextView>(R.id.details_freight_tv)
        val goodsNameText = requireView<TextView>(R.id.details_goods_name_tv)
        val goodsImage = requireView<ImageView>(R.id.details_goods_picture_iv)
        val goodsPriceText = requireView<TextView>(R.id.details_goods_price_tv)
        val myCoinLayout = requireView<LinearLayout>(R.id.details_my_qubi_ll)
        val myCoinText = requireView<TextView>(R.id.details_my_qubi_tv)
        val exchangeButton = requireView<TextView>(R.id.details_now_buy_tv)
        val picturesRecyclerView = requireView<RecyclerView>(R.id.details_pictures_rv)
        val toolbar = requireView<MaterialToolbar>(R.id.material_toolbar)
        val root = view as RelativeLayout
        // The arguments are positional, so their order must match ListWithToolbarBinding's
        // constructor parameters.
        this.binding = ListWithToolbarBinding(
            root,
            buyPriceText,
            buyLayout,
            freightText,
            goodsNameText,
            goodsImage,
            goodsPriceText,
            myCoinLayout,
            myCoinText,
            exchangeButton,
            picturesRecyclerView,
            toolbar
        )
        setContentView(root)
        // 设置状态栏为透明色
        setStatusBarColor(R.color.transparent)


        binding.toolbar.setNavigationOnClickListener(GoodsDetailCloseListener(this))

        // A missing extra gives 0, and the request is then sent with id 0.
        goodsID = intent.getIntExtra("godId", 0)

        // The request gets this activity as context. Success goes to GoodsDetailDataConsumer for
        // this activity, and errors go to the shared GoodsDetailErrorConsumer instance.
        ApiClient.api.getGoodsDetail(goodsID).apply {
            context=this@GoodsDetailActivity
            successListener=GoodsDetailDataConsumer(
                this@GoodsDetailActivity
            )
            errorListener=GoodsDetailErrorConsumer.instance
            execute()
        }

        this.loadAccountAndAssets()
    }

    override fun onResume() {
        super.onResume()
        if (this.needsRefresh) {
            // Cleared before reloading, so each time the flag is set causes one reload.
            this.needsRefresh = false
            this.loadAccountAndAssets()
        }
    }
}
