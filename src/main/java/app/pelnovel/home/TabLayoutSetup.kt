package app.pelnovel.home

import b.b.a.a.tablayout.click.TabLayoutConfig
import app.util.AppUtils
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout

class TabLayoutSetup(
    private val tabLayout: DslTabLayout,
    private val fragment: PelnoVelHomeFragment
) :
    (TabLayoutConfig) -> Unit {
    override fun invoke(receiver: TabLayoutConfig) {
        receiver.apply {
            indicatorVisible = true
            showDivider = true
            isTextBold = true
            selectedTextColor = tabLayout.resources.getColor(R.color.white)

            // Sizes are multiplied by system density: at density 3.0, 16 becomes 48 and 14 becomes
            // 42.
            selectedTextSize = 16 * AppUtils.getSystemDensity()
            normalTextSize = 14 * AppUtils.getSystemDensity()

            setSelectListener(TabSelectLogger)
        }

        tabLayout.configTabLayoutConfig {
            addSelectHandler { _, selectIndexList, _, _ ->
                val index = selectIndexList.first()
                tabLayout._viewPagerDelegate?.scrollTo(index, index)
                fragment.currentPosition = index
                fragment.bindBoxInfo(
                    fragment.adapter?.items?.get(index)!!
                )
            }
        }
    }
}
