/*
 * Reacts to the app moving between foreground and background. On foreground it stores the start
 * time on the application, sets AppGlobals.foreground and reports an open event through
 * ReportUtil. On background it clears the flag and reports how long the app stayed in front.
 */
package app.pelnovel

import app.pelnovel.listener.AppGlobals
import app.report.ReportUtil
import app.common.Logger
import app.common.AppFrontBackHelper.FrontBackListener
import com.belvitec.qjp.pelnovel.PelnoVelApplication

class AppLifecycleObserver(private val application: PelnoVelApplication) : FrontBackListener {
    override fun onForeground() {
        application.startTime = System.currentTimeMillis()
        AppGlobals.foreground = true
        // opentype is 0 while AppGlobals.coldStart is set and 1 otherwise.
        ReportUtil.report("1", "1",
            mutableMapOf("opentype" to if(AppGlobals.coldStart) 0 else 1))
    }

    override fun onBackground() {
        AppGlobals.foreground = false
        val current = System.currentTimeMillis()
        // The duration is reported only when the clock is past startTime, so it is always
        // positive; e.g. start 1000 and now 4000 reports time 3000 ms.
        if(current > 0L && current > application.startTime) {
            val time = current - application.startTime
            ReportUtil.report("1", "4", mutableMapOf("time" to time))
        }
        Logger.logChunked("MainApplication", "onBack")
    }
}
