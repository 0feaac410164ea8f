/*
 * Inflates the open button and, on a tap, passes the current goods to boxButtonOpenClickCallBack.
 * Clicks go through AppUtils.throttleClick. A StartAnimationRunnable is posted once, during
 * construction.
 */
package com.belvitec.qjp.pelnovel.widget.box

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import b.b.a.a.pelnovel.anim.StartAnimationRunnable
import app.util.AppUtils

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class PelnoVelOpenButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
{
    var startImageView: ImageView

    var goods: GoodsInPelnoVelData? = null

    /** 启动 */
    var boxButtonOpenClickCallBack: ((GoodsInPelnoVelData) -> Unit)? = null

    var animatorSet: AnimatorSet? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.blind_box_open_button, this, true)
        startImageView = findViewById(R.id.startOpenButton)

        AppUtils.throttleClick(this) {
            // Taps before goods is set, or while no callback is assigned, do nothing.
            goods?.let {item -> boxButtonOpenClickCallBack?.invoke(item)}
        }
        // 加载动画
        post(StartAnimationRunnable(this))
    }

    companion object {
        const val defaultState = 0
    }
}
