// Stand-in for the shaded wheel-picker library's LinkagePickerView (externallib.wheel; the library
// is not served): two or three WheelViews where each wheel's items follow the item chosen on the
// wheel before it (date/time, regions). Only the calls the applet pickers make.
package com.syvonix.lib.applet.externallib.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import format.ValueFormatter
import v8.WheelItemProvider
import v8.WheelLinkedProvider

open class LinkagePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val linkage1WheelView = WheelView(context)
    val linkage2WheelView = WheelView(context)
    val linkage3WheelView = WheelView(context)
    private val wheels = listOf(linkage1WheelView, linkage2WheelView, linkage3WheelView)

    init {
        orientation = HORIZONTAL
        for (wheel in wheels) {
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    val linkage1SelectedItem: Any? get() = linkage1WheelView.selectedItem
    val linkage2SelectedItem: Any? get() = linkage2WheelView.selectedItem

    /** Two wheels: the second shows provider.getItems(first wheel). */
    fun setTwoLevelData(data: List<*>?, provider: WheelItemProvider) {
        linkage3WheelView.visibility = GONE
        linkage1WheelView.setOnItemSelectedListener { first, _ ->
            linkage2WheelView.setData(provider.getItems(first))
        }
        linkage1WheelView.setData(data)
        linkage2WheelView.setData(provider.getItems(linkage1WheelView))
    }

    /** Three wheels: the second follows the first, the third follows the first two. */
    fun setThreeLevelData(data: List<*>?, provider: WheelLinkedProvider) {
        linkage3WheelView.visibility = VISIBLE
        linkage1WheelView.setOnItemSelectedListener { first, _ ->
            linkage2WheelView.setData(provider.getItems(first))
            linkage3WheelView.setData(provider.getLinkedItems(first, linkage2WheelView))
        }
        linkage2WheelView.setOnItemSelectedListener { second, _ ->
            linkage3WheelView.setData(provider.getLinkedItems(linkage1WheelView, second))
        }
        linkage1WheelView.setData(data)
        linkage2WheelView.setData(provider.getItems(linkage1WheelView))
        linkage3WheelView.setData(provider.getLinkedItems(linkage1WheelView, linkage2WheelView))
    }

    /** Selects on the first and second wheels (the second after it was refilled), by object or text. */
    fun setSelectedItems(first: Any?, second: Any?, byText: Boolean) {
        linkage1WheelView.setSelectedItem(first, byText)
        linkage2WheelView.setSelectedItem(second, byText)
    }

    /** Selects by position on each wheel, in order (each later wheel after it was refilled). */
    fun setSelectedPositions(first: Int, second: Int, third: Int) {
        linkage1WheelView.setSelectedPosition(first)
        linkage2WheelView.setSelectedPosition(second)
        linkage3WheelView.setSelectedPosition(third)
    }

    fun setTextFormatter(formatter: ValueFormatter?) = wheels.forEach { it.setTextFormatter(formatter) }
    fun setAutoFitTextSize(autoFit: Boolean) = wheels.forEach { it.setAutoFitTextSize(autoFit) }
    fun setVisibleItems(count: Int) = wheels.forEach { it.setVisibleItems(count) }
    fun setTextSize(sp: Float) = wheels.forEach { it.setTextSize(sp) }
    fun setCurved(curved: Boolean) = wheels.forEach { it.setCurved(curved) }
    fun setSelectedTextColorRes(colorRes: Int) = wheels.forEach { it.setSelectedTextColorRes(colorRes) }
    fun setNormalTextColorRes(colorRes: Int) = wheels.forEach { it.setNormalTextColorRes(colorRes) }
    fun setShowDivider(show: Boolean) = wheels.forEach { it.setShowDivider(show) }
    fun setDividerColorRes(colorRes: Int) = wheels.forEach { it.setDividerColorRes(colorRes) }
    fun setDividerHeight(height: Float) = wheels.forEach { it.setDividerHeight(height) }
    fun setLineSpacing(spacing: Float) = wheels.forEach { it.setLineSpacing(spacing) }
}
