/*
 * Shows a full-screen dialog revealing one goods item: a card with its data, its title and price,
 * and a close button. A second button dismisses the dialog and calls the callback with an empty
 * string. createContentView builds the binding and fills the views. onCreate stretches the window
 * to the display size. onStart plays the light frame animation once; when its fade listener
 * reports the in state, it reveals the info and close views and flips the card.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.pelnovel.ui.AlphaFadeOutListener
import app.pelnovel.web.OverlayDialog
import app.ui.binding.PelnoVelGoodsBinding
import com.belvitec.qjp.pelnovel.extend.click as onClick
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.widget.FrameAnimationImageView
import com.belvitec.qjp.pelnovel.widget.GoodsCardView
import java.math.RoundingMode
import java.text.NumberFormat

class GoodsDetailDialog(
    context: Context,
    theme: Int = R.style.full_screen_dialog_theme,
    private val goods: GoodsItemData? = null,
    private val callback: SourceListener? = null,
) : OverlayDialog(context, theme) {
    private lateinit var binding: PelnoVelGoodsBinding

    override fun createContentView(): View? {
        val rootView = layoutInflater.inflate(R.layout.dialog_goods_detail, null, false)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )

        val boxLight = requireView<FrameAnimationImageView>(R.id.boxLight)
        val cardView = requireView<GoodsCardView>(R.id.cardView)
        val closeImage = requireView<ImageView>(R.id.closeButton)
        val infoLayout = requireView<LinearLayoutCompat>(R.id.contentLayout)
        val nameText = requireView<TextView>(R.id.goodsNameTextView)
        val priceText = requireView<TextView>(R.id.goodsPriceTextView)
        val countText = requireView<TextView>(R.id.tvTryGo)
        binding = PelnoVelGoodsBinding(
            rootView as RelativeLayout, boxLight, cardView, closeImage,
            infoLayout, nameText, priceText, countText
        )

        closeImage.onClick {
            dismiss()
        }

        binding.countText.onClick {
            dismiss()
            // The callback runs after dismiss and always receives an empty string.
            callback?.onSource("")
        }

        binding.nameText.text = goods?.title
        // goods must not be null: the non-null assertion throws when the dialog is built with the
        // default null goods.
        val price = goods?.price!!
        // Price is in cents. 9900 shows as "¥99" and 9950 as "¥99.50", with FLOOR rounding and no
        // grouping.
        val digits = if (price % 100 == 0) {
            0
        } else {
            2
        }
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = digits
        nf.minimumFractionDigits = digits
        nf.roundingMode = RoundingMode.FLOOR
        nf.isGroupingUsed = false
        binding.priceText.text = "¥" + nf.format(price * 1.0 / 100)
        binding.cardView.setData(goods)
        binding.cardView.flipCard(null)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let { window ->
            val dsm = DisplayMetrics()
            // The window takes the full display size in pixels, and the decor padding is removed
            // so the content fills it edge to edge.
            window.windowManager.defaultDisplay.getMetrics(dsm)
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.width = dsm.widthPixels
            attr.height = dsm.heightPixels
            window.attributes = attr
        }

    }

    override fun onStart() {
        super.onStart()
        val frameAnimatedImageView = binding.boxLight
        // boxLight's background must be an AnimationDrawable or the cast throws. One-shot makes it
        // play once each time onStart runs.
        val animationDrawable = frameAnimatedImageView.background as AnimationDrawable
        animationDrawable.isOneShot = true
        frameAnimatedImageView.setAnim(animationDrawable)
        frameAnimatedImageView.setOnFrameAnimationListener(
            AlphaFadeOutListener(frameAnimatedImageView, { isIn ->
                if (isIn) {
                    binding.infoLayout.visibility = View.VISIBLE
                    binding.closeImage.visibility = View.VISIBLE
                    binding.cardView.flipCard(null)
                }
            }))
        animationDrawable.start()
    }
}
