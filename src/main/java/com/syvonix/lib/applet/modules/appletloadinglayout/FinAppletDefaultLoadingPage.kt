/*
 * Builds the default loading and failure views in code instead of inflating layouts. The base
 * class's lazy loadingLayout and failureLayout call createLoadingLayout and createFailureLayout,
 * and this class overrides both. The view fields are made when the page is constructed and outlive
 * the layouts, so onUpdate and onLoadingFailure can fill them in before or after either layout is
 * first shown.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.imageloader.ImageLoader

/**
 * The loading page used when the host gives none: the applet's icon and name over a spinner, and
 * a title and message when loading fails. Its views are built in code.
 */
class FinAppletDefaultLoadingPage(context: Context) : IFinAppletLoadingPage(context) {

    private val titleView = TextView(context).apply {
        textSize = 16f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
    }

    private val avatarView = ImageView(context)

    private val failureTitleView = TextView(context).apply {
        id = R.id.tvAppName
        textSize = 16f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
    }

    private val failureDescView = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.GRAY)
        gravity = Gravity.CENTER
    }

    /**
     * Zero is never inflated, because the two create methods below are overridden and skip
     * inflation.
     */
    override fun getLoadingLayoutRes(): Int = 0

    override fun getFailureLayoutRes(): Int = 0

    override fun createLoadingLayout(): View = column().apply {
        // Converts 64 dp to pixels; at density 2.0 the icon is 128 by 128 px.
        val size = (64 * resources.displayMetrics.density).toInt()
        addView(avatarView, LinearLayout.LayoutParams(size, size))
        addView(titleView)
        addView(ProgressBar(context))
    }

    override fun createFailureLayout(): View = column().apply {
        addView(failureTitleView)
        addView(failureDescView)
    }

    override fun onUpdate(title: String, avatar: String) {
        titleView.text = title
        // A blank avatar starts no load, and the view keeps whatever image it already shows.
        if (avatar.isNotBlank()) {
            ImageLoader.get(context).load(avatar, avatarView)
        }
    }

    override fun onLoadingFailure(title: String, desc: String) {
        failureTitleView.text = title
        failureDescView.text = desc
    }

    /**
     * Changes only the message and leaves the failure title as it was.
     */
    override fun onLoadingFailure(desc: String) {
        failureDescView.text = desc
    }

    private fun column() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
    }
}
