/*
 * Carries one media sample, made up of its data buffer, subtype, end-of-stream flag, track and a
 * performance record, with a copy helper that leaves the source buffer's position as it was.
 */
package com.cylara.acsdk.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class StreamSample {
    public static final int HDRLEN = 55;
    public ByteBuffer data;
    public int id;
    public boolean eos;
    public AcsStatistic.AcsPerf perf;
    public int subtype;
    public int trackId;
    public int type;

    public boolean isSubtype1() {
        return this.subtype == 1 ? true : false;
    }

    public boolean isCodecConfig() {
        return this.subtype == 3 ? true : false;
    }

    /**
     * Copies data's remaining bytes into copy and flips copy for reading, while mark and reset
     * restore data's position so the sample can be read again. Copy's capacity must be at least
     * data.remaining(), or put throws BufferOverflowException.
     */
    public ByteBuffer copyDataInto(ByteBuffer copy) {
        ((Buffer) copy).clear();
        ((Buffer) this.data).mark();
        ((Buffer) copy.put(this.data)).flip();
        ((Buffer) this.data).reset();
        return copy;
    }

    public boolean isSubtype2() {
        return this.subtype == 2 ? true : false;
    }

    /**
     * Clears payload state but keeps id, type and trackId; perf is reset in place, not replaced.
     */
    public void reset() {
        this.subtype = 0;
        this.eos = false;
        this.data = null;
        this.perf.reset();
    }

    public boolean isSubtype0() {
        return this.subtype == 0 ? true : false;
    }

    @Override
    public String toString() {
        // Track 1 prints as "a", track 2 as "v" and anything else as "?". The data field must be
        // non-null, so calling this after reset() throws NullPointerException.
        StringBuilder builder = new StringBuilder().append(this.trackId == 1 ? "a" : (this.trackId == 2 ? "v" : "?")).append(this.id).append(",").append(this.perf.index).append(",").append(this.subtype).append(",").append(this.perf.ticks[0]).append(",");
        return builder.append(this.data.remaining()).toString();
    }

    public static native void nativeClassInit();

    public StreamSample() {
        super();
        this.type = 0;
        this.id = 0;
        this.trackId = 0;
        this.subtype = 0;
        this.eos = false;
        this.data = null;
        this.perf = new AcsStatistic.AcsPerf();
    }
}
