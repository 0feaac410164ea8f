/*
 * Builds the bottom-tab screen around a ViewPager2 filled by PageAdapter, with swiping turned off.
 * Tab selections go to TabSelectListener, and changes to AppState.currentPage go to a
 * PageObserver. onCreateView must inflate the binding before onViewCreated wires the adapter,
 * listener and observer to it.
 */
package com.belvitec.qjp.pelnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pelnovel.AppState
import app.pelnovel.PageAdapter
import app.pelnovel.core.main.PageObserver
import app.pelnovel.core.main.TabSelectListener
import app.pelnovel.web.AnimatedFragment
import app.ui.binding.BottomTabsBinding

class MainViewPagerFragment : AnimatedFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomTabsBinding

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager2.adapter = PageAdapter(this)

        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        binding.viewPager2.offscreenPageLimit = 2
        //set the un editable pager
        binding.viewPager2.isUserInputEnabled = false
        // keep the icons' own colors
        binding.navView.itemIconTintList = null

        setupStatusBar(this)

        binding.navView.setOnItemSelectedListener(
            TabSelectListener(this)
        )

        // The fragment's view lifecycle is passed as the lifecycle owner for the page observer.
        AppState.currentPage.observe(
            viewLifecycleOwner, PageObserver(
                this
            )
        )
    }


}
