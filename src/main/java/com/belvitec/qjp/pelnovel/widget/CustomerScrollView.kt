package com.belvitec.qjp.pelnovel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The home page's scroll container. */
class CustomerScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
