/*
 * Shows a balance screen with a title, a horizontal list of cash options and a toolbar, then asks
 * the server for the cash information. onCreate inflates the layout, binds its views, sets up the
 * list and its click handling, and only then calls requestBalance. A successful response goes to a
 * CashInfoConsumer that is given this activity, and a failure goes to the shared
 * CashErrorConsumer. Both lateinit fields are assigned in onCreate before requestBalance runs;
 * reading either one earlier throws UninitializedPropertyAccessException.
 */
package com.belvitec.qjp.pelnovel.cash

import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cash.list.BalanceCashCloseListener
import app.cash.list.CashInfoConsumer
import app.cash.list.CashErrorConsumer
import app.cash.list.CashListAdapter
import app.cash.list.CashProgressDecoration
import app.cash.list.CashWithdrawListener
import app.config.network.ApiClient
import app.report.ReportUtil
import app.ui.binding.ListPageBinding
import com.google.android.material.appbar.MaterialToolbar
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class BalanceCashActivity : BaseActivity() {
    lateinit var binding: ListPageBinding
    lateinit var mAdapter: CashListAdapter

    /**
     * Builds a new cash-info request and sets both listeners before execute, so a reply cannot
     * arrive before its handler is in place. Calling it again sends a new request.
     */
    fun requestBalance() {
        val request = ApiClient.api.getCashInfo()
        request.successListener = CashInfoConsumer(this)
        request.errorListener = CashErrorConsumer.INSTANCE
        request.execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views by hand, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_balance_cash, null, false)
        val titleText = view.findViewById<TextView>(R.id.balance_cash_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balance_cash_title))
        val valueText = view.findViewById<TextView>(R.id.balance_cash_value)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balance_cash_value))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // Throws ClassCastException if the layout's root view is not a FrameLayout.
        val root = view as FrameLayout
        binding = ListPageBinding(root, titleText, valueText, recyclerView, toolbar)
        setContentView(root)
        // The single-argument fromHtml turns the markup in the string resource into styled text.
        binding.titleText.text = Html.fromHtml(getString(R.string.fragment_cash_balance_coin_value_title))
        transparentStatusBar()
        // Lays the items out left to right (reverseLayout is false).
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(CashProgressDecoration())
        mAdapter = CashListAdapter(R.layout.item_balance_cash)
        binding.recyclerView.adapter = mAdapter
        // Item clicks are routed to a listener that holds this activity.
        mAdapter.itemClickListener = CashWithdrawListener(this)
        requestBalance()
        binding.toolbar.setNavigationOnClickListener(BalanceCashCloseListener(this))
        // Reports that the screen was shown, using fixed codes and no extra data.
        ReportUtil.reportShow("15", "135", null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
