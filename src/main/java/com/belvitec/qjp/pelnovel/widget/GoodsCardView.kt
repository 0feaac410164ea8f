/*
 * Shows one goods card that starts face down and is revealed by a flip. setData loads the preview
 * image into the goods view, chooses a rarity badge from the goods type, and hides both behind the
 * front cover. flipCard then spins the whole card one full turn around its vertical axis. When
 * that animation ends, it notifies the listener and swaps the cover for the badge and image.
 * Calling setData again puts the card back face down.
 */
package com.belvitec.qjp.pelnovel.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.pelnovel.main.core.anim.FlipAnimationListener
import app.common.ScaledImageTarget

import com.bumptech.glide.Glide

import com.belvitec.qjp.pelnovel.GoodType
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

class GoodsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var goodsImage: ImageView? = null
    private var rarityImage: ImageView? = null
    private var coverImage: ImageView? = null
    /**
     * The end callback reads this field when the animation finishes, so it notifies whichever
     * listener the most recent flipCard call stored.
     */
    var animListener: FlipAnimationListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.goods_card_view, this, true)
        rarityImage = findViewById(R.id.rarity_img)
        goodsImage = findViewById(R.id.goods_img)
        coverImage = findViewById(R.id.front_cover)
    }

    fun flipCard(listener: FlipAnimationListener?) {
        animListener = listener
        // The camera distance scales with screen density, so at density 3 it is 30000.
        cameraDistance = 10000 * resources.displayMetrics.density
        // Going from 0 to -360 degrees ends at the starting orientation, so the visibility swap
        // happens with the card facing front again.
        ObjectAnimator.ofFloat(this, "rotationY", 0f, -360f).apply {
            duration = 500
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) = Unit
                override fun onAnimationEnd(animation: Animator?) {
                    animListener?.onAnimEnd()
                    rarityImage?.visibility = View.VISIBLE
                    goodsImage?.visibility = View.VISIBLE
                    coverImage?.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator?) = Unit
                override fun onAnimationRepeat(animation: Animator?) = Unit
            })
            start()
        }
    }

    fun setData(goods: GoodsItemData?) {
        // A null item leaves the card's images and visibilities as they were.
        if (goods == null) return
        Glide.with(context).asBitmap().load(goods.previewUrl)
            .placeholder(R.mipmap.ic_default_goods)
            .into(ScaledImageTarget(goodsImage, 0.2f))

        when (goods.type) {
            GoodType.GOOD_ZG.value -> rarityImage?.setImageResource(R.mipmap.blind_box_zg)
            GoodType.GOOD_XY.value -> rarityImage?.setImageResource(R.mipmap.blind_box_xy)
            GoodType.GOOD_SS.value -> rarityImage?.setImageResource(R.mipmap.blind_box_ss)
            GoodType.GOOD_CS.value -> rarityImage?.setImageResource(R.mipmap.blind_box_cs)
            else -> rarityImage?.setImageResource(R.mipmap.blind_box_zg)
        }
        // INVISIBLE, unlike GONE, keeps the badge and image in the layout while they are hidden
        // behind the cover.
        rarityImage?.visibility = View.INVISIBLE
        goodsImage?.visibility = View.INVISIBLE
        coverImage?.visibility = View.VISIBLE
    }

    companion object {
        const val defaultState = 0
    }
}
