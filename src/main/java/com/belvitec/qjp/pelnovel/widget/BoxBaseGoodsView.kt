package com.belvitec.qjp.pelnovel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

/**
 * Cards of a multi-item box result, [count] cards in rows of [columns]; getGoods hands out the
 * cards one by one in order for flipping.
 */
abstract class BoxBaseGoodsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, count: Int, columns: Int) :
    GridLayout(context, attrs, defStyleAttr) {
    val cards = List(count) { GoodsCardView(context) }
    private var next = 0

    init {
        columnCount = columns
        cards.forEach { addView(it) }
    }

    fun setData(items: List<GoodsItemData>) {
        cards.forEachIndexed { i, card -> card.setData(items.getOrNull(i)) }
        next = 0
    }

    fun getGoods(): GoodsCardView? = cards.getOrNull(next++)
}

class BoxTwoGoodsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BoxBaseGoodsView(context, attrs, defStyleAttr, 2, 2)

class BoxFiveGoodsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BoxBaseGoodsView(context, attrs, defStyleAttr, 5, 3)

class BoxTenGoodsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BoxBaseGoodsView(context, attrs, defStyleAttr, 10, 5)
