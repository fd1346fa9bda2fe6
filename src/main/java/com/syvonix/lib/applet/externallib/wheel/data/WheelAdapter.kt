/*
 * Turns the items of its WheelDataSource into display text for a wheel, and maps values back to
 * positions. Text comes from formatItem, which tries the ValueFormatter first, then the formatter
 * function, then toString. Lookups ask the optional index finder before scanning the active items
 * in order. Callers set currentIndex, and getCurrentItem reads from it.
 */
package com.syvonix.lib.applet.externallib.wheel.data

import format.ValueFormatter

internal open class WheelAdapter<T>(data: List<T>?) : WheelDataSource<T>(data) {

    var currentIndex = 0

    private var formatter: ((Any?) -> String?)? = null

    private var stringConverter: ValueFormatter? = null

    private var indexFinder: ((WheelAdapter<*>, Any?) -> Int?)? = null

    private var changeCallback: Callback? = null

    interface Callback {
        fun onChanged()
    }

    fun setFormatter(formatter: ((Any?) -> String?)?) {
        this.formatter = formatter
    }

    fun setStringConverter(converter: ValueFormatter?) {
        stringConverter = converter
    }

    fun setIndexFinder(finder: ((WheelAdapter<*>, Any?) -> Int?)?) {
        indexFinder = finder
    }

    fun setWheelListener(listener: WheelListener?) {
        // The listener is ignored.
    }

    fun setChangeCallback(callback: Callback?) {
        changeCallback = callback
    }

    open fun getItemText(index: Int): String {
        val count = getActiveCount()
        if (count == 0) {
            return ""
        }
        return if (getUseFullData()) {
            // With full data the index wraps in both directions: with a count of 5, index -1 gives
            // ((-1 % 5) + 5) % 5 = 4, and index 7 gives 2.
            formatItem(getItem(((index % count) + count) % count))
        } else {
            // Without full data, indexes outside the active items show as empty text instead of
            // wrapping.
            if (index in 0 until count) {
                formatItem(getItem(index))
            } else {
                ""
            }
        }
    }

    fun <V> getCurrentItem(): V? {
        changeCallback?.onChanged()
        return getItemAs(currentIndex)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> getItemAs(index: Int): V? {
        // The as? cast returns null for an item of another type instead of throwing.
        return getItem(index) as? V
    }

    fun indexOfItem(item: Any?, byText: Boolean): Int {
        val count = activeItems.size
        for (index in 0 until count) {
            if (
                    if (byText) getItemText(index) == item else activeItems[index] == item
            ) return index
        }
        return -1
    }

    fun findIndexOfItem(item: Any?, byText: Boolean): Int {
        // If the finder returns null, the lookup falls back to the linear scan.
        return indexFinder?.invoke(this, item) ?: indexOfItem(item, byText)
    }

    open fun formatItem(item: Any?): String {
        return stringConverter?.format(item)
            ?: formatter?.invoke(item)
            ?: item?.toString()
            ?: ""
    }
}
