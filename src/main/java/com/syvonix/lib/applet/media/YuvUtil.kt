package com.syvonix.lib.applet.media

object YuvUtil {

    init {
        // The native library must be loaded before any external function below is called; this
        // runs the first time YuvUtil is used.
        System.loadLibrary("fin-yuvutil")
    }

    /**
     * 对I420 视频裁剪，实际就是抠图
     * @param src I420 原始图片数据
     * @param src_width 裁剪的源区域宽
     * @param src_height 裁剪的源区域高
     * @param dst 目标I420 数据
     * @param crop_x 对于w轴的起始点，比如，x轴的区间是[0,99]，则crop_x是10
     * @param crop_y 对于h轴的起始点，同上
     * @param clip_width 裁剪后的区域宽
     * @param clip_height 裁剪后的区域高
     */
    external fun yuvCropI420(
        src: ByteArray?,
        src_width: Int,
        src_height: Int,
        dst: ByteArray?,
        crop_x: Int,
        crop_y: Int,
        clip_width: Int,
        clip_height: Int
    )

    /**
     * 对I420 视频缩放
     * @param src I420 原始图片数据
     * @param src_width 源区域宽
     * @param src_height 源区域高
     * @param dst 目标I420 数据
     * @param dst_width 目标图片宽
     * @param dst_height 目标图片高
     * @param filter 缩放过滤模式
     */
    external fun yuvScaleI420(
        src: ByteArray?,
        src_width: Int,
        src_height: Int,
        dst: ByteArray?,
        dst_width: Int,
        dst_height: Int,
        filter: Int
    )

    /**
     * 视频左右镜像
     * @param src I420 原始图片数据
     * @param width 图片的宽
     * @param height 图片的高
     * @param dst 目标I420 数据
     */
    external fun yuvMirrorI420LeftRight(
        src: ByteArray?,
        width: Int,
        height: Int,
        dst: ByteArray?
    )

    /**
     * 视频旋转
     * @param src I420 原始图片数据
     * @param width 图片的宽
     * @param height 图片的高
     * @param dst 目标I420 数据
     * @param degree 图片顺时针旋转角度 范围处于 0 90 180 270
     */
    external fun yuvRotateI420(
        src: ByteArray?,
        width: Int,
        height: Int,
        dst: ByteArray?,
        degree: Int
    )

    /**
     * NV12 -> I420
     * @param src NV12 原始图片数据
     * @param width 图片的宽
     * @param height 图片的高
     * @param dst 目标I420 数据
     */
    external fun yuvNV12ToI420(
        src: ByteArray?,
        width: Int,
        height: Int,
        dst: ByteArray?
    )

    /**
     * I420 -> NV21
     * @param src I420 原始图片数据
     * @param width 图片的宽
     * @param height 图片的高
     * @param dst NV21 数据
     */
    external fun yuvI420ToNV21(
        src: ByteArray?,
        width: Int,
        height: Int,
        dst: ByteArray?
    )

    fun convertNv21ToRgba(inputNv21: ByteArray, outputRGBA: ByteArray, width: Int, height: Int) {
        // NV21 holds a full Y plane plus interleaved VU at a quarter size each, so 1.5 bytes per
        // pixel. For example, 640x480 needs 460800 bytes.
        if (inputNv21.size != width * height / 2 * 3) {
            throw IllegalArgumentException("Invalid inputNv21.size and width, height")
        } else if (outputRGBA.size != width * height * 4) {
            throw IllegalArgumentException("Invalid outputRGBA.size and width, height")
        }
        for (rowIndex in 0 until height) {
            for (columnIndex in 0 until width) {
                val yIndex = rowIndex * width + columnIndex
                // y,uv are two-dimensional, uv height and width are half of y
                val uvIndex = width * height + rowIndex / 2 * width + columnIndex / 2 * 2
                val y = inputNv21[yIndex].toInt() and 0xFF
                // NV21 stores V before U in each chroma pair, so V is read at uvIndex and U at
                // uvIndex + 1.
                val v = inputNv21[uvIndex].toInt() and 0xFF
                val u = inputNv21[uvIndex + 1].toInt() and 0xFF

                // y: 0-255
                // u、v: -128-127
                val r = (y + 1.370705 * (v - 128)).toInt()
                val g = (y - 0.698001 * (u - 128) - 0.703125 * (v - 128)).toInt()
                val b = (y + 1.732446 * (u - 128)).toInt()

                // Each pixel takes four output bytes, so pixel n starts at byte n * 4.
                var outputIndex = yIndex * 4
                outputRGBA[outputIndex++] = r.toByte()
                outputRGBA[outputIndex++] = g.toByte()
                outputRGBA[outputIndex++] = b.toByte()
                outputRGBA[outputIndex] = 255.toByte()
            }
        }
    }

}
