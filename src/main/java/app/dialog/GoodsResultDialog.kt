/*
 * Full-screen result dialog for one goods item, showing its card, name and price with actions
 * chosen by fromPage. Each button dismisses the dialog and names the picked action to the listener
 * through onSource. When goodsItem is non-null, each button also reports a click with BoxId,
 * OrderId and FromPage. onCreate stretches the window and reports the show, and onStart plays the
 * light animation once before revealing the info and close views.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import app.pelnovel.ui.AlphaFadeOutListener
import app.pelnovel.web.OverlayDialog
import app.report.ReportUtil
import app.ui.binding.PelnoVelCardBinding
import app.common2.Helpers.createNumberFormat
import app.common2.Helpers.formatNumber
import com.belvitec.qjp.pelnovel.extend.click as setOnClick

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

import java.math.RoundingMode

class GoodsResultDialog(
    context: Context,
    theme: Int,
    private val goodsItem: GoodsItemData?,
    private val listener: SourceListener?,
    private val fromPage: Int
) : OverlayDialog(context, theme) {
    /**
     * Assigned in createContentView; onStart reads it, so that must run first or the lateinit
     * access throws.
     */
    private lateinit var binding: PelnoVelCardBinding

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.blind_box_card, null, false)
        binding = PelnoVelCardBinding.bind(view)

        // With fromPage 3 there are three actions: countText Play, titleText OrderRecycle and
        // contentLayout Send. Any other value hides contentLayout and leaves two: countText
        // OrderRecycle and titleText Send.
        binding.countText.text = if (fromPage == 3) {
            "再玩一次"
        } else {
            "申请回收"
        }

        binding.contentLayout.visibility = if (fromPage == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Reports click code 96; with a null goodsItem only the report is skipped, while dismiss
        // and onSource still run.
        binding.closeImage.setOnClick {
            dismiss()
            listener?.onSource("Close")
            // 打点
            if (goodsItem != null) {
                val params = hashMapOf(
                    "BoxId" to goodsItem.boxId,
                    "OrderId" to goodsItem.orderId,
                    "FromPage" to fromPage)
                //打开关闭
                ReportUtil.click("7","96",params)
            }
        }

        binding.titleText.text = if (fromPage == 3) {
            "申请回收"
        } else {
            "我要发货"
        }

        binding.titleText.setOnClick {
            dismiss()
            // The source string follows the title text chosen above, and OrderRecycle reports code
            // 95 whether it comes from this button or from countText.
            listener?.onSource(if (fromPage == 3) {
                "OrderRecycle"
            } else {
                "Send"
            })
            if (fromPage == 3){
                if (goodsItem != null) {
                    val params = hashMapOf(
                        "BoxId" to goodsItem.boxId,
                        "OrderId" to goodsItem.orderId,
                        "FromPage" to fromPage)
                    ReportUtil.click("7","95",params)
                }
            }else{
                if (goodsItem != null) {
                    val params = hashMapOf(
                        "BoxId" to goodsItem.boxId,
                        "OrderId" to goodsItem.orderId,
                        "FromPage" to fromPage)
                    ReportUtil.click("7","94",params)
                }
            }

        }

        binding.countText.setOnClick {
            dismiss()
            // Play reports code 84 and OrderRecycle code 95, the same code the title button uses
            // for that action.
            listener?.onSource(if (fromPage == 3) {
                "Play"
            } else {
                "OrderRecycle"
            })
            if (fromPage == 3){
                if (goodsItem != null) {
                    val params = hashMapOf(
                        "BoxId" to goodsItem.boxId,
                        "OrderId" to goodsItem.orderId,
                        "FromPage" to fromPage)
                    ReportUtil.click("7","84",params)
                }
            }else{
                if (goodsItem != null) {
                    val params = hashMapOf(
                        "BoxId" to goodsItem.boxId,
                        "OrderId" to goodsItem.orderId,
                        "FromPage" to fromPage)
                    ReportUtil.click("7","95",params)
                }
            }

        }

        binding.contentLayout.setOnClick {
            dismiss()
            // Only reachable with fromPage 3, since contentLayout is hidden otherwise; reports
            // code 86.
            listener?.onSource("Send")
            // 打点
            if (goodsItem != null) {
                val params = hashMapOf(
                    "BoxId" to goodsItem.boxId,
                    "OrderId" to goodsItem.orderId,
                    "FromPage" to fromPage)
                ReportUtil.click("7","86",params)
            }
        }

        binding.cardView.setData(goodsItem)
        // The card is flipped here and again after the light animation ends in onStart.
        binding.cardView.flipCard(null)

        if (goodsItem != null) {
            // Both createNumberFormat arguments are 0 when price is a whole multiple of 100 and 2
            // otherwise, and the value formatted is price / 100. For example, 2000 passes 20.0
            // with arguments 0, 0, and 1999 passes 19.99 with arguments 2, 2. The result is
            // prefixed with the yen sign.
            binding.priceText.text = "\u00A5" + formatNumber(
                createNumberFormat(
                    if (goodsItem.price % 100 == 0) 0 else 2,
                    if (goodsItem.price % 100 == 0) 0 else 2
                ), RoundingMode.FLOOR, false, goodsItem.price * 1.0 / 100.0
            )
            binding.nameText.text = goodsItem.title
        }


        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sizes the window to the display's full pixel width and height and clears decor padding
        // so the overlay covers the whole screen.
        window?.let { window ->
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = displayMetrics.widthPixels
            lp.height = displayMetrics.heightPixels
            window.attributes = lp
        }

        // 打点
        if (goodsItem != null) {
            val params = hashMapOf(
                "BoxId" to goodsItem.boxId,
                "OrderId" to goodsItem.orderId,
                "FromPage" to fromPage)
            // Show code 93, reported on each onCreate and only when goodsItem is non-null.
            ReportUtil.show("7","93",params)
        }
    }

    override fun onStart() {
        super.onStart()

        binding.boxLight.run {
            // The boxLight background must be an AnimationDrawable or this cast throws; one-shot
            // stops it on the last frame instead of looping.
            val animationDrawable = background as AnimationDrawable
            animationDrawable.isOneShot = true
            setAnim(animationDrawable)
            setOnFrameAnimationListener(AlphaFadeOutListener(this) {
                // When the listener reports true, the hidden info and close views appear and the
                // card flips again.
                if (it) {
                    binding.infoLayout.visibility = View.VISIBLE
                    binding.closeImage.visibility = View.VISIBLE
                    binding.cardView.flipCard(null)
                }
            })
            animationDrawable.start()
        }
    }
}
