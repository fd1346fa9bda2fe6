/*
 * Holds the full item list and an optional inclusive sub-range copied from it, and switches reads
 * between the two. The range is used only while it is set and useFullData is false. Count, item
 * lookup and activeItems all follow that same rule, so they always agree on which list is active.
 */
package com.syvonix.lib.applet.externallib.wheel.data

internal abstract class WheelDataSource<T>(data: List<T>? = null) {
    protected val items: MutableList<T> = mutableListOf()

    val rangeDataList: MutableList<T> by lazy { mutableListOf<T>() }

    private var useFullData = false

    private var rangeSet = false

    init {
        if (data != null) {
            replaceItems(data)
        }
    }

    fun getUseFullData(): Boolean {
        return useFullData
    }

    fun setUseFullData(usedToFixData: Boolean) {
        useFullData = usedToFixData
    }

    /**
     * Both bounds are inclusive, so with 10 items setRange(2, 4) copies items 2, 3 and 4. Any
     * negative, reversed or out-of-range bound clears the range, and reads then fall back to the
     * full list.
     */
    fun setRange(start: Int, end: Int) {
        if (start < 0 || end < 0 || start > end) {
            rangeSet = false
            rangeDataList.clear()
            return
        }
        if (!isValidIndex(start, items) || !isValidIndex(end, items)) {
            rangeSet = false
            rangeDataList.clear()
            return
        }
        rangeSet = true
        rangeDataList.clear()
        // The range is a copy, and a later replaceItems does not rebuild it.
        for (index in start..end) {
            rangeDataList.add(items[index])
        }
    }

    fun getItemCount(): Int {
        return items.size
    }

    fun getActiveCount(): Int {
        return if (!useFullData && rangeSet) {
            rangeDataList.size
        } else {
            items.size
        }
    }

    /**
     * An index outside the active list returns null and does not throw.
     */
    fun getItem(index: Int): T? {
        return if (useFullData || !rangeSet) {
            if (isValidIndex(index, items)) items[index] else null
        } else {
            if (isValidIndex(index, rangeDataList)) rangeDataList[index] else null
        }
    }

    fun replaceItems(data: List<T>) {
        items.clear()
        items += data
    }

    fun isValidIndex(index: Int, dataList: List<T>): Boolean {
        if (dataList.isEmpty()) {
            return false
        }
        val size = dataList.size
        return index in 0 until size
    }

    val activeItems: List<T>
        get() =
            if (!useFullData && rangeSet) {
                rangeDataList
            } else items
}
