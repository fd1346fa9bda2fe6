/*
 * Wraps a native EGL renderer whose handle is allocated in the constructor. It draws either from
 * an external texture fed through a SurfaceTexture or from a caller-supplied byte buffer.
 * createInputSurface(true) sets up the texture path; without it, drawFrame uses the buffer path.
 * Drawing only happens after setOutputSurface marks the output ready, and clearOutputSurface
 * undoes that. release tears down the Java-side texture objects first, then the output surface,
 * then the native state.
 */
package com.cylara.acsdk.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.nio.ByteBuffer;

import utils.AppContextHolder;

public class EglRender {
    /**
     * Set by setOutputSurface and cleared by clearOutputSurface; drawFrame returns false while it
     * is false.
     */
    public boolean outputReady;
    /**
     * Holds the input Surface built by createInputSurface, so that releaseResources can release
     * it.
     */
    public Surface outputSurface;
    private final long mNativeHandle;
    public SurfaceTexture surfaceTexture;
    public int textureId;

    private static native long nativeAlloc(long sharedContext, int windowSurface);

    public static native void nativeClassInit();

    public EglRender() {
        this(0, 0);
    }

    public void setTextureInfo(int id, int width, int height, int rotate) {
        this.nativeSetTexInfo(id, width, height, rotate);
    }

    public boolean drawFrame(ByteBuffer buffer, int rotate) {
        boolean result = false;
        if(!this.outputReady) {
            return result;
        }

        if(this.surfaceTexture != null) {
            // Latches the newest frame into the external texture; the buffer argument is ignored
            // on this path.
            this.surfaceTexture.updateTexImage();
            // 36197 is GL_TEXTURE_EXTERNAL_OES
            result = this.nativeDrawTex(36197, this.textureId, rotate);
        }
        else {
            result = this.nativeDrawBuffer(buffer, rotate);
        }

        return result;
    }

    public void clearOutputSurface() {
        this.nativeReleaseOutputSurface();
        this.outputReady = false;
    }

    public void release() {
        this.releaseResources();
        this.clearOutputSurface();
        this.nativeFree();
    }

    public void setOutputSurface(Surface surface, int width, int height) {
        this.nativeSetOutputSurface(surface, width, height);
        this.outputReady = true;
    }

    public void releaseResources() {
        if(this.outputSurface != null) {
            this.outputSurface.release();
            this.outputSurface = null;
        }

        if(this.surfaceTexture != null) {
            this.surfaceTexture.release();
            this.surfaceTexture = null;
        }

        // 0 means no texture, so the check and the reset to 0 make a repeat call do nothing.
        if(this.textureId > 0) {
            AppContextHolder.deleteTexture(this.textureId);
            this.textureId = 0;
        }
    }

    public native void nativeSetOutputSurface(Surface surface, int width, int height);

    public Surface createInputSurface(boolean hwPipeline) {
        Surface inputSurface;
        if(hwPipeline) {
            this.textureId = AppContextHolder.createTexture();
            this.surfaceTexture = new SurfaceTexture(this.textureId);
            inputSurface = new Surface(this.surfaceTexture);
            this.outputSurface = inputSurface;
        }
        else {
            // No texture path: the fields stay as they were, and drawFrame will draw from buffers.
            inputSurface = null;
        }

        return inputSurface;
    }

    public void setInputFormat(int format) {
        this.nativeSetInputFormat(format);
    }

    public boolean drawAndSwap(ByteBuffer buffer, int rotate) {
        // && short-circuits, so buffers are swapped only when the draw returned true.
        return (this.drawFrame(buffer, rotate)) && (this.nativeSwapBuffers()) ? true : false;
    }

    public EglRender(long sharedContext, int windowSurface) {
        super();
        this.mNativeHandle = EglRender.nativeAlloc(sharedContext, windowSurface);
    }

    public native void nativeDumpTexture(String path, int textureId);

    public native boolean nativeSwapBuffers();

    public native void nativeMakeCurrent();

    public native void nativeFree();

    public native boolean nativeDrawBuffer(ByteBuffer buffer, int rotate);

    public native boolean nativeDrawTex(int target, int textureId, int rotate);

    public native void nativeSetInputFormat(int format);

    public native void nativeReleaseOutputSurface();

    public native long nativeGetSharedEglCore();

    public native void nativeSetTexInfo(int id, int width, int height, int rotate);
}
