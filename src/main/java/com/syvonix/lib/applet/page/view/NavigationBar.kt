package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The navigation bar of an applet page: back and home buttons at the left, the title (with a
 * loading spinner) in the middle, and room for the capsule at the right. Its style is "default"
 * (shown), "custom" (the page draws its own) or "hide".
 */
class NavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val dp = resources.displayMetrics.density
    private val leftButtons = LinearLayout(context)
    private val backButton = createButton("\u2039", 24f)
    private val homeButton = createButton("\u2302", 18f)
    private val titleView = TextView(context)
    private val loadingView = ProgressBar(context)
    private var capsuleView: View? = null
    private var adaptToCapsule = false
    private var navigationStyle = "default"

    init {
        leftButtons.orientation = LinearLayout.HORIZONTAL
        leftButtons.addView(backButton, LinearLayout.LayoutParams(Math.round(40 * dp), LayoutParams.MATCH_PARENT))
        leftButtons.addView(homeButton, LinearLayout.LayoutParams(Math.round(40 * dp), LayoutParams.MATCH_PARENT))
        homeButton.visibility = GONE
        addView(leftButtons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))

        val center = LinearLayout(context)
        center.orientation = LinearLayout.HORIZONTAL
        center.gravity = Gravity.CENTER
        center.addView(loadingView, LinearLayout.LayoutParams(Math.round(16 * dp), Math.round(16 * dp)).apply {
            marginEnd = Math.round(6 * dp)
        })
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.maxLines = 1
        center.addView(titleView)
        addView(center, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        loadingView.visibility = GONE
        minimumHeight = Math.round(44 * dp)
        setTitleTextColor(Color.BLACK)
        setLeftBtnColor(Color.BLACK)
    }

    private fun createButton(text: String, sizeSp: Float) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setTitle(title: String?) {
        titleView.text = title.orEmpty()
    }

    fun setTitleTextColor(color: Int) {
        titleView.setTextColor(color)
    }

    /** The colour of the back and home buttons (animated as "leftBtnColor"). */
    fun setLeftBtnColor(color: Int) {
        backButton.setTextColor(color)
        homeButton.setTextColor(color)
    }

    fun setOnLeftButtonClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
    }

    fun setOnHomeButtonClickListener(listener: OnClickListener?) {
        homeButton.setOnClickListener(listener)
    }

    fun setLeftButtonVisible(visible: Boolean) {
        backButton.visibility = if (visible) VISIBLE else GONE
    }

    fun hideBackButton() = setLeftButtonVisible(false)

    /** Shows the back button, in [color] when given. */
    fun showBackButton(context: Context, color: Int?) {
        color?.let { setLeftBtnColor(it) }
        setLeftButtonVisible(true)
    }

    /** Back and home button visibility and the buttons' colour; a null leaves that part as it is. */
    fun updateButtons(backVisible: Boolean?, homeVisible: Boolean?, color: Int?) {
        backVisible?.let { setLeftButtonVisible(it) }
        homeVisible?.let { homeButton.visibility = if (it) VISIBLE else GONE }
        color?.let { setLeftBtnColor(it) }
    }

    fun showLoading() {
        loadingView.visibility = VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = GONE
    }

    /** The bar leaves room at its right for the capsule (its title stays clear of it). */
    fun setAdaptToCapsule(adapt: Boolean) {
        adaptToCapsule = adapt
        updateCapsulePadding()
    }

    /** The capsule the bar leaves room for; [anchor] is the view it is laid out against, if any. */
    fun setCapsuleView(capsuleView: View?, anchor: View?) {
        this.capsuleView = capsuleView
        updateCapsulePadding()
    }

    private fun updateCapsulePadding() {
        val end = if (adaptToCapsule && capsuleView != null) Math.round(96 * dp) else 0
        setPadding(paddingLeft, paddingTop, end, paddingBottom)
    }

    fun getNavigationStyle(): String = navigationStyle

    fun setNavigationStyle(style: String) {
        navigationStyle = style
    }
}
