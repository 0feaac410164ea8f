/*
 * A text view that counts down in whole seconds. setRemainTime stores the seconds and a wrapper
 * format. start runs a one-second CountDownTask over them, and each tick rewrites remainTime and
 * the text. setRemainTime alone changes nothing on screen; the text first changes when the timer
 * ticks or finishes.
 */
package com.belvitec.qjp.pelnovel.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the seconds left as h:mm:ss inside format, ticking each second; tells mListener when they run out. */
open class CountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    interface CountDownFinishListener {
        fun onCountDownFinished()
    }

    var mListener: CountDownFinishListener? = null
    var countDownTimer: CountDownTimer? = null
    var remainTime = 0L
    var format = "%s"

    fun setRemainTime(seconds: Long, format: String) {
        remainTime = seconds
        this.format = format
    }

    fun start() {
        countDownTimer?.cancel()
        // Cancelling first keeps a single timer writing to remainTime. Seconds become milliseconds
        // for the timer, so 90 seconds run as 90000 ms.
        countDownTimer = CountDownTask(remainTime * 1000, 1000L).also { it.start() }
    }

    private fun show() {
        val s = remainTime
        // 3725 seconds show as 01:02:05, which then replaces the %s in format. Hours are not
        // wrapped at 24, so 100 hours show as 100:00:00.
        text = String.format(format, String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60))
    }

    inner class CountDownTask(millis: Long, interval: Long) : CountDownTimer(millis, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds up, so 59400 ms left shows as 60 seconds and 400 ms left still shows as 1.
            remainTime = (millisUntilFinished + 999) / 1000
            show()
        }

        override fun onFinish() {
            remainTime = 0
            show()
            mListener?.onCountDownFinished()
        }
    }
}
