// Stand-in for the shaded wheel-picker library's WheelView (externallib.wheel; the library is not
// served): a scrolling single-column picker, here on android.widget.NumberPicker. Only the calls
// the applet pickers make; style setters that NumberPicker cannot show change nothing.
package com.syvonix.lib.applet.externallib.wheel

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import format.ValueFormatter

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val picker = NumberPicker(context).apply {
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }
    private var data: List<Any?> = emptyList()
    private var formatter: ValueFormatter? = null
    private var onSelected: ((WheelView, Int) -> Unit)? = null

    init {
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        picker.setOnValueChangedListener { _, _, newVal -> onSelected?.invoke(this, newVal) }
    }

    val selectedPosition: Int
        get() = if (data.isEmpty()) -1 else picker.value

    val selectedItem: Any?
        get() = data.getOrNull(selectedPosition)

    fun setData(list: List<*>?) {
        data = list?.toList() ?: emptyList()
        refresh(0)
    }

    fun setTextFormatter(formatter: ValueFormatter?) {
        this.formatter = formatter
        refresh(picker.value)
    }

    fun getItemText(index: Int): String {
        val item = data.getOrNull(index)
        return formatter?.format(item) ?: item?.toString() ?: ""
    }

    private fun refresh(keep: Int) {
        picker.displayedValues = null
        if (data.isEmpty()) {
            picker.minValue = 0
            picker.maxValue = 0
            picker.displayedValues = arrayOf("")
            return
        }
        picker.minValue = 0
        picker.maxValue = data.size - 1
        picker.displayedValues = Array(data.size) { getItemText(it) }
        picker.value = keep.coerceIn(0, data.size - 1)
    }

    fun setSelectedPosition(position: Int) {
        if (data.isEmpty()) return
        val index = position.coerceIn(0, data.size - 1)
        if (picker.value != index) {
            picker.value = index
            onSelected?.invoke(this, index)
        }
    }

    /**
     * Selects an item: the same object, or (byText) the item whose text is the given text — or,
     * for labels with a unit ("08时"), whose leading number equals the given number.
     */
    fun setSelectedItem(item: Any?, byText: Boolean) {
        val index = if (byText) indexOfText(item?.toString()) else data.indexOf(item)
        if (index >= 0) setSelectedPosition(index)
    }

    private fun indexOfText(text: String?): Int {
        text ?: return -1
        data.indices.firstOrNull { getItemText(it) == text }?.let { return it }
        val number = text.trim().toIntOrNull() ?: return -1
        return data.indices.firstOrNull { getItemText(it).takeWhile(Char::isDigit).toIntOrNull() == number } ?: -1
    }

    fun setOnItemSelectedListener(listener: ((WheelView, Int) -> Unit)?) {
        onSelected = listener
    }

    fun setTextSize(sp: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        }
    }

    fun setSelectedTextColorRes(colorRes: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /** NumberPicker draws all rows in one colour; the selected colour wins. */
    fun setNormalTextColorRes(colorRes: Int) = Unit

    fun setDividerColorRes(colorRes: Int) = Unit

    /** NumberPicker has its own look: the wheel settings below change nothing. */
    fun setVisibleItems(count: Int) = Unit

    fun setCurved(curved: Boolean) = Unit

    fun setAutoFitTextSize(autoFit: Boolean) = Unit

    fun setLineSpacing(spacing: Float) = Unit

    fun setDividerHeight(height: Float) = Unit

    fun setShowDivider(show: Boolean) = Unit
}
