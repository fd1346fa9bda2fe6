/*
 * One pipeline step: transform returns a new frame together with the pooled buffer behind it, and
 * predictSize gives the output dimensions without processing any data.
 */
package com.syvonix.lib.applet.media.transform

interface Transform {
    class Size(
        val width: Int,
        val height: Int
    ) {
        /**
         * One and a half bytes per pixel using integer division: 4x2 gives 8/2*3 = 12, and 3x3
         * also gives 9/2*3 = 12.
         */
        val byteSize: Int
            get() = this.width * this.height / 2 * 3

        override fun toString(): String = "Size(width=$width, height=$height)"
    }

    class Frame(
        val bytes: ByteArray,
        val size: Size
    ) {
        val width: Int get() = size.width
        val height: Int get() = size.height

        constructor(bytes: ByteArray, width: Int, height: Int) : this(bytes, Size(width, height))
    }

    fun transform(
        input: Frame,
        bytesPool: ByteArrayPool,
        lastOne: Boolean
    ): Pair<Frame, ByteArrayPool.PooledBytes>
    fun predictSize(input: Size): Size
}
