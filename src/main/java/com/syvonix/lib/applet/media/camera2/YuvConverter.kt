/*
 * Reshapes raw NV21 frames, meaning a full-size Y plane followed by interleaved V/U pairs at half
 * resolution in both directions. Each function takes the byte array and its dimensions and returns
 * a new array, leaving the input untouched. rotateYuv90 builds a rotated copy and then passes it
 * through flipYuv for its final step.
 */
package com.syvonix.lib.applet.media.camera2

object YuvConverter {

    /**
     * Output holds four bytes per pixel in R, G, B, alpha order, with alpha fixed at 255.
     */
    fun nv21ToArgb(nv21: ByteArray, width: Int, height: Int): ByteArray? {
        val frameSize = width * height
        val data = ByteArray(frameSize * 4)
        var yp = 0
        var alpha = 255
        for (j in 0 until height) {
            for (i in 0 until width) {
                // Two horizontally adjacent pixels share one V/U pair: with width 4, the pixel at
                // j=3, i=3 reads V at frameSize+6 and U at frameSize+7.
                var uvp = frameSize + j / 2 * width + i
                uvp -= if (i % 2 == 0) 0 else 1

                val y = 0xFF and nv21[yp].toInt()
                val v = 0xFF and nv21[uvp].toInt()
                val u = 0xFF and nv21[uvp + 1].toInt()

                // Chroma is centred on 128 and each channel is clamped to 0..255 below.
                var r = y + (1.370705f * (v - 128)).toInt()
                var g = y - (0.698001f * (v - 128) + 0.337633f * (u - 128)).toInt()
                var b = y + (1.732446f * (u - 128)).toInt()

                if (r < 0) {
                    r = 0
                } else if (r > 255) {
                    r = 255
                }
                if (g < 0) {
                    g = 0
                } else if (g > 255) {
                    g = 255
                }
                if (b < 0) {
                    b = 0
                } else if (b > 255) {
                    b = 255
                }

                data[yp * 4] = r.toByte()
                data[yp * 4 + 1] = g.toByte()
                data[yp * 4 + 2] = b.toByte()
                data[yp * 4 + 3] = alpha.toByte()
                yp++
            }
        }
        return data
    }

    fun cropYuv(
        src: ByteArray,
        srcWidth: Int,
        srcHeight: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ): ByteArray? {
        // Regions reaching past the source return null; negative x or y are not checked here.
        if (x > srcWidth || y > srcHeight || (x + width) > srcWidth || (y + height) > srcHeight) {
            return null
        }

        val align = 4
        // Position and size round down to multiples of 4, so x=6, width=10 becomes x=4, width=8.
        val fixX = x / align * align
        val fixY = y / align * align
        val fixWidth = width / align * align
        val fixHeight = height / align * align

        val bytes = ByteArray((fixWidth * fixHeight) / 2 + (fixWidth * fixHeight))

        val iSrcUVOff = srcWidth * srcHeight

        // Subtracting the crop's starting chroma row lets source row fixY/2 land at the end of the
        // Y plane: with fixY=8 and an 8x8 crop, the offset is 64-32=32, and row 4 is written at
        // 4*8+32=64.
        val iDstUVOff = fixWidth * fixHeight - (fixY / 2) * fixWidth

        for (j in fixY until (fixY + fixHeight)) {
            System.arraycopy(src, fixX + j * srcWidth, bytes, (j - fixY) * fixWidth, fixWidth)
            if (j % 2 == 0) {
                System.arraycopy(
                    src,
                    fixX + (j shr 1) * srcWidth + iSrcUVOff,
                    bytes,
                    (j shr 1) * fixWidth + iDstUVOff,
                    fixWidth
                )
            }
        }

        return bytes
    }

    fun flipYuv(src: ByteArray, iWidth: Int, iHeight: Int): ByteArray {
        val dstBytes = ByteArray(iWidth * iHeight * 3 / 2)
        var count = 0

        // Y
        for (i in iWidth * iHeight - 1 downTo 0) {
            dstBytes[count++] = src[i]
        }

        // UV
        var i = iWidth * iHeight * 3 / 2 - 1
        while (i >= iWidth * iHeight) {
            dstBytes[count++] = src[i - 1]
            dstBytes[count++] = src[i]
            i -= 2
        }
        return dstBytes
    }

    fun rotateYuv90(src: ByteArray, iWidth: Int, iHeight: Int): ByteArray {
        val bytes = ByteArray(iWidth * iHeight * 3 / 2)
        val iStart = iWidth * iHeight
        val uvRows = if (iWidth == 0 && iHeight == 0) 0 else iHeight shr 1
        var index = 0
        // Y, column by column
        for (k in 0 until iWidth) {
            // Each source column k is read from the bottom row up and becomes one output row, so
            // the output is iHeight pixels wide.
            var jIndex = (iHeight - 1) * iWidth
            for (j in 0 until iHeight) {
                bytes[index++] = src[jIndex + k]
                jIndex -= iWidth
            }
        }
        // UV, interleaved pairs column by column
        var i = 0
        while (i < iWidth) {
            // Chroma columns advance two bytes at a time, so each V/U pair moves as a unit over
            // the iHeight/2 chroma rows.
            var iStartIndex = iStart + (uvRows - 1) * iWidth
            for (k in 0 until uvRows) {
                val x = iStartIndex + i
                bytes[index++] = src[x]
                bytes[index++] = src[x + 1]
                iStartIndex -= iWidth
            }
            i += 2
        }
        // Y and UV are first rotated 90° clockwise column by column. Flipping 180° afterwards
        // completes the 90° counter-clockwise rotation.
        return flipYuv(bytes, iWidth, iHeight)
    }
    
    /**
     * Output has the same byte count as the input.
     */
    fun rotateYuv270(src: ByteArray, iWidth: Int, iHeight: Int): ByteArray {
        val iStart: Int = iWidth * iHeight
        val dstBytes = ByteArray(iStart * 3 / 2)
        var index = 0
        // Y, column by column from the bottom row up
        for (i in 0 until iWidth) {
            for (j in iHeight - 1 downTo 0) {
                dstBytes[index++] = src[j * iWidth + i]
            }
        }
        // UV, written from the end of the buffer
        var n = iStart * 3 / 2 - 1
        var i = iWidth - 1
        // Starting at iWidth-1 and stepping by 2 reaches i=1 last, covering pair (0,1) when iWidth
        // is even.
        while (i > 0) {
            for (k in 0 until iHeight / 2) {
                val rowStart = k * iWidth + iStart
                dstBytes[n--] = src[rowStart + i]
                dstBytes[n--] = src[rowStart + (i - 1)]
            }
            i -= 2
        }
        return dstBytes
    }

}
