/*
 * Base class for a codec backed by a native instance, which the constructor allocates for one
 * track type and one direction. The encoding flag is fixed at construction and routes open() and
 * close() to either the encoder or the decoder native calls, while decode() and encode() forward
 * samples without checking that flag. onFrame and onStream are empty hooks for subclasses to
 * override.
 */
package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

public abstract class JniCodec {
    public final boolean encoding;

    private final long mNativeHandle;

    public JniCodec(int trackType, boolean encoding) {
        this.encoding = encoding;
        mNativeHandle = nativeAlloc(trackType, encoding);
    }

    public static native void nativeClassInit();

    public void onFrame(FrameSample frame) {
    }

    public void onStream(StreamSample stream) {
    }

    public boolean decode(StreamSample stream) {
        return nativeDecDecode(stream);
    }

    public boolean encode(FrameSample frame) {
        return nativeEncEncode(frame);
    }

    public boolean open(MediaInfo inf, MediaInfo outf, int flags) {
        return encoding ? nativeEncOpen(inf, outf, flags) : nativeDecOpen(inf, outf, flags);
    }

    /**
     * Closes whichever side the encoding flag selects first, then frees the native instance only
     * when recycle is true; close(false) leaves the native instance allocated.
     */
    public void close(boolean recycle) {
        if (encoding) {
            nativeEncClose();
        } else {
            nativeDecClose();
        }
        if (recycle) {
            nativeFree();
        }
    }

    private static native long nativeAlloc(int trackType, boolean encoding);

    private native void nativeDecClose();

    private native boolean nativeDecOpen(MediaInfo inf, MediaInfo outf, int flags);

    private native boolean nativeDecDecode(StreamSample stream);

    private native void nativeEncClose();

    private native boolean nativeEncOpen(MediaInfo inf, MediaInfo outf, int flags);

    private native boolean nativeEncEncode(FrameSample frame);

    private native boolean nativeEncReqIframe();

    private native boolean nativeEncChangeProfile(MediaInfo mediaInfo);

    private native boolean nativeEncSetInput(MediaInfo mediaInfo);

    public native void nativeFree();
}
