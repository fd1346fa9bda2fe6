/*
 * Keeps a tracking map in each View's tag and resolves a key by walking up through parent views,
 * so the nearest node that declares the key wins.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import android.view.View
import com.norteria.kapaiougdt00.R

fun View.setTrackNode(value: Map<*, *>?) {
    setTag(R.id.track_node, value)
}

fun View.getTrackNode(): Map<*, *>? {
    return getTag(R.id.track_node) as? Map<*, *>
}

/**
 * 向上查找埋点值
 */
fun View.findTrackValue(key: String): Any? {
    var current: View? = this
    while (current != null) {
        val node = current.getTrackNode()
        // The check uses containsKey, so a key mapped to null stops the walk and returns null.
        if (node != null && node.containsKey(key)) {
            return node[key]
        }
        current = current.parent as? View
    }
    return null
}
