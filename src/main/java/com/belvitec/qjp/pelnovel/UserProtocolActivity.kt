/*
 * Displays the user agreement under a toolbar. It inflates activity_user_protocol and wraps its
 * toolbar and text view in a ToolbarTitleBinding. It then applies a white status bar through
 * BaseActivity.setStatusBarColor. The toolbar's navigation click goes to a BackClickListener that
 * holds this activity, and the agreement text comes from the user_arrangement string resource.
 */
package com.belvitec.qjp.pelnovel

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelnovel.BackClickListener
import app.ui.binding.ToolbarTitleBinding
import com.google.android.material.appbar.MaterialToolbar
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class UserProtocolActivity : BaseActivity() {
    lateinit var binding:ToolbarTitleBinding
    companion object{
        const val defaultFlag=0
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_user_protocol, null, false)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.topToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topToolbar))
        val titleText = view.findViewById<TextView>(R.id.user_content_tv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.user_content_tv))
        // The layout root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        binding= ToolbarTitleBinding(layout, toolbar, titleText)
        setContentView(layout)
        setStatusBarColor(R.color.white)

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))

        // The string resource is parsed as HTML, so its markup becomes styled spans rather than
        // literal text.
        binding.textView.text= Html.fromHtml(getString(R.string.user_arrangement))

    }

}
