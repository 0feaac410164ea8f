package app.pelnovel.home2

import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout

class TabSelectListener(
    private val tabLayout: DslTabLayout,
    private val home2Fragment: Home2Fragment
) : Function4<Int, List<Int>, Boolean, Boolean, Unit> {
    override fun invoke(
        tabCurIndex: Int,
        selectIndexList: List<Int>,
        isTriggerByUser: Boolean,
        isTriggerByInterceptor: Boolean
    ) {
        // Only the first selected index is used. It drives the pager and indexes classifyIds, so
        // every tab needs an entry there.
        val curIndex = selectIndexList.first()
        tabLayout._viewPagerDelegate?.scrollTo(curIndex, curIndex)
        home2Fragment.selectedIndex = curIndex
        ReportUtil.reportClick(
            "2",
            "140",
            hashMapOf("id" to home2Fragment.classifyIds[curIndex])
        )
    }
}
