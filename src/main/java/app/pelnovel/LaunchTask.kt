package app.pelnovel

import com.belvitec.qjp.pelnovel.SplashActivity

/**
 * Polled by the splash screen; once the Inno SDK is ready it stops the polling and hands over to MainActivity.
 */
class LaunchTask(private val activity: SplashActivity) : Runnable {

    override fun run() {
        if (!activity.innoReady || activity.isFinishing) return
        activity.delayedLaunch?.dispose()
        SplashToMainAction(activity).invoke()
    }
}
