/*
 * Reuses byte buffers wrapped in PooledBytes. obtain takes a recycled buffer of exactly the
 * requested size or allocates a new one, and release moves a tracked buffer back to the recycled
 * list. Each byte counter moves with its list, and logState reports both.
 */
package com.syvonix.lib.applet.media.transform

import com.syvonix.lib.applet.modules.log.FLog
import java.util.LinkedList

class ByteArrayPool {
    companion object {
        private val TAG = ByteArrayPool::class.java.simpleName
    }

    class PooledBytes(
        val bytes: ByteArray,
        var inUse: Boolean = false,
        var pinned: Boolean = false
    )

    var inUseBytes: Long = 0
    private val inUse = LinkedList<PooledBytes>()
    var recycledBytes: Long = 0L
    private val recycled = LinkedList<PooledBytes>()

    /**
     * Pinned buffers never enter the in-use list, so release ignores them and they never return to
     * the pool.
     */
    fun obtain(size: Int, pinned: Boolean): PooledBytes {
        // find pooled objects
        val recycledObj = recycled.find { p ->
            p.bytes.size == size
        }?.let { r ->
            recycled.remove(r)
            recycledBytes -= r.bytes.size
            r
        }

        val obj = recycledObj ?: PooledBytes(ByteArray(size))
        obj.pinned = pinned

        if (!obj.pinned) {
            obj.inUse = true
            inUse.add(obj)
            inUseBytes += obj.bytes.size
        }

        return obj
    }

    fun release(stfBytes: PooledBytes) {
        if (stfBytes.pinned) {
            return
        }

        // A buffer that was already released is no longer in use, so releasing it a second time
        // changes nothing.
        if (!stfBytes.inUse) {
            return
        }

        inUse.remove(stfBytes)
        inUseBytes -= stfBytes.bytes.size
        stfBytes.inUse = false

        recycled.add(stfBytes)
        recycledBytes += stfBytes.bytes.size
    }

    /**
     * Only drops the pool's references; buffers still held by callers keep their data but are no
     * longer tracked.
     */
    fun clear() {
        inUse.clear()
        inUseBytes = 0

        recycled.clear()
        recycledBytes = 0
    }

    fun logState() {
        FLog.d(TAG, "showLog " +
            "InUsing(${inUse.size} - ${ByteSizeFormatter.format(inUseBytes)}) " +
            "Recycled(${recycled.size} - ${ByteSizeFormatter.format(recycledBytes)})")
    }

}
