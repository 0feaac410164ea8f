/*
 * When applied to a tab layout config, attaches a TabSelectListener bound to the same tab layout
 * and Home2Fragment, so tab selection reaches the fragment.
 */
package app.pelnovel.home2

import b.b.a.a.tablayout.click.TabLayoutConfig
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout

class TabLayoutConfigurer(
    private val tabLayout: DslTabLayout,
    private val home2Fragment: Home2Fragment
) : Function1<TabLayoutConfig, Unit> {
    override fun invoke(config: TabLayoutConfig) {
        config.setSelectListener(TabSelectListener(tabLayout, home2Fragment))
    }
}
