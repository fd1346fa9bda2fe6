/*
 * Exposes two WebGL extensions, OES vertex array objects and ANGLE instanced arrays, backed by JNI
 * functions in the native webgl library. Callers use extOESVertexArrayObject and
 * extANGLEInstancedArrays. Each of their methods logs its name at debug level and passes its
 * arguments unchanged to the matching private external function. The library is loaded when the
 * object is first initialized, so it is present before any native call.
 */
package com.syvonix.lib.applet.page.components.canvas.webgl

import android.util.Log

internal object WebGLNative {

    private const val TAG = "WebGLNative"

    /**
     * Runs on first access to WebGLNative. If the library cannot be found, System.loadLibrary
     * throws UnsatisfiedLinkError and that access fails.
     */
    init {
        System.loadLibrary("webgl")
    }

    /**
     * Implemented in native code. JNI binds these functions by package, class and method name, so
     * renaming any of them breaks the link.
     */
    private external fun createVertexArrayOES(): Int

    private external fun bindVertexArrayOES(vao: Int)

    private external fun deleteVertexArrayOES(vao: Int)

    private external fun isVertexArrayOESv(va: Int): Boolean

    val extOESVertexArrayObject = object : OESVertexArrayObject {
        override fun createVertexArrayOES(): Int {
            Log.d(TAG, "createVertexArrayOES")
            // Qualified with WebGLNative so that the call reaches the private external function
            // instead of recursing into this override of the same name.
            return WebGLNative.createVertexArrayOES()
        }

        override fun bindVertexArrayOES(vao: Int) {
            Log.d(TAG, "bindVertexArrayOES")
            WebGLNative.bindVertexArrayOES(vao)
        }

        override fun deleteVertexArrayOES(vao: Int) {
            Log.d(TAG, "deleteVertexArrayOES")
            WebGLNative.deleteVertexArrayOES(vao)
        }

        override fun isVertexArrayOESv(va: Int): Boolean {
            Log.d(TAG, "isVertexArrayOESv")
            return WebGLNative.isVertexArrayOESv(va)
        }
    }

    interface OESVertexArrayObject {
        fun createVertexArrayOES(): Int

        fun bindVertexArrayOES(vao: Int)

        fun deleteVertexArrayOES(vao: Int)

        fun isVertexArrayOESv(va: Int): Boolean
    }


    /**
     * Private like the vertex array functions, so instanced drawing is reachable only through
     * extANGLEInstancedArrays.
     */
    private external fun drawArraysInstancedANGLE(
            mode: Int,
            first: Int,
            count: Int,
            primcount: Int
    )

    private external fun drawElementsInstancedANGLE(
            mode: Int,
            count: Int,
            type: Int,
            indices: Int,
            primcount: Int
    )

    private external fun vertexAttribDivisorANGLE(index: Int, divisor: Int)


    interface ANGLEInstancedArrays {
        fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int)

        fun drawElementsInstancedANGLE(
                mode: Int,
                count: Int,
                type: Int,
                indices: Int,
                primcount: Int
        )

        fun vertexAttribDivisorANGLE(index: Int, divisor: Int)
    }

    val extANGLEInstancedArrays = object : ANGLEInstancedArrays {
        override fun drawArraysInstancedANGLE(mode: Int, first: Int, count: Int, primcount: Int) {
            Log.d(TAG, "drawArraysInstancedANGLE")
            WebGLNative.drawArraysInstancedANGLE(mode, first, count, primcount)
        }

        override fun drawElementsInstancedANGLE(
                mode: Int,
                count: Int,
                type: Int,
                indices: Int,
                primcount: Int
        ) {
            Log.d(TAG, "drawElementsInstancedANGLE")
            WebGLNative.drawElementsInstancedANGLE(mode, count, type, indices, primcount)
        }

        override fun vertexAttribDivisorANGLE(index: Int, divisor: Int) {
            Log.d(TAG, "vertexAttribDivisorANGLE")
            WebGLNative.vertexAttribDivisorANGLE(index, divisor)
        }
    }
}
