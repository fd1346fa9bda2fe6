package com.dalsalor.yiyuan.custom.tabs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

/**
 * The app's tab bar: Material's TabLayout, with the tab text styling and scaling helpers the
 * screens use. Tab and OnTabSelectedListener are Material's own types.
 */
open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.google.android.material.tabs.TabLayout(context, attrs, defStyleAttr) {

    typealias Tab = com.google.android.material.tabs.TabLayout.Tab
    typealias OnTabSelectedListener = com.google.android.material.tabs.TabLayout.OnTabSelectedListener

    companion object {

        // First TextView inside the tab's view: the custom view's label, or the default label
        @JvmStatic
        fun tabText(tab: Tab): TextView? {
            tab.customView?.let { custom ->
                if (custom is TextView) return custom
                if (custom is android.view.ViewGroup) {
                    for (i in 0 until custom.childCount) {
                        val child = custom.getChildAt(i)
                        if (child is TextView) return child
                    }
                }
            }
            val view = tab.view
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TextView) return child
            }
            return null
        }

        // Selected tabs are bold, the others normal
        @JvmStatic
        fun updateTabTextStyle(tab: Tab, selected: Boolean) {
            tabText(tab)?.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        }

        @JvmStatic
        fun updateTabStyle(tab: Tab, selected: Boolean) = updateTabTextStyle(tab, selected)

        // Scales the selected tab's label up to `scale`, and the others back to 1
        @JvmStatic
        fun animateTab(tab: Tab, selected: Boolean, scale: Float, duration: Long) {
            val text = tabText(tab) ?: return
            val target = if (selected) scale else 1f
            text.animate().scaleX(target).scaleY(target).setDuration(duration).start()
            updateTabTextStyle(tab, selected)
        }

        @JvmStatic
        fun animateTabScale(tab: Tab, selected: Boolean, scale: Float, duration: Long) =
            animateTab(tab, selected, scale, duration)
    }
}
