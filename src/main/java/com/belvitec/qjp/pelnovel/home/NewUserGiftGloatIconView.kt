/*
 * A floating new-user gift icon that shows a countdown lasting one day from a stored dialog time.
 * The constructor inflates the layout and wires a throttled click. While the gift is not yet
 * marked open, the click requests the gift; after that, it fetches pop alerts. The constructor
 * also registers a GiftFloatObserver on the login state. updateCountDown makes the view visible
 * and starts the countdown only when every condition holds. The countdown's finish callback hides
 * the view and clears show.
 */
package com.belvitec.qjp.pelnovel.home

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.pelnovel.AppState
import app.common.AccountHolder
import app.common.DebugFlags
import app.common.PrefsHelper
import app.config.network.ApiClient
import app.pelnovel.home.GiftFloatObserver
import app.pelnovel.home.PopAlertHandler
import app.pelnovel.home.NewUserPopupConsumer
import app.pelnovel.listener.PopAlertMatcher
import app.report.ReportUtil
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.FullReturnStatus
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.RewardType
import com.belvitec.qjp.pelnovel.widget.CountDownTextView

/**
 * Description: 首页新人礼悬浮图标
 */
class NewUserGiftGloatIconView : LinearLayout {
    val mTvTime: CountDownTextView
    /**
     * Recomputed by each updateCountDown call and set to false when the countdown finishes.
     */
    var show: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_gift_float_icon, this, true)
        val giftBagImg = findViewById<ImageView>(R.id.floatLogoView)
        mTvTime = findViewById(R.id.couponCountDownTextView)

        AppUtils.throttleClick(this) {
            ReportUtil.reportClick("8", "60", null)
            // The "new_user_gift_open" preference chooses the request. While it is false, the gift
            // request's result goes to NewUserPopupConsumer for this view. Otherwise pop alerts
            // are fetched and passed through PopAlertMatcher to PopAlertHandler.
            if (!PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_open", false)) {
                ApiClient.api.newUserGift().apply {
                    successListener = NewUserPopupConsumer(
                        this@NewUserGiftGloatIconView
                    )
                    execute()
                }
            } else {
                val alertListener = PopAlertHandler(this@NewUserGiftGloatIconView)
                ApiClient.api.getPopAlerts().apply {
                    successListener = PopAlertMatcher(alertListener, 1, 0)
                    execute()
                }
            }
        }

        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppState.loginState.observe(context as AppCompatActivity, GiftFloatObserver(this))
    }

    fun updateCountDown() {
        val currentTime = System.currentTimeMillis()
        val openTime = PrefsHelper.Holder.INSTANCE.prefs.getLong("new_user_gift_dialog_time", 0)
        val endTime = openTime + DateUtils.DAY_IN_MILLIS
        // Gives seconds left. If the dialog opened 23 hours ago, endTime is one hour ahead and
        // remainTime is 3600. A missing time of 0 gives a large negative value.
        val remainTime = (endTime - currentTime) / 1000
        if (DebugFlags.enabled) {
            Log.d("NewUserGiftGloatIconView", "remainTime:${remainTime}")
        }
        // True only when the reward type is full return and its status is still unopened.
        val fullReturnUnopened = if (AppState.rewardType == RewardType.FULL_RETURN_REWARD.value) {
            AppState.fullReturnStatus == FullReturnStatus.UN_OPEN.value
        } else {
            false
        }
        // A null account, a null token and an empty token all count as not logged in, which makes
        // show true.
        show = fullReturnUnopened ||
                TextUtils.isEmpty(AccountHolder.account?.authToken ?: "")
        val bagOpen = PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_open", false)

        // All four checks must pass. If any fails, this method leaves the current visibility
        // unchanged rather than hiding the view.
        if ((openTime > 0) && (remainTime > 0) && show && !(bagOpen)) {
            this.visibility = View.VISIBLE
            mTvTime.apply {
                setRemainTime(remainTime, "%s")
                start()
                mListener = object : CountDownTextView.CountDownFinishListener {
                    override fun onCountDownFinished() {
                        this@NewUserGiftGloatIconView.visibility = View.GONE
                        show = false
                    }
                }
            }
            // A show event is reported on every call that passes the checks, so repeated calls
            // report repeatedly.
            ReportUtil.reportShow("8", "59", null)
        }
    }
}
