/*
 * Attaches tab-selection listeners that restyle a tab's label. On select, the first TextView child
 * of the tab's view gets the selected size in bold; on unselect, it gets the unselected size in
 * normal weight. The same logic is written once for the app's own TabLayout and once for the
 * Material TabLayout. The methods style nothing themselves, so labels change only inside the
 * selection callbacks, and reselecting does nothing.
 */
package com.dalsalor.yiyuan.utils

import android.graphics.Typeface
import android.widget.TextView
import com.dalsalor.yiyuan.custom.tabs.TabLayout

object TabStyleUtils {

    fun applyCustomTabTextStyles(tabLayout: TabLayout, selectedTextSize: Float, unselectedTextSize: Float) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.view ?: return
                // Only direct children are searched, and the loop stops at the first TextView, so
                // a nested label is never found and a later TextView is left alone.
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        // setTextSize(Float) uses the scaled-pixel unit, so the sizes passed in
                        // are treated as sp.
                        child.setTextSize(selectedTextSize)
                        // defaultFromStyle gives the default font family, so any custom font set
                        // on the label is replaced by the default bold or normal face.
                        child.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        break
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.view ?: return
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        child.setTextSize(unselectedTextSize)
                        child.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        break
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Applies the same styling as applyCustomTabTextStyles, written against the Material
     * TabLayout's listener and Tab types.
     */
    fun applyMaterialTabTextStyles(tabLayout: com.google.android.material.tabs.TabLayout, selectedTextSize: Float, unselectedTextSize: Float) {
        tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                val view = tab?.view ?: return
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        child.setTextSize(selectedTextSize)
                        child.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        break
                    }
                }
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                val view = tab?.view ?: return
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (child is TextView) {
                        child.setTextSize(unselectedTextSize)
                        child.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        break
                    }
                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })
    }
}
