/*
 * Sets the text colour of a tab whose custom view keeps a LayoutCustomTabBinding in its tag, and
 * does nothing otherwise.
 */
package com.dalsalor.yiyuan.custom

import android.content.res.ColorStateList
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.tabs.TabLayout

/**
 * 设置自定义tab 字体颜色
 */
fun TabLayout.Tab.setTabTextColor(textColor: ColorStateList) {
    val binding = customView?.tag as? LayoutCustomTabBinding ?: return
    val tab = binding.textView ?: return
    tab.setTextColor(textColor)
}
