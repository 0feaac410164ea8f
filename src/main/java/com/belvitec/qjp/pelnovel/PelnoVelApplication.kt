/*
 * Sets up process-wide state. attachBaseContext turns debug mode on and installs the push
 * receiver. onCreate then stores the instance, fills AppGlobals with the launch time and version,
 * turns logging and debug flags off, and registers lifecycle tracking. It also installs a crash
 * handler built from the previous default handler, initializes data tracking and the JS helper,
 * and finally raises the cold-start flag.
 */
package com.belvitec.qjp.pelnovel

import android.app.Application
import android.content.Context
import app.pelnovel.AppLifecycleObserver
import app.pelnovel.listener.AppGlobals
import app.common.AppFrontBackHelper
import app.common.DebugFlags
import app.common.Logger
import app.pelnovel.ui.RedPushReceiver
import app.analytics.runtime.ActivityLifecycleTracker
import app.analytics.runtime.CrashHandler
import app.analytics.runtime.SessionTracker
import app.datatracker.DataTracker
import app.report.DataTrackerProvider
import com.belvitec.qjp.pelnovel.h5.JsHelper
import com.brinotia.innotechpush.BrinotiaPushManager

class PelnoVelApplication : Application() {

    var pushToken: String? = null

    var innoStarted: Boolean = false

    var startTime = 0L

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        AppGlobals.debugMode = true
        BrinotiaPushManager.getInstance().setPushRevicer(RedPushReceiver())
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so later startup code finds it set. Reading it before onCreate throws,
        // because it is lateinit.
        instance = this

        AppGlobals.application = this
        AppGlobals.launchTime = System.currentTimeMillis()
        AppGlobals.versionName = "1.1.9.5"
        AppGlobals.versionCode = 1010905
        Logger.enabled = false
        DebugFlags.enabled = false

        var helper = AppFrontBackHelper()
        helper.listener = AppLifecycleObserver(this)
        this.registerActivityLifecycleCallbacks(helper.lifecycleCallbacks)

        DataTracker.init(this, DataTrackerProvider())
        // Stored statically before the lifecycle tracker is built from it, so both refer to the
        // same object.
        SessionTracker.instance = SessionTracker()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(SessionTracker.instance))
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        JsHelper.init(this)

        // Set last. MainActivity clears it after sending its open report.
        AppGlobals.coldStart = true
    }


    companion object {
        @JvmStatic
        lateinit var instance: PelnoVelApplication
    }
}
