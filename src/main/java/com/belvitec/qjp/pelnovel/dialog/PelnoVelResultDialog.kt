/*
 * Shows a full-screen dialog that reveals a single good. The dialog plays a five-frame light
 * animation once, fades it out and shows the good's image, name and price with animations.
 * getDialogContentView builds the binding and wires three buttons, and each button dismisses the
 * dialog, passes a button constant to the optional listener and, when a good is set, reports a
 * click event with its id. The binding must exist before onStart, because onStart starts the
 * animation chain on it. onCreate sizes the window to the display and reports a show event.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.belvitec.qjp.pelnovel.GoodType
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseDialog
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AppUtil
import com.belvitec.qjp.pelnovel.common.util.Logger
import com.belvitec.qjp.pelnovel.databinding.DialogPelnoVelResultBinding
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.widget.CustomAnimationDrawable
import com.belvitec.qjp.pelnovel.widget.ResizeAnimation

@Suppress("PrivatePropertyName")
class PelnoVelResultDialog constructor(
    context: Context,
    themeResId: Int = R.style.MyDialog,
    private val _goods: GoodsItemData? = null,
    private val _onButtonClickListener: DialogInterfaceListener? = null
) : BaseDialog(context, themeResId) {

    private lateinit var binding: DialogPelnoVelResultBinding
    /**
     * Rebuilt on every onStart, so the animation plays from the first frame each time the dialog
     * is shown again.
     */
    private lateinit var animationDrawable: CustomAnimationDrawable

    /**
     * The listener receives one of these strings, which tells it which button closed the dialog.
     */
    companion object {
        const val ClOSE_BUTTON = "Close"
        const val PLAY_BUTTON = "Play"
        const val SEND_BUTTON = "Send"
    }

    override fun getDialogContentView(): View {
        binding = DialogPelnoVelResultBinding.inflate(layoutInflater)

        // With no listener set, a tap on any button only closes the dialog.
        binding.closeButton.click {
            dismiss()
            _onButtonClickListener?.onCallBack(ClOSE_BUTTON)
        }
        binding.sendGoodsTextView.click {
            dismiss()
            _onButtonClickListener?.onCallBack(SEND_BUTTON)
            // The click report is skipped when no good was passed in, and the same holds for the
            // play button below.
            _goods?.let {
                ReportUtil.reportClickEvent("4", "16", hashMapOf("BoxId" to it.id))
            }
        }
        binding.playAgainTextView.click {
            dismiss()
            _onButtonClickListener?.onCallBack(PLAY_BUTTON)
            _goods?.let {
                ReportUtil.reportClickEvent("4", "17", hashMapOf("BoxId" to it.id))
            }
        }
        // When _goods is null, the name, price, image and type logo keep whatever the layout
        // defines.
        _goods?.let {

            binding.goodsPriceTextView.text="¥"+ AppUtil.goodPriceCashWith2Digits(it.price)
            binding.goodsNameTextView.text=it.title
            val builder: RequestBuilder<Drawable> = Glide.with(context).load(it.previewUrl)
            builder.into(binding.goodImageView)
            // A type outside the four GoodType values leaves the type logo unset.
            when (it.type) {
                GoodType.GOOD_ZG.value -> {
                    binding.goodsTypeLogoImageView.setImageResource(R.mipmap.ds_blind_zg_icon)
                }
                GoodType.GOOD_XY.value -> {
                    binding.goodsTypeLogoImageView.setImageResource(R.mipmap.ds_blind_xy_icon)
                }
                GoodType.GOOD_SS.value -> {
                    binding.goodsTypeLogoImageView.setImageResource(R.mipmap.ds_blind_ss_icon)
                }
                GoodType.GOOD_CS.value -> {
                    binding.goodsTypeLogoImageView.setImageResource(R.mipmap.ds_blind_cs_icon)
                }
            }
        }


        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the window exists when its size is changed.
        fixSize()

        _goods?.let {
            ReportUtil.reportShowEvent("4", "15", hashMapOf("BoxId" to it.id))
        }

    }

    /**
     * Stretches the dialog window to the full display width and height in pixels and removes the
     * decor padding, so the content fills the screen.
     */
    private fun fixSize() {
        window?.apply {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            decorView.setPadding(0, 0, 0, 0)
            val attr = attributes
            attr.width = dm.widthPixels
            attr.height = dm.heightPixels
            attributes = attr
        }
    }

    /**
     * onStart runs on every show, so each show replays the full reveal sequence.
     */
    override fun onStart() {
        super.onStart()
        openFrameAnimation()
    }

    private fun openFrameAnimation() {
        val frame1 = ContextCompat.getDrawable(context, R.mipmap.box_light_1)
        val frame2 = ContextCompat.getDrawable(context, R.mipmap.box_light_2)
        val frame3 = ContextCompat.getDrawable(context, R.mipmap.box_light_3)
        val frame4 = ContextCompat.getDrawable(context, R.mipmap.box_light_4)
        val frame5 = ContextCompat.getDrawable(context, R.mipmap.box_light_5)
        animationDrawable = CustomAnimationDrawable()
        // getDrawable can return null, and the !! throws if any frame resource cannot be loaded;
        // five frames of 50 ms each give a sequence of 250 ms.
        animationDrawable.addFrame(frame1!!, 50)
        animationDrawable.addFrame(frame2!!, 50)
        animationDrawable.addFrame(frame3!!, 50)
        animationDrawable.addFrame(frame4!!, 50)
        animationDrawable.addFrame(frame5!!, 50)
        binding.boxLightAnimation.setImageDrawable(animationDrawable)
        // The drawable is set to play once, and its onEnd callback is the only thing that moves
        // the sequence on to the fade.
        animationDrawable.setOneShot(true)
        animationDrawable.setOnFrameAnimationListener(object :
            CustomAnimationDrawable.OnFrameAnimationListener {
            override fun onStart() {
                Logger.i("samLiAnimation----->", "animation onStart")
            }

            override fun onEnd() {
                Logger.i("samLiAnimation----->", "animation onEnd")
                frameAnimationAlpha()
            }
        })
        animationDrawable.start()
    }

    /**
     * Fades the light from 1 through 0.5 to 0 over 500 ms, and in the same call shows the content
     * and starts the image animation, so the content appears while the light fades out.
     */
    private fun frameAnimationAlpha() {
        val boxLightAlphaAnimation =
            ObjectAnimator.ofFloat(binding.boxLightAnimation, "alpha", 1f, 0.5f, 0.0f)
        boxLightAlphaAnimation.duration = 500
        boxLightAlphaAnimation.start()
        binding.contentLayout.visibility = View.VISIBLE
        goodsImageAnimation()
    }

    private fun goodsImageAnimation() {
        // Height is passed twice and width once, as ResizeAnimation's constructor expects in that
        // order, along with 10f and 1000.
        val startHeight = binding.goodImageView.height
        val startWidth = binding.goodImageView.width
        val goodImgAnimation = ResizeAnimation(
            binding.goodImageView,
            startHeight,
            startHeight,
            startWidth,
            10f,
            1000
        )
        goodImgAnimation.interpolator = BounceInterpolator()
        binding.goodImageView.startAnimation(goodImgAnimation)
        val nameAlphaAnimation =
            ObjectAnimator.ofFloat(binding.goodsNameTextView, View.ALPHA, 0f, 0.25f, 0.5f, 0.75f, 1f)
        nameAlphaAnimation.duration = 500
        val priceAlphaAnimation =
            ObjectAnimator.ofFloat(binding.goodsPriceTextView, View.ALPHA, 0f, 0.25f, 0.5f, 0.75f, 1f)
        priceAlphaAnimation.duration = 500
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(nameAlphaAnimation, priceAlphaAnimation)
        // The 500 ms start delay matches the light fade above, so name and price go from 0 to 1 in
        // quarter steps between 500 ms and 1000 ms after the fade begins.
        animatorSet.startDelay = 500
        animatorSet.start()
    }
}
