/*
 * A custom layout that shows station push messages one at a time from a local queue, and fetches
 * more from the network when the queue is empty. loadAndShowPush either requests a new list, whose
 * success consumer receives this view, or moves on to the next queued item. showNextPush pops the
 * head of the queue and posts the show animation only when that item has not expired. Clicking the
 * view cancels pending hide callbacks, reports the click, animates the view away and opens a task
 * for OrderStatus.WAIT_PAY. hideHandler runs on the main looper and carries the delayed runnable
 * posted after the dismiss animation.
 */
package com.belvitec.qjp.pelnovel.service

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.pelnovel.NavigationHelper
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.Logger
import app.pelnovel.ui.StationPushAnimator
import app.pelnovel.ui.StationPushErrorConsumer
import app.pelnovel.ui.StationPushListConsumer
import app.pelnovel.ui.StationPushRunnable
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.OrderStatus
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.StationPush

class StationPushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val hideHandler = StationPushHandler(Looper.getMainLooper())

    var stationPushData: StationPush? = null

    var pushMsgList: MutableList<StationPush> = mutableListOf()

    var onClickPushListener: (() -> Unit)? = null

    init {

        LayoutInflater.from(context).inflate(R.layout.station_push_view, this, true)

        AppUtils.throttleClick(this) {

            // Drops any delayed runnable already queued, such as one left by an earlier dismiss,
            // before a new dismiss starts.
            hideHandler.removeCallbacksAndMessages(null)
            ReportUtil.reportClick("2", "102",
                hashMapOf("MsgId" to stationPushData?.id))
            dismissWithAnimation(this)
            NavigationHelper.openTask(context, OrderStatus.WAIT_PAY.ordinal, "standard")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun dismissWithAnimation(view: StationPushView) {
            Logger.logInfo("pushDebug---->", "diMiss msg id:${view.stationPushData?.id}")
            val set = AnimatorSet()

            // Slides the view up by its own top offset while it fades. For example, with top at
            // 120 px, translationY animates from 0 to -120.
            val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.top.toFloat())
            val alpha: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 0f)
            set.duration = 1000
            set.play(translationY).with(alpha)
            set.start()
            // The 1000 ms delay matches the animation duration, so the runnable runs once the
            // slide and fade have finished.
            view.hideHandler.postDelayed(StationPushRunnable(view), 1000)
        }
    }

    fun showNextPush() {
        Logger.logInfo("pushDebug---->", "pullPushMsgToShow go msgSize:${pushMsgList.size}条")
        if (pushMsgList.isEmpty()) return
        stationPushData = pushMsgList[DEFAULT_INDEX]
        // Expired messages are skipped without being shown. The head is removed either way, so
        // each call on a non-empty queue uses up one message.
        if (stationPushData != null && stationPushData!!.expireTime > System.currentTimeMillis()) {
            post(
                StationPushAnimator(this)
            )
        }
        pushMsgList.removeAt(DEFAULT_INDEX)
    }

    fun loadAndShowPush() {
        // Only an empty queue triggers a network request; otherwise the next queued message is
        // shown.
        if (pushMsgList.isEmpty()) {
            ApiClient.api.fetchStationPushList().apply {
                successListener = StationPushListConsumer(this@StationPushView)
                errorListener = StationPushErrorConsumer.INSTANCE
                execute()
            }
        } else {
            showNextPush()
        }
    }

    class StationPushHandler(looper: Looper) : android.os.Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }

    }

}
