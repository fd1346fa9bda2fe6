/*
 * Runs a fixed list of Transform steps over one frame, and all steps share one ByteArrayPool. Each
 * step reads the previous step's frame. That step's pooled buffer goes back to the pool only after
 * the next step has produced its output. predictOutputSize walks the same list through
 * predictSize, and reset empties the pool.
 */
package com.syvonix.lib.applet.media.transform

import android.content.Context
import com.syvonix.lib.applet.modules.log.FLog
import java.text.DecimalFormat

internal class TransformPipeline(
    private val transforms: List<Transform>,
    private var listener: DebugListener? = null
) {
    private val pool = ByteArrayPool()

    /**
     * Chains predictSize through every step, each taking the previous result; an empty list
     * returns the input size.
     */
    private fun List<Transform>.predictSize(width: Int, height: Int): Transform.Size {
        var baseSize = Transform.Size(width, height)
        forEach { trans ->
            val oldW = baseSize.width
            val oldH = baseSize.height
            val newSize = trans.predictSize(baseSize)
            baseSize = newSize
            FLog.d(
                "Transformers",
                "predict(${trans.javaClass.simpleName}) from(${oldW}, ${oldH}) -> to(${newSize.width}, ${newSize.height})"
            )
        }
        return baseSize
    }

    fun reset() {
        pool.clear()
        pool.logState()
    }

    fun predictOutputSize(width: Int, height: Int): Transform.Size {
        return transforms.predictSize(width, height)
    }

    fun transform(data: ByteArray, width: Int, height: Int): Transform.Frame {
        var frame = Transform.Frame(data, width, height)
        val countFormat = DecimalFormat("00")
        val startMillis = System.currentTimeMillis()
        var lastOneBytes: ByteArrayPool.PooledBytes? = null
        transforms.forEachIndexed { index, transform ->
            val lastOne = index == transforms.size - 1
            val transformed = transform.transform(frame, pool, lastOne = lastOne)
            listener?.onTransformed(
                "${countFormat.format(index)}-${transform.javaClass.simpleName}",
                transformed.first
            )
            // The previous buffer is released only after the current step has finished reading it
            // as input.
            lastOneBytes?.let { pool.release(it) }
            frame = transformed.first
            lastOneBytes = transformed.second
            pool.logState()
        }
        FLog.d(
            "Transformers",
            "frame transform cost - ${System.currentTimeMillis() - startMillis}"
        )

        // release listener
        listener = null
        return frame
    }

    class DebugListener(context: Context) {
        fun onTransformed(prefix: String, data: Transform.Frame) {}
    }
}
