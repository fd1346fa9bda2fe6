/*
 * Gives page script native entry points through @JavascriptInterface methods. Canvas returns a
 * canvas from the activity's CanvasManager. createArrayBuffer turns a typed-array name and its
 * numbers into the matching java.nio buffer. helloWorld only logs.
 */
package com.syvonix.lib.applet.page

import android.webkit.JavascriptInterface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.ShortBuffer
import java.util.HashMap

class NativeGlobal private constructor(
    val activity: FinAppHomeActivity
) {
    @JavascriptInterface
    fun Canvas(canvasId: String): ICanvas {
        FLog.d(TAG, "Canvas create")
        val canvasManager = CanvasManager.obtain(activity)
        // The cast throws if the manager returns anything other than an ICanvas.
        return canvasManager.getCanvas(canvasId) as ICanvas
    }

    @JavascriptInterface
    fun createArrayBuffer(type: String, data: DoubleArray): Buffer {
        // Each number is truncated toward zero and then narrowed, and Double-to-Int saturates. So
        // 300.0 as Uint8Array becomes byte 44, and 4294967295.0 as Uint32Array becomes 2147483647.
        // An unknown name throws IllegalArgumentException.
        return when (type) {
            "Uint8Array",
            "Uint8ClampedArray",
            "Int8Array" -> ByteBuffer.wrap(ByteArray(data.size) { i -> data[i].toInt().toByte() })
            "Float32Array" -> FloatBuffer.wrap(FloatArray(data.size) { i -> data[i].toFloat() })
            "Float64Array" -> DoubleBuffer.wrap(data)
            "Uint32Array",
            "Int32Array" -> IntBuffer.wrap(IntArray(data.size) { i -> data[i].toInt() })
            "Uint16Array",
            "Int16Array" -> ShortBuffer.wrap(ShortArray(data.size) { i -> data[i].toInt().toShort() })
            "BigUint64Array",
            "BigInt64Array" -> LongBuffer.wrap(LongArray(data.size) { i -> data[i].toLong() })
            else -> throw IllegalArgumentException("Unsupported argument type($type)")
        }
    }

    @JavascriptInterface
    fun helloWorld() {
        FLog.d(TAG, "helloWorld")
    }

    companion object {
        private const val TAG = "NativeGlobal"

        private val nativeGlobalCache = HashMap<String, NativeGlobal>()
    }
}
