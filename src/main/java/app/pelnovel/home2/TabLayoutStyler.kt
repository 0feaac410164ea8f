/*
 * Styles the home tab layout with a visible indicator, auto-width tabs, bold selected text in
 * color_2EB4EE, and text sizes of 16 for selected and 14 otherwise, scaled by screen density. It
 * also sets TabSelectLogger and then applies TabLayoutConfigurer, which adds the selection
 * listener.
 */
package app.pelnovel.home2

import com.belvitec.qjp.pelnovel.R
import b.b.a.a.tablayout.click.TabLayoutConfig
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout

class TabLayoutStyler(
    private val tabLayout: DslTabLayout,
    private val home2Fragment: Home2Fragment
) : Function1<TabLayoutConfig, Unit> {
    override fun invoke(config: TabLayoutConfig) {
        config.isIndicatorVisible = true
        config.setAutoWidth(true)
        config.boldSelected = true
        config.selectedTextColor = tabLayout.resources.getColor(R.color.color_2EB4EE)
        // Density times the size gives pixels, so at density 3 a size of 16 becomes 48.
        config.selectedTextSize = tabLayout.resources.displayMetrics.density * 16
        config.textSize = tabLayout.resources.displayMetrics.density * 14

        // 监听tab切换
        config.setSelectLogger(TabSelectLogger)

        // 设置pager
        tabLayout.configTabLayoutConfig(TabLayoutConfigurer(tabLayout, home2Fragment))
    }
}
