/*
 * Holds one audio or video frame: format fields, a data buffer or SurfaceTexture, and an AcsPerf
 * timing record owned by the frame. copyFrom copies the fields but shares the source's data buffer
 * and texture, while copying the perf values into this frame's own record. reset2 zeroes every
 * field and drops those references. fillData copies bytes into the existing data buffer, so data
 * must be non-null and large enough.
 */
package com.cylara.acsdk.core;

import android.graphics.SurfaceTexture;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FrameSample {
    public static final int HDRLEN = 72;

    public int type = 0;
    public int trackId = 0;
    public int channels = 0;
    public int samples = 0;
    public int sampleRate = 0;
    public int width = 0;
    public int height = 0;
    public int planeWidth = 0;
    public int planeHeight = 0;
    public int planeSize = 0;
    public java.nio.ByteBuffer data = null;

    public SurfaceTexture surfaceTexture = null;
    public AcsStatistic.AcsPerf perf = new AcsStatistic.AcsPerf();

    public static native void nativeClassInit();

    public native void nativeTexAdaptColorFormat(int clrFmt);

    public void copyFrom(FrameSample rhs) {
        type = rhs.type;
        trackId = rhs.trackId;
        channels = rhs.channels;
        samples = rhs.samples;
        sampleRate = rhs.sampleRate;
        width = rhs.width;
        height = rhs.height;
        planeWidth = rhs.planeWidth;
        planeHeight = rhs.planeHeight;
        planeSize = rhs.planeSize;
        data = rhs.data;
        surfaceTexture = rhs.surfaceTexture;
        // perf remains this frame's own record; only its values are overwritten.
        perf.copyFrom(rhs.perf);
    }

    public void reset2() {
        trackId = 0;
        type = 0;
        sampleRate = 0;
        samples = 0;
        channels = 0;
        height = 0;
        width = 0;
        planeHeight = 0;
        planeWidth = 0;
        planeSize = 0;
        data = null;
        surfaceTexture = null;
        perf.reset();
    }

    // Copies the remaining bytes of block into data, leaving block's position unchanged
    public void fillData(ByteBuffer block) {
        ((Buffer) data).clear().limit(block.remaining());
        ((Buffer) block).mark();
        ((Buffer) data.put(block)).flip();
        ((Buffer) block).reset();
    }

    @Override
    public String toString() {
        String s;
        // trackId 1 prints an "a" line with the sample count, 2 prints a "v" line with width and
        // height, and any other value prints "?". Every branch reads data.remaining(), so a null
        // data throws NullPointerException.
        if (trackId == 1)
            s = "a," + perf.index + "," + perf.ticks[0] + "," + samples + "," + data.remaining();
        else if (trackId == 2)
            s = "v," + perf.index + "," + perf.ticks[0] + "," + width + "," + height + ","
                    + data.remaining();
        else
            s = "?," + perf.index + "," + perf.ticks[0] + "," + data.remaining();
        return s;
    }
}
