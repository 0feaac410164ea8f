/*
 * Shows one box page built from an optional item passed through the fragment arguments. It loads
 * the cover and goods images and starts a vertical animation on the goods image. A tap on either
 * image is reported, then opens the detail page only when hideOpenLogo is false. Create it through
 * getInstance, because onCreateView reads the item back from the arguments before onViewCreated
 * uses it.
 */
package com.belvitec.qjp.pelnovel.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AnimationUtil
import com.belvitec.qjp.pelnovel.databinding.FragmentHomePelnoVelViewBinding
import com.belvitec.qjp.pelnovel.extend.click

class HomePelnoVelViewFragment : BaseFragment() {
    private lateinit var binding: FragmentHomePelnoVelViewBinding

    private var boxItem: GoodsInPelnoVelData? = null

    companion object {
        /**
         * With a null item no arguments are set, so boxItem stays null: no images are loaded and
         * taps send only the report.
         */
        fun getInstance(boxItem: GoodsInPelnoVelData? = null): BaseFragment {
            val f = HomePelnoVelViewFragment()
            boxItem?.let { item ->
                val args = Bundle()
                // The key must match the one read in onCreateView.
                args.putParcelable("boxItem", item)
                f.arguments = args
            }
            return f
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomePelnoVelViewBinding.inflate(inflater, container, false)
        arguments?.run {
            // Read before onViewCreated runs, which needs boxItem already set.
            boxItem = getParcelable("boxItem")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animations = valueAnimations

        // The animation is added to the shared valueAnimations list whether or not an item exists.
        animations.add(AnimationUtil.translationYAnimation(binding.goodsImageView))
        boxItem?.let { boxItem ->
            // 封面
            Glide.with(this)
                    .load(boxItem.pelnoVelPreviewUrl)
                    .placeholder(R.mipmap.ds_blind_box)
                    .into(binding.boxImageView)

            // 商品
            Glide.with(this)
                    .load(boxItem.goodsPreviewUrl)
                    .placeholder(R.mipmap.ds_blind_box_goods)
                    .into(binding.goodsImageView)

            // 隐藏拆盲盒按钮
            if (!boxItem.hideOpenLogo) {
                // The same hideOpenLogo flag also decides in addImageViewClick whether a tap
                // navigates, so a hidden logo means a tap only reports.
                binding.boxSeeLogoImageView.visibility = View.VISIBLE
            } else {
                binding.boxSeeLogoImageView.visibility = View.GONE
            }
        }

        // 设置视图点击事件
        binding.boxImageView.click {
            addImageViewClick()
        }
        binding.goodsImageView.click {
            addImageViewClick()
        }
    }

    private fun addImageViewClick() {
        // The report is sent on every tap, with a null BoxId when there is no item, before the
        // navigation check.
        ReportUtil.reportClickEvent("2", "9", hashMapOf("BoxId" to boxItem?.id))
        boxItem?.let {
            if (!it.hideOpenLogo) {
                PageRoute.startPelnoVelDetailPage(context, it.id)
            }
        }
    }

}
