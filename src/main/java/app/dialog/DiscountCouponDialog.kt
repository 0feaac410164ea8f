/*
 * Shows a dialog that cannot be cancelled, with the order discounts in a two-column grid, previews
 * of the goods and a cash-off message. createContentView inflates the layout, wraps its views in a
 * binding, wires the close button and rules text, and fills the grid through DiscountAdapter. A
 * discount click goes ahead only when it is not within a second of the last one and the agreement
 * box is ticked. It then opens OrderPrepayActivity with the goods id and the discount's num,
 * reports the click and dismisses. When goods are present, showing them also reports an
 * impression.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnovel.web.OverlayDialog
import app.common.ScaledImageTarget
import app.common.TimeUtils
import app.report.ReportUtil
import app.ui.binding.ItemCheckableBinding
import com.belvitec.qjp.pelnovel.extend.click as onClick
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity
import java.math.RoundingMode
import java.text.NumberFormat

class DiscountCouponDialog(
    context: Context,
    private val discounts: List<OrderDiscount>?,
    private val goods: GoodsInPelnoVelData?,
    private val fromPage: Int,
    theme: Int,
    private val cashValue: Int,
    private val canStack: Boolean,
) : OverlayDialog(context, theme) {
    private lateinit var binding: ItemCheckableBinding

    @SuppressLint("SetTextI18n")
    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_discount_coupon, null, false)

        // Looks up a view of the inflated layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
            )

        val frameLayout = requireView<FrameLayout>(R.id.box_frame)
        val boxImage = requireView<ImageView>(R.id.boxImageView)
        val nameText = requireView<TextView>(R.id.detail_coupon)
        val closeImage = requireView<ImageView>(R.id.dialog_close)
        val contentLayout = requireView<RelativeLayout>(R.id.dialog_content)
        val recyclerView = requireView<RecyclerView>(R.id.dialog_recyclerview)
        val goodsImage = requireView<ImageView>(R.id.goodsImageView)
        val checkBox = requireView<CheckBox>(R.id.id_check_cb)
        val descriptionText = requireView<TextView>(R.id.user_agrees)
        // The binding holds the looked-up views, and the click handler reads the checkbox through
        // it at click time.
        binding = ItemCheckableBinding(
            rootView as RelativeLayout, frameLayout, boxImage, nameText, closeImage,
            contentLayout, recyclerView, goodsImage, checkBox, descriptionText
        )
        closeImage.onClick {
            dismiss()
        }
        binding.descriptionText.onClick {
            TaskWebActivity.show(
                context,
                context.getString(R.string.discount_coupon_rules),
                "http://help.app.example/page/blind_box_user"
            )
        }

        // The span rule is worked out per position from the discount count. Two discounts each
        // take a full row. With three, the third (position 2) takes a full row under the first
        // two. Any other count, or null discounts, gives every item one column.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val size = discounts?.size ?: return 1
                    if (size == 2) {
                        return 2
                    } else if (size == 3) {
                        if (position == 2) {
                            return 2
                        }
                    }
                    return 1
                }
            }
        }
        val adapter = DiscountAdapter(R.layout.coupon_item)
        binding.recyclerView.adapter = adapter
        adapter.clickListener = object : DiscountAdapter.OnDiscountClickListener {
            override fun onDiscountClick(item: OrderDiscount, index: Int) {
                // Ignores a click that comes within a second of the previous one
                val isFastClick = synchronized(TimeUtils::class.java) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // TimeUtils.lastTime is shared with every other user of TimeUtils and is
                    // updated even on a rejected click, so rapid taps keep pushing the window
                    // forward.
                    val fast = currentTimeMillis - TimeUtils.lastTime < 1000L
                    TimeUtils.lastTime = currentTimeMillis
                    fast
                }
                if (isFastClick) {
                    return
                }
                // An order can start only with the agreement box ticked; otherwise a toast is
                // shown and the dialog stays open.
                if (!binding.checkBox.isChecked) {
                    AppUtils.showToast(context, "请先同意用户协议")
                    return
                }
                // When goods is null the click does nothing, and the dialog is not dismissed
                // either.
                goods?.let {
                    val id = it.id
                    val num = item.num
                    val intent = Intent(context, OrderPrepayActivity::class.java).putExtra("boxId", id)
                    intent.putExtra("even_num", num)
                    context.startActivity(intent)
                    // The click report carries the source page, the goods id and the chosen
                    // discount's num.
                    ReportUtil.click(
                        "1",
                        "116",
                        mutableMapOf("FromPage" to fromPage, "BoxId" to it.id, "time" to item.num)
                    )
                    dismiss()
                }
            }
        }

        goods?.let {
            Glide.with(context).asBitmap().load(it.pelnoVelPreviewUrl).placeholder(R.mipmap.ds_blind_box).into(ScaledImageTarget(binding.boxImage, 0.2f))
            Glide.with(context).asBitmap().load(it.goodsPreviewUrl).placeholder(R.mipmap.ds_blind_box_goods).into(ScaledImageTarget(binding.goodsImage, 0.2f))
            ReportUtil.show(
                "1",
                "115",
                mutableMapOf("FromPage" to fromPage, "BoxId" to it.id)
            )
        }

        discounts?.let {
            // setList takes a MutableList, so the given list is cast to one.
            adapter.setList(it as MutableList<OrderDiscount>)
        }

        // The message is hidden when cashValue is zero or negative, but its text is still built
        // below.
        binding.nameText.visibility = if (cashValue > 0) View.VISIBLE else View.GONE

        // cashValue is in cents. 1500 gives "15" with no decimals, while 1550 gives "15.50". FLOOR
        // truncates any extra fraction. Grouping is off, so 123400 shows as "1234".
        // NumberFormat.getInstance uses the default locale, so the decimal separator follows it.
        val digits = if (cashValue % 100 == 0) 0 else 2
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = digits
        nf.minimumFractionDigits = digits
        nf.roundingMode = RoundingMode.FLOOR
        nf.isGroupingUsed = false
        val cash = nf.format(cashValue * 1.0 / 100)
        // canStack chooses between two wordings; both end with the formatted amount.
        binding.nameText.text =
            if (canStack) {
                "您有优惠券，使用后可再优惠" + cash + "元"
            } else {
                "您有优惠券，使用后可优惠" + cash + "元"
            }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This blocks both back-press and outside-touch cancel, so the close button or a completed
        // discount click are the only ways to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
