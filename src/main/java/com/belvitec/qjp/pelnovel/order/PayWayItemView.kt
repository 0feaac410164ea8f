/*
 * Builds one selectable pay option row. It inflates its layout into itself, reads name, logo,
 * channel and initial selection from PayWayViewAttrs, and toggles its checkbox on row clicks. The
 * host screen assigns payWaySelectChangedListener.
 */
package com.belvitec.qjp.pelnovel.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.order.pay.PayWayCheckedListener
import app.util.AppUtils

import com.belvitec.qjp.pelnovel.R

class PayWayItemView @JvmOverloads  constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0 ): RelativeLayout(context, attrs, defStyleAttr) {
    val ivPayLogo: ImageView
    val tvPayName: TextView
    val cbPaySelect: CheckBox
    var payWayChannel: Int =0
    var payWaySelectChangedListener: ((Boolean)->Unit)?=null
    init {
        // With attachToRoot true the result is this view, so the lookups below search its
        // children.
        val view = LayoutInflater.from(context).inflate(R.layout.pay_way_item_view, this, true)
        ivPayLogo=view.findViewById(R.id.ivPayLogo)
        tvPayName=view.findViewById(R.id.tvPayName)
        cbPaySelect=view.findViewById(R.id.cbPaySelect)
        cbPaySelect.setOnCheckedChangeListener(PayWayCheckedListener(this))
        // Throttled row clicks flip the checkbox, which then goes through the checked listener.
        AppUtils.throttleClick(this){
            cbPaySelect.isChecked = !cbPaySelect.isChecked
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.PayWayViewAttrs)
        val payName = array.getString(R.styleable.PayWayViewAttrs_pay_name)
        payWayChannel = array.getInt(R.styleable.PayWayViewAttrs_pay_way, 0)
        val logoId = array.getResourceId(R.styleable.PayWayViewAttrs_pay_logo, 0)
        val selected = array.getBoolean(R.styleable.PayWayViewAttrs_is_select, false)

        // The checked listener is already attached, so an is_select of true passes through it
        // during construction.
        cbPaySelect.isChecked = selected
        tvPayName.text = payName
        ivPayLogo.setImageResource(logoId)
        // Recycled only after every attribute has been read.
        array.recycle()

    }

    companion object {
        const val defaultValue = 0
    }
}
