/*
 * Builds the "mine" tab. A header shows the account's portrait and nickname, and two counters show
 * box and goods amounts. Tiles and a settings list route to the storage, order, address, coupon,
 * Q&A, contact and settings pages. onCreateView inflates the binding, and onViewCreated wires the
 * clicks and fills the list. onResume refreshes the header and counters each time the fragment
 * comes back to the front, and each click also sends a report event.
 */
package com.belvitec.qjp.pelnovel.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.base.OnItemClickListener
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AccountUtil
import com.belvitec.qjp.pelnovel.common.util.ToastUtils
import com.belvitec.qjp.pelnovel.databinding.FragmentMinePagerBinding

class MineFragment : BaseFragment() {
    /**
     * Set in onCreateView. Every later method reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentMinePagerBinding
    /**
     * Created in onViewCreated, together with its data and its click listener.
     */
    private lateinit var adapter: MineSettingAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMinePagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The header tap only does something when logged out; a logged-in user's tap is
            // ignored.
            mineUserHead.setOnClickListener {
                if (!AccountUtil.isLogin()) {
                    PageRoute.startLogin(context)
                    ReportUtil.reportClickEvent("7", "24")
                }
            }
            mineBoxLayout.setOnClickListener {
                // The box tile and the goods tile open the same storage page, passing 1 and 2
                // respectively.
                PageRoute.startStoragePage(context, 1)
                ReportUtil.reportClickEvent("7", "27")
            }
            mineGoodsLayout.setOnClickListener {
                PageRoute.startStoragePage(context, 2)
                ReportUtil.reportClickEvent("7", "28")
            }
            mineOrderAll.setOnClickListener {
                // The three order shortcuts open one order page with index 0, 1 or 2.
                PageRoute.startOrderPage(context, 0)
                ReportUtil.reportClickEvent("7", "35")
            }
            mineOrderPay.setOnClickListener {
                PageRoute.startOrderPage(context, 1)
                ReportUtil.reportClickEvent("7", "36")
            }
            mineOrderSend.setOnClickListener {
                PageRoute.startOrderPage(context, 2)
                ReportUtil.reportClickEvent("7", "37")
            }
        }

        binding.apply {
            mineSettingRecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = MineSettingAdapter()
            // The list is assigned before the adapter is attached, so the first layout already has
            // all five rows.
            adapter.settingList = initSettingData()
            mineSettingRecyclerview.adapter = adapter
            // Dispatches on the type string set in initSettingData. A type with no branch here
            // does nothing when clicked.
            adapter.onItemClickListener = object : OnItemClickListener<MineSetting> {
                override fun onItemClick(item: MineSetting) {
                    when (item.type) {
                        "mine_address" -> {
                            PageRoute.startAddressPage(context)
                            ReportUtil.reportClickEvent("7", "42")
                        }
                        "mine_coupon" -> {
                            CouponUtil.showCoupon(context)
                            ReportUtil.reportClickEvent("7", "48")
                        }
                        "mine_qa" -> {
                            // context is nullable. If it is null, the safe call skips the
                            // navigation, but the report event below still fires.
                            context?.startActivity(Intent(context, QAActivity::class.java))
                            ReportUtil.reportClickEvent("7", "49")
                        }
                        "mine_contact" -> {
                            // 复制qq号到粘贴板
                            val cm =
                                GlobalApp.get()
                                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the bare number. The adapter shows the same number through a
                            // string resource, so both places must change together.
                            val mineClipData = ClipData.newPlainText("qq", "123456789")
                            cm.setPrimaryClip(mineClipData)
                            // The toast goes through GlobalApp.get(), like the clipboard lookup,
                            // and not through the fragment's nullable context.
                            ToastUtils.showCustomToast(GlobalApp.get(), "qq号复制成功!")
                            ReportUtil.reportClickEvent("7", "50")
                        }

                        "mine_setting" -> {
                            context?.startActivity(Intent(context, SettingActivity::class.java))
                            ReportUtil.reportClickEvent("7", "51")
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so a login, logout or purchase made on another
        // page shows up when the user returns.
        freshHead()
        requestAssetAmount()
    }

    override fun onVisible() {
        super.onVisible()
        ReportUtil.reportShowEvent("7", "23")
    }

    private fun freshHead() {
        // A null account is treated as logged out.
        val accountData = AccountUtil.getAccountData()
        if (accountData != null) {
            // A null or empty portrait falls back to the logged-in default image instead of giving
            // Glide nothing to load.
            if (TextUtils.isEmpty(accountData.portrait)) {
                binding.mineHeadPortrait.setImageResource(R.mipmap.head_login)
            } else {
                Glide.with(binding.mineHeadPortrait).load(accountData.portrait)
                    .into(binding.mineHeadPortrait)
            }
            binding.mineNickname.text = accountData.nickname
        } else {
            binding.mineHeadPortrait.setImageResource(R.mipmap.head_un_login)
            binding.mineNickname.text = "未登录"
        }
    }

    /**
     * Builds the five rows in display order. Each row's type string is the key that the click
     * handler in onViewCreated switches on. Only the contact row uses the three-argument
     * MineSetting.
     */
    private fun initSettingData(): List<MineSetting> {
        val settingList: MutableList<MineSetting> = ArrayList()

        var addressTitle = getString(R.string.mine_address)
        settingList.add(MineSetting(addressTitle, "mine_address"))
        var couponTitle = getString(R.string.mine_coupon)
        settingList.add(MineSetting(couponTitle, "mine_coupon"))
        var qaTitle = getString(R.string.mine_qa)
        settingList.add(MineSetting(qaTitle, "mine_qa"))
        var cotactTitle = getString(R.string.mine_contact)
        settingList.add(MineSetting(cotactTitle, "QQ:123456789", "mine_contact"))
        var settingTitle = getString(R.string.mine_setting)
        settingList.add(MineSetting(settingTitle, "mine_setting"))
        return settingList
    }

    private fun requestAssetAmount() {
        // Only success is handled. On error the counters keep whatever text they showed before.
        ApiJavaManager.getApiService().assetAmount
            .onSuccess {
                // The amounts are shown as plain numbers; for example, a boxAmount of 3 displays
                // as "3".
                binding.mineBox.text = it.boxAmount.toString()
                binding.mineGoods.text = it.goodAmount.toString()
            }
            .submit()
    }
}
