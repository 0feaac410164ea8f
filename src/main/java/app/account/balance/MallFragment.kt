/*
 * Shows store categories as tabs over a ViewPager and the user's coin balance in the toolbar text.
 * onViewCreated requests the categories and hands the result to StoreTabsConsumer with this
 * fragment. The request is repeated on later visibility while titles is still empty. On first
 * visibility the balance is requested through CoinBalanceUpdater. Balance text also changes on
 * IntBox events from EventBus, to which the fragment subscribes from onCreateView until onDestroy.
 */
package app.account.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pelnovel.IntBox
import app.pelnovel.listener.AssetAmountConsumer
import b.b.a.a.tablayout.listener.TabListener
import b.b.a.a.tablayout.listener.TabSwitchListener
import app.pelnovel.web.AnimatedFragment
import app.common.Logger
import app.config.network.ApiClient
import app.report.ReportUtil
import app.ui.binding.TabPagerBinding
import com.google.android.material.appbar.MaterialToolbar
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallFragment : AnimatedFragment(), TabListener, TabSwitchListener {

    lateinit var binding: TabPagerBinding

    /**
     * Pages behind the tabs; MallPagerAdapter maps every page position onto this list by modulo.
     */
    @JvmField
    val fragments = ArrayList<Fragment>()

    /**
     * One title per tab; its size sets the pager's page count, and while it is empty a later
     * visibility requests the categories again.
     */
    @JvmField
    var titles = ArrayList<String>()

    /**
     * Null until assigned outside the code here.
     */
    @JvmField
    var pagerAdapter: MallPagerAdapter? = null

    override fun onVisible() {
        ReportUtil.reportShow("5", "18", null)
    }

    override fun onRevisible() {
        Logger.logInfo("jackZhuMall----->", "onVisibleExceptFirst")
        // Empty titles means no category result has filled the tabs yet, so the request is made
        // again.
        if (titles.isEmpty()) {
            requestCategories()
        }
    }

    override fun onFirstVisible() {
        Logger.logInfo("jackZhuMall----->", "onVisibleFirst")
        if (titles.isEmpty()) {
            requestCategories()
        }
        // The balance is fetched only here; later changes arrive through onEvent.
        val balanceUpdater = CoinBalanceUpdater(this)
        val request = ApiClient.api.getAssetAmount()
        request.successListener = AssetAmountConsumer(balanceUpdater)
        request.execute()
    }

    /**
     * Success goes to StoreTabsConsumer holding this fragment, and errors go to the shared
     * HomeErrorConsumer instance. Every call sends a new request.
     */
    fun requestCategories() {
        val request = ApiClient.api.getStoreCategories()
        request.successListener = StoreTabsConsumer(this)
        request.errorListener = HomeErrorConsumer.instance
        request.execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.tab_pager_fragment, container, false)
        val idTabLayout: Int = R.id.tab_layout
        val tabLayout: SlidingTabLayout? =
            root.findViewById<SlidingTabLayout?>(idTabLayout)
        // Each required view is checked in turn, and a missing one throws with its resource name.
        if (tabLayout == null) {
            val missingId: String = root.getResources().getResourceName(idTabLayout)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val idTabPager: Int = R.id.tab_pager
        val tabPager: ViewPager? = root.findViewById<ViewPager?>(idTabPager)
        if (tabPager == null) {
            val missingId: String = root.getResources().getResourceName(idTabPager)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val idEmptyView: Int = R.id.empty_view
        val emptyView: FrameLayout? = root.findViewById<FrameLayout?>(idEmptyView)
        if (emptyView == null) {
            val missingId: String = root.getResources().getResourceName(idEmptyView)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val idEmptyText: Int = R.id.empty_text
        val emptyText: TextView? = root.findViewById<TextView?>(idEmptyText)
        if (emptyText == null) {
            val missingId: String = root.getResources().getResourceName(idEmptyText)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val idToolbar: Int = R.id.toolbar
        val toolbar: MaterialToolbar? = root.findViewById<MaterialToolbar?>(idToolbar)
        if (toolbar == null) {
            val missingId: String = root.getResources().getResourceName(idToolbar)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            // binding must be assigned before returning, since onViewCreated and onEvent both read
            // it.
            binding = TabPagerBinding(
                root as ConstraintLayout, tabLayout,
                tabPager, emptyView, emptyText, toolbar
            )
            // Registering here and unregistering in onDestroy lets onEvent update the balance text
            // while the fragment exists.
            EventBus.getDefault().register(this)
            return binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onTabSelect(position: Int) {
        // A tab click and a page switch report the same click event with the category title.
        // titles must hold an entry for every tab position.
        ReportUtil.reportClick("5", "19", hashMapOf("GoodCate" to titles[position]))
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSwitch(position: Int) {
        ReportUtil.reportClick("5", "19", hashMapOf("GoodCate" to titles[position]))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.logInfo("jackZhuMall----->", "onViewCreated")
        binding.tabLayout.setOnTabSelectListener(this)
        binding.tabLayout.setOnPageSelectListener(this)
        requestCategories()
    }

    /**
     * The page count comes from titles, while the pages come from fragments by modulo. With 5
     * titles and 3 fragments, positions 3 and 4 show fragments 0 and 1. fragments must be
     * non-empty whenever titles is.
     */
    inner class MallPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            val realPosition = position % fragments.size
            return fragments[realPosition]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Pages repeat over the fragment list
            var position = position
            // Folding the position here too makes FragmentPagerAdapter look up repeated pages
            // under the folded position, so they reuse the same fragment.
            position %= fragments.size
            return super.instantiateItem(container, position)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles use the unfolded position, so each page keeps its own title.
            return titles[position]
        }
    }

    /**
     * Delivered on the main thread, so the text view can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IntBox) {
        // A value of 120 shows "我的趣币:120".
        binding.textView.text = "我的趣币:${event.value}"
    }

    companion object {
        const val START_POSITION = 0
    }

}
