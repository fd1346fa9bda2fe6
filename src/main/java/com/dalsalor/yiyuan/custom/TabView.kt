/*
 * Helpers for material tabs whose custom view keeps a LayoutNewCustomTabBinding in its tag. Each
 * one first gets the binding back from the tag. It returns quietly, or falls back to a default
 * width, when the tag holds another type or a view is null. showPopText and hideActionView work as
 * a pair on the same subtitle and action views.
 */
package com.dalsalor.yiyuan.custom

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabTitle(text: String) {
    val binding = customView?.tag as? LayoutNewCustomTabBinding ?: return
    binding.titleView?.text = text
}

fun TabLayout.Tab.getTabWidth(): Int {
    val binding = customView?.tag as? LayoutNewCustomTabBinding ?: return DimensionUtils.intDpToPxWithContext(34, BTApp.getContext())
    val titleView = binding.titleView ?: return DimensionUtils.intDpToPxWithContext(34, BTApp.getContext())
    val width = titleView.measuredWidth
    // Before the first layout pass measuredWidth is 0, so a fixed 34dp is returned instead of a
    // zero width.
    return if (width <= 0) DimensionUtils.intDpToPxWithContext(34, titleView.context) else width
}

fun TabLayout.Tab.hideActionView() {
    val binding = customView?.tag as? LayoutNewCustomTabBinding ?: return
    val actionView = binding.actionView ?: return
    val horView = binding.subtitleView ?: return
    
    val margin = DimensionUtils.intDpToPxWithContext(0, horView.context)
    horView.layoutParams?.apply {
        (this as? ViewGroup.MarginLayoutParams)?.apply {
            this.marginStart = margin
            horView.layoutParams = this
        }
    }
    actionView.visibility = View.GONE
}

fun TabLayout.Tab.showPopText(popText: String) {
    val binding = customView?.tag as? LayoutNewCustomTabBinding ?: return
    val actionView = binding.actionView ?: return
    val horView = binding.subtitleView ?: return

    // The 8dp start margin puts a gap between the subtitle and the shown action view;
    // hideActionView sets it back to 0 so no gap is left.
    val margin = DimensionUtils.intDpToPxWithContext(8, horView.context)
    horView.layoutParams?.apply {
        (this as? ViewGroup.MarginLayoutParams)?.apply {
            this.marginStart = margin
            horView.layoutParams = this
        }
    }
    actionView.text = popText
    actionView.visibility = View.VISIBLE
}


fun TabLayout.Tab.setSubtitleTextColor(textColor: ColorStateList) {
    val binding = customView?.tag as? LayoutNewCustomTabBinding ?: return
    val tab = binding.subtitleView ?: return
    tab.setTextColor(textColor)
}
