/*
 * Shows one goods entry as a pager page. newInstance stores the entry in arguments under
 * "boxItem", and onCreateView reads it back into goodsItem. Because onCreateView runs first,
 * onViewCreated can then start the bobbing animation, pass the entry to HomeBoxPreviewRunnable
 * through AppUtils.runAsync, and send clicks on two images to openPelnoVelDetail. That helper
 * reports the click and, unless hideOpenLogo is set, opens PelnoVelDetailActivity with the entry
 * id.
 */
package app.pelnovel.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pelnovel.web.AnimatedFragment
import app.report.ReportUtil
import app.ui.binding.FourImageBinding
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class PelnoVelGoodsFragment : AnimatedFragment() {
    companion object {
        @JvmStatic
        fun newInstance(goods: GoodsInPelnoVelData?): AnimatedFragment {
            return PelnoVelGoodsFragment().apply {
                // With a null entry no arguments are set, so goodsItem stays null: no preview runs
                // and clicks open nothing.
                if (goods != null) {
                    arguments = Bundle().apply {
                        putParcelable("boxItem", goods)
                    }
                }
            }
        }

        fun PelnoVelGoodsFragment.openPelnoVelDetail() {
            // The report is sent before the null and hideOpenLogo checks, so it is sent even when
            // no screen opens.
            ReportUtil.reportClick(
                "2", "9",
                hashMapOf(
                    "BoxId" to goodsItem?.id
                )
            )
            goodsItem?.let {
                // This return leaves openPelnoVelDetail, since let is inline.
                if (it.hideOpenLogo) return
                val intent = Intent(context, PelnoVelDetailActivity::class.java)
                intent.putExtra("boxId", it.id)
                intent.putExtra("from", "2")
                context?.startActivity(intent)
            }
        }
    }

    var goodsItem: GoodsInPelnoVelData? = null

    lateinit var binding: FourImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FourImageBinding.inflate(inflater, container, false)
        arguments?.let {
            goodsItem = it.getParcelable("boxItem")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.imageView3.clearAnimation()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Moves imageView4 from 0 to 20 pixels down over 1200 ms and back, without end; the
        // animator is kept in the inherited animators list.
        val animator2 = ObjectAnimator.ofFloat(binding.imageView4, "translationY", 0f, 20f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 1200
        }
        animator2.start()
        animators.add(animator2)
        goodsItem?.let {
            AppUtils.runAsync(HomeBoxPreviewRunnable(this, it))
        }
        binding.imageView1.click {
            openPelnoVelDetail()
        }
        binding.imageView4.click {
            openPelnoVelDetail()
        }
    }

}
