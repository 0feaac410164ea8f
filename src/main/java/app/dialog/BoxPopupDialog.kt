/*
 * Shows a full-screen result popup after a box draw. The number of drawn items picks a two-, five-
 * or ten-item goods view, and that view receives the items. When the dialog starts, a one-shot
 * frame animation plays. Once its fade-out listener reports the end, the goods card is flipped and
 * the bottom layout and close icon are shown. Each of the three buttons dismisses the dialog and
 * then reports its own label to the listener.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import app.pelnovel.AppState
import app.pelnovel.ui.AlphaFadeOutListener
import app.pelnovel.web.OverlayDialog
import app.ui.binding.PelnoVelItemBinding
import app.goods.GoodsCardClickListener
import app.pelnovel.NavigationHelper
import com.belvitec.qjp.pelnovel.extend.click as setOnClick
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.widget.BoxBaseGoodsView
import com.belvitec.qjp.pelnovel.widget.BoxFiveGoodsView
import com.belvitec.qjp.pelnovel.widget.BoxTenGoodsView
import com.belvitec.qjp.pelnovel.widget.BoxTwoGoodsView

/**
 * 抽盒抽中后的一个弹框
 */
class BoxPopupDialog(
    context: Context, themeResId: Int,
    private val items:List<GoodsItemData>?,
    private val listener: SourceListener?,
    dataType: Int,
) : OverlayDialog(context, themeResId) {
    /**
     * Assigned in createContentView and read in onStart, so the content view must be created
     * before the dialog starts, or the lateinit access throws.
     */
    private lateinit var binding: PelnoVelItemBinding
    var goodsView: BoxBaseGoodsView? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to the display's pixel size and removes the decor padding, so the
        // popup covers the whole screen.
        window?.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = dm.widthPixels
            lp.height = dm.heightPixels
            it.attributes = lp
        }
    }

    override fun createContentView(): View? {
        binding = PelnoVelItemBinding.inflate(layoutInflater)

        if (items != null) {
            // 设置目标视图添加布局
            when (items.size) {
                2 -> {
                    val view = BoxTwoGoodsView(context, null, 0)
                    goodsView = view
                    binding.contentLayout.addView(view)
                }
                5 -> {
                    val view = BoxFiveGoodsView(context, null, 0)
                    goodsView = view
                    binding.contentLayout.addView(view)
                }
                10 -> {
                    val view = BoxTenGoodsView(context, null, 0)
                    goodsView = view
                    binding.contentLayout.addView(view)
                }
            }
            // 设置数据了
            goodsView?.setData(items)
        }

        // 关闭按钮
        binding.iconImage.setOnClick {
            // Each button dismisses first and then reports its label: "Close", "Send" or "Play".
            dismiss()
            listener?.onSource("Close")
        }
        // 发送到仓库
        binding.descText.setOnClick {
            dismiss()
            // Opens the warehouse with the fixed arguments 2 and "standard" before the listener
            // hears "Send".
            NavigationHelper.openWarehouse(context, 2, "standard")
            listener?.onSource("Send")
        }
        // 再来一次
        binding.labelText.setOnClick {
            dismiss()
            // Starts MainActivity, then sets HOME_PAGE through postValue, so the page change is
            // delivered later on the main thread rather than during this click.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            AppState.currentPage.postValue(PageEnum.HOME_PAGE)
            listener?.onSource("Play")
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        binding.animationImage.apply {
            // The background must be an AnimationDrawable, or this cast throws. Setting it to
            // one-shot makes it play once and stop on the last frame instead of looping.
            val drawable = background as AnimationDrawable
            drawable.isOneShot = true
            // 设置动画资源
            this.setAnim(drawable)
            // 设置动画监听器
            this.setOnFrameAnimationListener(AlphaFadeOutListener(this) { isOut ->
                if (isOut) {
                    // Reached only for the fade-out signal. Copying goodsView into a local lets it
                    // be smart-cast for the null check. Item counts other than 2, 5 or 10 skip the
                    // flip and only show the buttons.
                    val view = goodsView
                    if (view != null && items != null) {
                        view.getGoods()?.flipCard(GoodsCardClickListener(view))
                    }
                    // The bottom layout and close icon are made visible only from this fade-out
                    // callback.
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.iconImage.visibility = View.VISIBLE
                }
            })

            drawable.start()
        }
    }
}
