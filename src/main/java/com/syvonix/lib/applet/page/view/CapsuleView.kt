package com.syvonix.lib.applet.page.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The capsule at the top right of an applet screen: a "more" button (opens the more menu) and a
 * close button, on a rounded pill whose colours follow the page ("light" or "dark" buttons).
 */
class CapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The pill holding both buttons (its bounds are the menu button's bounding rect). */
    val buttonContainer: LinearLayout = LinearLayout(context)
    private val moreButton = createButton("\u2022\u2022\u2022")
    private val closeButton = createButton("\u2715")
    private val background = GradientDrawable()

    init {
        val dp = resources.displayMetrics.density
        background.cornerRadius = 16 * dp
        background.setStroke(Math.round(dp), Color.parseColor("#33000000"))
        buttonContainer.orientation = LinearLayout.HORIZONTAL
        buttonContainer.background = background
        buttonContainer.addView(moreButton, LinearLayout.LayoutParams(Math.round(44 * dp), Math.round(32 * dp)))
        buttonContainer.addView(closeButton, LinearLayout.LayoutParams(Math.round(44 * dp), Math.round(32 * dp)))
        addView(buttonContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = Math.round(8 * dp)
        })
        setButtonStyle("dark")
    }

    private fun createButton(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun setOnMoreButtonClickListener(listener: OnClickListener?) {
        moreButton.setOnClickListener(listener)
    }

    fun setOnCloseButtonClickListener(listener: OnClickListener?) {
        closeButton.setOnClickListener(listener)
    }

    /** "light": white buttons on a dark pill (for dark pages); anything else: dark on light. */
    fun setButtonStyle(style: String?) {
        val light = style == "light"
        val textColor = if (light) Color.WHITE else Color.BLACK
        moreButton.setTextColor(textColor)
        closeButton.setTextColor(textColor)
        background.setColor(if (light) Color.parseColor("#40000000") else Color.parseColor("#99FFFFFF"))
    }

    /** Which of the two buttons show. */
    fun setButtonVisibility(moreVisible: Boolean, closeVisible: Boolean) {
        moreButton.visibility = if (moreVisible) VISIBLE else GONE
        closeButton.visibility = if (closeVisible) VISIBLE else GONE
    }

    /**
     * [floating]: the capsule floats over the page (no own background row); [opaque]: the pill
     * is drawn, otherwise it is see-through.
     */
    fun setStyle(floating: Boolean, opaque: Boolean) {
        setBackgroundColor(Color.TRANSPARENT)
        buttonContainer.background = if (opaque || floating) background else null
    }

    /** Shows or hides the capsule, at once or with a short fade ([animate]). */
    fun setVisibleState(visible: Boolean, animate: Boolean) {
        val target = if (visible) 1f else 0f
        if (animate) {
            if (visible) visibility = VISIBLE
            animate().alpha(target).setDuration(150).withEndAction {
                if (!visible) visibility = GONE
            }.start()
        } else {
            alpha = target
            visibility = if (visible) VISIBLE else GONE
        }
    }

    fun show() = setVisibleState(true, false)

    fun hide() = setVisibleState(false, false)

    fun isCapsuleShown(): Boolean = visibility == View.VISIBLE
}
