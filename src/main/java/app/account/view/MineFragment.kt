/*
 * Renders the account tab: a profile header, up to two coupons in a horizontal list, and a
 * vertical settings menu. The binding is built in onCreateView. onViewCreated then wires the click
 * handlers and both adapters. Every onResume restores the account from preferences if the
 * in-memory holder is empty, fills the header, and starts the cash and coupon requests. The
 * coupons list is one shared instance: the request callback refills it in place, and the adapter
 * holds a reference to it. Menu taps need a non-empty auth token; without one they observe login
 * state and open the login screen.
 */
package app.account.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.pelnovel.AppState
import app.pelnovel.LoginObserver
import app.pelnovel.listener.AppGlobals
import app.pelnovel.web.AnimatedFragment
import app.pelnovel.web.ValueCallback2
import app.common.AccountHolder
import app.common.GsonUtils
import app.common.PrefsHelper
import app.config.network.ApiClient
import app.report.ReportUtil
import app.ui.binding.UserProfileBinding
import app.util.AppUtils
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.functions.Consumer
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.me.LoginWxActivity
import com.belvitec.qjp.pelnovel.me.MineSetting
import com.belvitec.qjp.pelnovel.me.QAActivity
import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity
import com.belvitec.qjp.pelnovel.me.SettingActivity

class MineFragment : AnimatedFragment() {
    /**
     * Assigned only in onCreateView, so onResume, onViewCreated and applyLoginState must run after
     * it, or the lateinit read throws.
     */
    lateinit var binding: UserProfileBinding
    /**
     * The adapter receives this same list object, so the coupon callback clears and refills it
     * instead of replacing it.
     */
    private var coupons: MutableList<CouponData> = ArrayList()
    lateinit var phoneCouponAdapter: CouponAdapter
    private lateinit var adapter: MineMenuAdapter
    private var settings: MutableList<MineSetting> = ArrayList()

    override fun onVisible() {
        super.onVisible()
        // Sends a show report each time the fragment becomes visible, not only when it is first
        // created.
        ReportUtil.reportShow("7", "23", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot false, so the fragment framework attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.user_profile, container, false)
        // Each view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Arguments are positional and must match the binding constructor's order; the cast
        // requires the layout's root to be a RelativeLayout.
        binding = UserProfileBinding (
            view as RelativeLayout,
            findRequiredView(R.id.avatar_image),
            findRequiredView(R.id.nickname_text),
            findRequiredView(R.id.name_row),
            findRequiredView(R.id.phone_text),
            findRequiredView(R.id.phone_row),
            findRequiredView(R.id.level_text),
            findRequiredView(R.id.total_text),
            findRequiredView(R.id.profit_text),
            findRequiredView(R.id.withdraw_arrow),
            findRequiredView(R.id.status_text),
            findRequiredView(R.id.address_text),
            findRequiredView(R.id.remark_text),
            findRequiredView(R.id.order_list),
            findRequiredView(R.id.coupon_list),
            findRequiredView(R.id.footer_layout),
            findRequiredView(R.id.spacer_view),
            findRequiredView(R.id.banner_layout),
            findRequiredView(R.id.profit_label),
            findRequiredView(R.id.withdraw_text),
            findRequiredView(R.id.arrow_image)
        )
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // The in-memory account is empty after process death, so it is rebuilt from the JSON saved
        // under the login key.
        if (AccountHolder.account == null) {
            val prefs = PrefsHelper.Holder.INSTANCE.prefs
            val value = prefs.getString("key_login_account_data", "")
            if (!TextUtils.isEmpty(value)) {
                val account = if (!TextUtils.isEmpty(value)) {
                    try {
                        // Malformed JSON is caught and turns into a null account, so the fragment
                        // shows the logged-out state instead of crashing.
                        GsonUtils.gson.fromJson(value, AccountData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // This can still store null, in which case the branch below treats the user as
                // logged out.
                AccountHolder.account = account
            }
        }
        val account = AccountHolder.account
        if (account != null) {
            // An empty portrait URL falls back to a bundled default image instead of handing Glide
            // an empty source.
            if (TextUtils.isEmpty(account.portrait)) {
                binding.imageView.setImageResource(R.drawable.default_portrait)
            } else {
                Glide.with(binding.imageView).load(account.portrait).into(binding.imageView)
            }
            binding.textview.text = account.nickname
            // The numeric balance becomes text through string appending, so a balance of 150 shows
            // as "150".
            binding.textview6.text = StringBuilder().append("").append(account.coinBalance)

            // Login state also controls whether the coin row is shown and how far down the section
            // below it sits.
            applyLoginState(true)
        } else {
            binding.imageView.setImageResource(R.drawable.login_avatar_icon)
            binding.textview.text = "未登录"
            applyLoginState(false)
        }

        val text = getString(R.string.full_return)
        val noticeSetting = MineSetting(text, "mine_full_return")

        val amountRequest = ApiClient.api.getCashInfo()
        // The balance is prefixed with the currency sign, so a balance of 12.5 gives "¥12.5".
        amountRequest.successListener = Consumer { r -> noticeSetting.desc = "¥" + r.balance.toString() }
        amountRequest.execute()
        val couponRequest = ApiClient.api.buildCouponRequest1(1)
        couponRequest.successListener = Consumer { r ->
            run {
                // Clearing first keeps coupons from an earlier resume from piling up, because this
                // runs on every onResume.
                coupons.clear()
                for (item in r) {
                    if (!TextUtils.isEmpty(item.remark)) {
                        coupons.add(item)
                        // Only coupons with a non-empty remark are kept, and the loop stops at
                        // two. From five coupons where only the first, third and fourth have
                        // remarks, the list ends with the first and third.
                        if (coupons.size == 2) {
                            break
                        }
                    }
                }
                // The filtered list is handed to the consumer, which receives the same instance
                // the adapter shows.
                CouponListConsumer(this).accept(coupons)
            }
        }
        // When the coupon request fails, the error goes to this consumer rather than the success
        // path, so the list keeps its cleared or earlier contents.
        couponRequest.errorListener = HideLoadingConsumer(this)
        couponRequest.execute()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each header area gets its own listener class bound to this fragment. The coin row below
        // uses the AppUtils helper with an inline lambda instead.
        binding.relativeLayout.setOnClickListener(LoginClickListener2(this))
        binding.linearLayout4.setOnClickListener(StandardClickListener(this))
        binding.linearLayout5.setOnClickListener(ModeTwoClickListener(this))
        binding.view.setOnClickListener(ModeZeroClickListener(this))
        binding.textview7.setOnClickListener(ModeOneClickListener(this))
        binding.textview9.setOnClickListener(ModeTwoAltClickListener(this))
        AppUtils.setClickListener(binding.linearLayout6) {
            val context = getContext();
            if (context != null) {
                // The context is checked for null because the fragment may already be detached
                // when the click arrives.
                context.startActivity(Intent(getContext(), QuBiDetailActivity::class.java))
            }
            ReportUtil.reportClick("7", "91", null)
        }

        // The coupon list scrolls horizontally, while the menu below it scrolls vertically.
        binding.mXRecyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        phoneCouponAdapter = CouponAdapter()
        // The adapter shares the fragment's list, so the refills in onResume show up through this
        // adapter.
        phoneCouponAdapter.coupons = coupons
        binding.mXRecyclerView.adapter = phoneCouponAdapter

        binding.mXRecyclerView1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MineMenuAdapter()
        // The menu order is fixed here, and each entry's type string picks its branch in the
        // listener below.
        settings.add(MineSetting(getString(R.string.mine_address), "mine_address"))
        settings.add(MineSetting(getString(R.string.mine_coupon), "mine_coupon"))
        settings.add(MineSetting(getString(R.string.mine_qa), "mine_qa"))
        settings.add(MineSetting(getString(R.string.mine_contact), "mine_contact"))
        settings.add(MineSetting(getString(R.string.mine_setting), "mine_setting"))
        adapter.items = settings
        binding.mXRecyclerView1.adapter = adapter
        // The listener branches on the entry's type; a type that matches no branch does nothing.
        adapter.listener = object : ValueCallback2<MineSetting> {
            override fun onValue(setting: MineSetting) {
                if (setting.type == "mine_full_return") {
                    val context = getContext()
                    if (context != null) {
                        val account = AccountHolder.account
                        // A missing account counts the same as an empty token, so both lead to the
                        // login path.
                        val token = if (account != null) account.authToken else ""
                        if (!TextUtils.isEmpty(token)) {
                            TaskWebActivity.show(
                                context,
                                "红包提现",
                                "https://h5.pelnovel.example/box/fullReturn",
                                launcherMode = "standard"
                            )
                        } else {
                            // The login observer is registered on the host activity before the
                            // login screen opens, and the cast requires the host to be an
                            // AppCompatActivity. The "from" extra is "1" here, "0" for coupons and
                            // "3" for addresses.
                            AppState.accountData.observe(context as AppCompatActivity, LoginObserver)
                            context.startActivity(
                                Intent(context, LoginWxActivity::class.java).putExtra("from", "1")
                                    .putExtra("dataFrom", "0")
                            )
                        }
                    }
                    ReportUtil.reportClick("7", "52", null)
                } else if (setting.type == "mine_coupon") {
                    val context = getContext()
                    val account = AccountHolder.account
                    val token = if (account != null) account.authToken else ""
                    if (!TextUtils.isEmpty(token)) {
                        val couponRequest = ApiClient.api.createCouponRequest()
                        // Success and failure are handed to separate consumers, which receive the
                        // possibly null context.
                        couponRequest.successListener = NewUserCouponConsumer(context)
                        couponRequest.errorListener = CouponErrorToastConsumer(context)
                        couponRequest.execute()
                    } else {
                        if (context != null) {
                            // Here the context is checked only on the login path, because the
                            // request path above does not need it.
                            AppState.accountData.observe(context as AppCompatActivity, LoginObserver)
                            context.startActivity(
                                Intent(context, LoginWxActivity::class.java).putExtra("from", "0")
                                    .putExtra("dataFrom", "0")
                            )
                        }
                    }
                    ReportUtil.reportClick("7", "48", null)
                } else if (setting.type == "mine_address") {
                    val context = getContext()
                    if (context != null) {
                        val account = AccountHolder.account
                        val token = if (account != null) account.authToken else ""
                        if (!TextUtils.isEmpty(token)) {
                            TaskWebActivity.show(
                                context,
                                "地址管理",
                                "https://h5.pelnovel.example/box/address",
                                launcherMode = "standard"
                            )
                        } else {
                            AppState.accountData.observe(context as AppCompatActivity, LoginObserver)
                            context.startActivity(
                                Intent(context, LoginWxActivity::class.java).putExtra("from", "3")
                                    .putExtra("dataFrom", "0")
                            )
                        }
                    }
                    ReportUtil.reportClick("7", "42", null)
                } else if (setting.type == "mine_qa") {
                    val context = getContext()
                    if (context != null) {
                        context.startActivity(Intent(getContext(), QAActivity::class.java))
                    }
                    ReportUtil.reportClick("7", "49", null)
                } else if (setting.type == "mine_contact") {
                    // This entry needs no login and sends no click report; a detached fragment
                    // just returns.
                    val context = getContext() ?: return
                    OnlineCustomerActivity.show(context, "https://h5.pelnovel.example/box/waiter")
                } else if (setting.type == "mine_setting") {
                    val context = getContext()
                    if (context != null) {
                        context.startActivity(Intent(getContext(), SettingActivity::class.java))
                    }
                    ReportUtil.reportClick("7", "51", null)
                }
            }
        }
    }

    /**
     * Shows the coin row only when logged in and sets the top margin of the section below it to
     * 20dp when logged in or 100dp when logged out.
     */
    fun applyLoginState(login: Boolean) {
        if (login) {
            binding.linearLayout6.visibility = View.VISIBLE
        } else {
            binding.linearLayout6.visibility = View.GONE
        }
        val applicationContext = AppGlobals.application
        val f = if (login) 20f else 100f
        // The density comes from the application's resources, so this works even while the
        // fragment is detached from an activity.
        val scale = applicationContext.getResources().getDisplayMetrics().density
        // Converts dp to px and rounds to the nearest pixel. At density 3.0, 20dp gives 60.5,
        // which becomes 60 px; at density 2.0, 100dp gives 200.5, which becomes 200 px.
        val px = (f * scale + 0.5f).toInt()
        (binding.relativeLayout3.getLayoutParams() as ViewGroup.MarginLayoutParams).topMargin = px
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
