/*
 * Horizontally scrolling row of text tabs built from a list of Item. setItems rebuilds every tab
 * inside one LinearLayout, and each tab's click goes to selectTab, which marks exactly one child
 * selected and reports its index to onTabSelectedListener.
 */
package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import com.dalsalor.yiyuan.databinding.LayoutFollowedCommunityTabBinding
import com.dalsalor.yiyuan.utils.DimensionUtils

class CommunityTabLayout(context: Context?, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    data class Item(
        val text: String,
    )

    /**
     * HorizontalScrollView accepts only one direct child, so the tabs go into this container
     * instead.
     */
    private val container = LinearLayout(context)

    var onTabSelectedListener: ((Int) -> Unit)? = null

    init {
        addView(container)
    }

    fun setItems(items: List<Item>) {
        val inflater = LayoutInflater.from(context)
        val size = items.size
        container.removeAllViews()
        items.forEachIndexed { index, item ->
            val tabBinding = LayoutFollowedCommunityTabBinding.inflate(inflater, container, true)
            tabBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the last tab has no end margin: for three items the margins are 8, 8 and 0
                // dp.
                marginEnd = DimensionUtils.intDpToPx(if (index < size - 1) 8 else 0)
            }
            tabBinding.title.text = item.text
            tabBinding.root.setOnClickListener {
                selectTab(index)
            }
        }
    }

    fun selectTab(i: Int) {
        // Reselecting the current tab does nothing and does not notify the listener; an index
        // outside the tabs throws. setItems leaves no tab selected.
        if (container[i].isSelected) return
        container.children.forEachIndexed { index, view ->
            view.isSelected = index == i
        }
        onTabSelectedListener?.invoke(i)
    }

}
