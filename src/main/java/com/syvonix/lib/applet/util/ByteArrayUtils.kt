/*
 * Joins byte arrays and cuts one into fixed-size chunks. merge copies both inputs into a new
 * array, split undoes a merge into equal parts, and mergeAll folds merge over an array of parts
 * that may hold nulls.
 */
package com.syvonix.lib.applet.util

import kotlin.math.ceil

fun ByteArray.merge(another: ByteArray): ByteArray {
    val lSize: Int = this.size
    val rSize: Int = another.size
    val totalSize: Int = lSize + rSize
    val resultBytes = ByteArray(totalSize)
    System.arraycopy(this, 0, resultBytes, 0, lSize)
    System.arraycopy(another, 0, resultBytes, lSize, rSize)
    return resultBytes
}

fun ByteArray.split(size: Int): Array<ByteArray> {
    var totalSize = this.size
    // The last slice holds the remainder: 10 bytes with size 4 gives ceil(2.5) = 3 slices of 4, 4
    // and 2 bytes.
    val count = ceil(totalSize.toDouble() / size).toInt()
    var out = arrayOf<ByteArray>()
    for (i in 0 until count) {
        val sliceStart = i * size
        val sliceEnd = (sliceStart + size).let { if (it > totalSize) totalSize else it }
        val slice = copyOfRange(sliceStart, sliceEnd)
        out = out + slice
    }
    return out
}

fun Array<ByteArray?>.mergeAll(): ByteArray? {
    val size = this.size
    if (size == 0) {
        return null
    }
    if (size == 1) {
        // A single element is returned as is, not copied, and may be null.
        return this[0]
    }
    var result = this[0]
    for (index in 1 until size) {
        // null elements are skipped; once the result is null it stays null
        if (this[index] == null) {
            continue
        }
        result = if (result != null) result.merge(this[index]!!) else null
    }
    return result
}
