/*
 * Lays out a RecyclerView list in two sections: main items of type M, then sub items of type S
 * between a title row and a "more" row, with prompt rows when sections are empty. Each row's kind
 * is derived only from the two list sizes and loggedIn. getMainItem and getSubItem map a position
 * back to a list element through getTypeIndex. Subclasses create holders per MyItemType and bind
 * them.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 基础的[我的]项的适配器。
 *
 * 当你需要在主要项区域和附加项区域绘制特化的viewHolder时，可以继承该类。
 */
abstract class BaseMyItemAdapter<M, S> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each value is what getItemViewType returns and what toMyItemType maps back, so the values
     * must stay distinct.
     */
    enum class MyItemType(val value: Int) {
        /** 我的-主要项 */
        TYPE_MAIN_ITEM(0x01),

        /** 我的-附加项 */
        TYPE_SUB_ITEM(0x02),

        /** 主要项区域为空。 */
        TYPE_MAIN_ITEM_EMPTY_PROMPT(0x03),

        /** 主要项区域与附加项区域均为空。 */
        TYPE_ALL_ITEM_EMPTY_PROMPT(0x04),

        /** “主要项区域为空”的未登录状态。 */
        TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT(0x05),

        /** “主要项区域与附加项区域均为空”的未登录状态。 */
        TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT(0x06),

        /** 附加项的标题 */
        TYPE_SUB_ITEM_TITLE(0x07),

        /** 附加项尾部显示“更多” */
        TYPE_SUB_MORE(0x08),
    }

    /** 是否为已登录状态。若是未登录，有时需要额外显示一些提示。 */
    var loggedIn: Boolean = false
        set(value) {
            field = value
            // The whole list is redrawn because a change in login state or in either list can
            // change the type and position of every row.
            notifyDataSetChanged()
        }

    /** 我的-主要项 */
    var mainItems: List<M> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** 我的-附加项 */
    var subItems: List<S> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    final override fun getItemCount(): Int {
        // For 2 main and 3 sub items this is 0 + 2 + 1 + 3 + 1 = 7 rows: main 0–1, title 2, sub
        // 3–5, more 6. With both lists empty it counts one prompt row.
        return intArrayOf(
            if (mainItems.isEmpty()) 1 else 0, // 主要项区域为空的提示
            mainItems.size,
            if (subItems.isEmpty()) 0 else 1, // 附加项的标题
            subItems.size,
            if (subItems.isEmpty()) 0 else 1, // 附加项底部的“更多”
        ).sum()
    }

    /** 是否所有项均为主要项。 */
    fun allItemsAreMain(): Boolean {
        // True only when subItems is empty and mainItems is not; in every other case a prompt,
        // title or "more" row is present.
        val count = itemCount
        for (i in 0 until count) {
            if (getItemType(i) != MyItemType.TYPE_MAIN_ITEM) return false
        }
        return true
    }

    /** 获取index指定的项内容，若该项不是主要项则返回null。 */
    fun getMainItem(index: Int): M? {
        if (getItemType(index) != MyItemType.TYPE_MAIN_ITEM) {
            return null
        }
        val typeIndex = getTypeIndex(index)
        return mainItems[typeIndex]
    }

    /** 获取index指定的项内容，若该项不是附加项则返回null。 */
    fun getSubItem(index: Int): S? {
        if (getItemType(index) != MyItemType.TYPE_SUB_ITEM) {
            return null
        }
        // With 2 main and 3 sub items, position 4 becomes subItems[1].
        val typeIndex = getTypeIndex(index)
        return subItems[typeIndex]
    }

    final override fun getItemViewType(position: Int): Int {
        val isMainEmpty = mainItems.isEmpty()
        val isSubEmpty = subItems.isEmpty()
        // The "more" test comes first, so the last row is "more" whenever sub items exist,
        // whatever the main section holds.
        return when {

            // 底部的“更多”提示
            isSubEmpty.not() && position == itemCount - 1 -> {
                MyItemType.TYPE_SUB_MORE.value
            }

            // （两个区域均为空）单项空提示
            isMainEmpty && isSubEmpty -> {
                if (loggedIn) MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT.value
                else MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT.value
            }

            // 两个区域均不为空
            isMainEmpty.not() && isSubEmpty.not() -> {
                when {
                    (position < 0 || position >= mainItems.size).not() -> MyItemType.TYPE_MAIN_ITEM.value
                    position == mainItems.size -> MyItemType.TYPE_SUB_ITEM_TITLE.value
                    else -> MyItemType.TYPE_SUB_ITEM.value
                }
            }

            // 仅主要项区域为空
            isMainEmpty && isSubEmpty.not() -> {
                when (position) {
                    0 -> {
                        if (loggedIn) MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT.value
                        else MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT.value
                    }
                    1 -> MyItemType.TYPE_SUB_ITEM_TITLE.value
                    else -> MyItemType.TYPE_SUB_ITEM.value
                }
            }

            else -> MyItemType.TYPE_MAIN_ITEM.value
        }
    }

    /** 该方法已被实现，请勿重写。应在[createViewHolder]实现特化的viewHolder的创建。 */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent, viewType.toMyItemType())
    }

    /**
     * 创建viewHolder。因内置了类型转换，你可以使用[MyItemType]做when条件分支。
     */
    protected abstract fun createViewHolder(parent: ViewGroup, myItemType: MyItemType): RecyclerView.ViewHolder

    fun getItemType(index: Int) = getItemViewType(index).toMyItemType()

    private fun Int.toMyItemType() = try {
        // An int outside the enum's values makes !! throw; it is printed and rethrown as a
        // RuntimeException instead of mapping to a default type.
        MyItemType.values().firstOrNull { it.value == this }!!
    } catch (e: Exception) {
        e.printStackTrace()
        throw RuntimeException("viewType must be one of MyItemType.value")
    }

    /** 获取相同类型中的项的下标，例如区块为[MyItemType.TYPE_SUB_ITEM]的项，其index为1，则返回0 */
    protected fun getTypeIndex(index: Int): Int {
        // Subtracts from index each earlier row of another type, which works because each type's
        // rows sit together. In the 2 main/3 sub layout, the rows before position 4 are main,
        // main, title and sub, so the result is 4 − 3 = 1. The cost grows with index.
        val itemType = getItemType(index)
        var typeIndex = index
        for (i in 0 until index) {
            if (getItemType(i) != itemType) {
                typeIndex--
            }
        }
        return typeIndex
    }
}
