/*
 * Styles the received TabLayoutConfig and installs a select listener that moves the view pager to
 * the first selected index, stores it as the fragment's currentPosition and binds that goods item.
 */
package app.pelnovel.home

import b.b.a.a.tablayout.click.TabLayoutConfig
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout

class TabLayoutSetup(
    private val tabLayout: DslTabLayout,
    private val fragment: PelnoVelHomeFragment
) :
    (TabLayoutConfig) -> Unit {
    override fun invoke(receiver: TabLayoutConfig) {
        receiver.apply {
            isIndicatorVisible = true
            showDivider = true
            boldSelected = true
            selectedTextColor = tabLayout.resources.getColor(R.color.white)

            // Sizes scale by screen density: at density 3.0, 16 becomes 48 when selected and 14
            // becomes 42.
            selectedTextSize = 16 * tabLayout.resources.displayMetrics.density
            textSize = 14 * tabLayout.resources.displayMetrics.density

            setSelectLogger(TabSelectLogger)
        }

        tabLayout.configTabLayoutConfig {
            setSelectListener { _, selectIndexList, _, _ ->
                val index = selectIndexList.first()
                tabLayout._viewPagerDelegate?.scrollTo(index, index)
                fragment.currentPosition = index
                // The adapter's items must be set and hold this index, or the call throws.
                fragment.bindBoxInfo(
                    fragment.adapter?.items?.get(index)!!
                )
            }
        }
    }
}
