/*
 * Holds one stream's media parameters as public int fields and moves them between copies, Android
 * Bundles and summary strings, while static helpers pass through to native code for aspect-ratio
 * matching, codec names and Opus codec-specific data. The instance methods take a channel
 * argument. Channel 1 selects the sample-rate, channel-count, samples and bits-per-sample group,
 * and channel 2 selects fps, size, I-frame interval and the two orientations. Codec, profile and
 * bitrate are shared by both. The constructor and reset give the same defaults, with -1 marking
 * profile, orientations, qmax and preset as unset.
 */
package com.cylara.acsdk.core;

import android.graphics.Point;
import android.os.Bundle;

import java.nio.ByteBuffer;

public final class MediaInfo {
    public int profile;
    public int samples;
    public int orientation;
    public int planeWidth;
    public int fps;
    public int bitsPerSample;
    public int codec;
    public int planeSize;
    public int bitrate;
    public int height;
    public int preset;
    public int channels;
    public int frameOrientation;
    public int width;
    public int iframeInterval;
    public int sampleRate;
    public int qmax;
    public int planeHeight;

    public static int translateFrameAspect(int width, int height) {
        return MediaInfo.nativeTranslateFrameAspect(width, height);
    }

    private static native int nativeTranslateFrameAspect(int width, int height);

    public static ByteBuffer createOpusCsd0(int sampleRate, int channels) {
        // A direct buffer lets native code write into it by address. Capacity is fixed at 64
        // bytes, and the native call's int result is discarded, so the caller gets the buffer back
        // without a success flag.
        ByteBuffer buf = ByteBuffer.allocateDirect(64);
        MediaInfo.nativeOpusCsd0(buf, sampleRate, channels);
        return buf;
    }

    private static native int nativeOpusCsd0(ByteBuffer data, int samples, int numBits);

    public static native void nativeClassInit();

    public static int parseValue(String text) {
        int value;
        // Text containing a colon goes to native parsing. Anything else must be a decimal integer:
        // "30" gives 30, "abc" throws NumberFormatException, and null throws NullPointerException
        // at contains.
        if(text.contains(":")) {
            value = MediaInfo.nativeTranslateFrameAspect1(text);
        }
        else {
            value = Integer.valueOf(text).intValue();
        }

        return value;
    }

    private static native int nativeTranslateFrameAspect1(String data);

    public static Point matchFrameAspect(int width, int height, int inAspect, int dpi) {
        // The native result packs x in the high 16 bits and y in the low 16 bits.
        int packed = MediaInfo.nativeMatchFrameAspect1(width, height, inAspect, dpi);
        // Masking each half with 65535 keeps both as unsigned 16-bit values, even if the shift
        // carries a sign bit; a packed value of 0x05000300 yields Point(1280, 768).
        return new Point(packed >> 16 & 65535, packed & 65535);
    }

    private static native int nativeAcquireFrameByPhysical0(int width, int height, int inAspect, int dpi);

    private static native int nativeAcquireFrameByPhysical1(int width, int height, int inAspect, int dpi);

    private static native int nativeMatchFrameAspect0(int width, int height, int inAspect, int dpi);

    private static native int nativeMatchFrameAspect1(int width, int height, int inAspect, int dpi);

    public static ByteBuffer createOpusCsd1() {
        // Same pattern as createOpusCsd0: a 64-byte direct buffer filled by native code, this time
        // with no parameters passed.
        ByteBuffer buf = ByteBuffer.allocateDirect(64);
        MediaInfo.nativeOpusCsd1(buf);
        return buf;
    }

    private static native int nativeOpusCsd1(ByteBuffer data);

    public static String codecName(int codec) {
        String result;
        // Only codes 1 to 4 are named natively; any other code, including 0 and negatives, comes
        // back as its decimal text, so 7 gives "7".
        if(codec >= 1 && codec <= 4) {
            result = MediaInfo.nativeTranslateFrameAspect2(codec);
        }
        else {
            result = String.valueOf(codec);
        }

        return result;
    }

    private static native String nativeTranslateFrameAspect2(int codec);

    public native boolean nativeParse(int type, ByteBuffer data);

    /**
     * The same defaults as reset(): counts and sizes start at 0, and the -1 fields are the ones
     * toBundle skips as unset.
     */
    public MediaInfo() {
        super();
        this.codec = 0;
        this.bitrate = 0;
        this.profile = -1;
        this.channels = 0;
        this.bitsPerSample = 0;
        this.samples = 0;
        this.sampleRate = 0;
        this.fps = 0;
        this.iframeInterval = 0;
        this.width = 0;
        this.height = 0;
        this.planeWidth = 0;
        this.planeHeight = 0;
        this.planeSize = 0;
        this.orientation = -1;
        this.frameOrientation = -1;
        this.qmax = -1;
        this.preset = -1;
    }

    /**
     * Writes only fields that look set and returns the bundle it was given. A channel other than 1
     * or 2 writes just codec, profile and bitrate, and the plane, qmax and preset fields are never
     * written.
     */
    public Bundle toBundle(int channel, Bundle bundle) {
        if(this.codec > 0) {
            bundle.putInt("codec", this.codec);
        }

        // Profile uses > 0, so a profile of 0 is dropped along with the -1 default.
        if(this.profile > 0) {
            bundle.putInt("profile", this.profile);
        }

        if(this.bitrate > 0) {
            bundle.putInt("bitrate", this.bitrate);
        }

        if(channel == 1) {
            if(this.sampleRate > 0) {
                bundle.putInt("sampleRate", this.sampleRate);
            }

            if(this.channels > 0) {
                bundle.putInt("channels", this.channels);
            }

            if(this.samples > 0) {
                bundle.putInt("samples", this.samples);
            }

            if(this.bitsPerSample > 0) {
                bundle.putInt("bitsPerSample", this.bitsPerSample);
            }
        }
        else if(channel == 2) {
            if(this.fps > 0) {
                bundle.putInt("fps", this.fps);
            }

            if(this.width > 0) {
                bundle.putInt("width", this.width);
            }

            if(this.height > 0) {
                bundle.putInt("height", this.height);
            }

            if(this.iframeInterval > 0) {
                bundle.putInt("iframeInterval", this.iframeInterval);
            }

            // Orientations use >= 0, so 0 is written and only -1 is skipped.
            if(this.orientation >= 0) {
                bundle.putInt("orientation", this.orientation);
            }

            if(this.frameOrientation >= 0) {
                bundle.putInt("frameOrientation", this.frameOrientation);
            }
        }

        return bundle;
    }

    /**
     * Each read uses the current field as its default, so a key missing from the bundle leaves
     * that field unchanged instead of zeroing it.
     */
    public MediaInfo fromBundle(int channel, Bundle bundle) {
        this.codec = bundle.getInt("codec", this.codec);
        this.profile = bundle.getInt("profile", this.profile);
        this.bitrate = bundle.getInt("bitrate", this.bitrate);
        if(channel == 1) {
            this.sampleRate = bundle.getInt("sampleRate", this.sampleRate);
            this.channels = bundle.getInt("channels", this.channels);
            this.samples = bundle.getInt("samples", this.samples);
            this.bitsPerSample = bundle.getInt("bitsPerSample", this.bitsPerSample);
        }
        else if(channel == 2) {
            this.width = bundle.getInt("width", this.width);
            this.height = bundle.getInt("height", this.height);
            this.fps = bundle.getInt("fps", this.fps);
            this.iframeInterval = bundle.getInt("iframeInterval", this.iframeInterval);
            this.orientation = bundle.getInt("orientation", this.orientation);
            this.frameOrientation = bundle.getInt("frameOrientation", this.frameOrientation);
        }

        return this;
    }

    public MediaInfo reset() {
        this.bitrate = 0;
        this.codec = 0;
        this.profile = -1;
        this.sampleRate = 0;
        this.channels = 0;
        this.samples = 0;
        this.bitsPerSample = 0;
        this.iframeInterval = 0;
        this.fps = 0;
        this.height = 0;
        this.width = 0;
        this.planeSize = 0;
        this.planeHeight = 0;
        this.planeWidth = 0;
        this.frameOrientation = -1;
        this.orientation = -1;
        this.preset = -1;
        this.qmax = -1;
        return this;
    }

    /**
     * Only format-defining fields count; bitrate, profile, fps, samples and bitsPerSample changes
     * report no difference. An unknown channel always reports a difference.
     */
    public boolean differs(int channel, MediaInfo other) {
        boolean result = false;
        if(channel == 1) {
            if(other.codec != this.codec || other.sampleRate != this.sampleRate || other.channels != this.channels) {
                result = true;
            }

            return result;
        }

        if(channel == 2) {
            if(other.codec != this.codec || other.width != this.width || other.height != this.height || other.orientation != this.orientation || other.frameOrientation != this.frameOrientation) {
                result = true;
            }
        }
        else {
            result = true;
        }

        return result;
    }

    public String formatSummary(int channel) {
        String string;
        if(channel == 1) {
            // Fixed field order: codec 2, profile -1, bitrate 64000, sampleRate 48000, 2 channels,
            // 960 samples and 16 bits give "2,-1,64000,48000,2,960,16".
            string = String.format("%d,%d,%d,%d,%d,%d,%d", this.codec, this.profile, this.bitrate, this.sampleRate, this.channels, this.samples, this.bitsPerSample);
        }
        else if(channel == 2) {
            string = String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d", this.codec, this.profile, this.bitrate, this.fps, this.width, this.height, this.iframeInterval, this.orientation, this.frameOrientation);
        }
        else {
            // Unknown channels fall back to Object.toString, the class name and hash code.
            string = super.toString();
        }

        return string;
    }

    /**
     * Plane sizes, qmax and preset are not copied and keep their current values.
     */
    public MediaInfo copyFrom(int channel, MediaInfo other) {
        this.codec = other.codec;
        this.profile = other.profile;
        this.bitrate = other.bitrate;
        if(channel == 1) {
            this.sampleRate = other.sampleRate;
            this.channels = other.channels;
            this.samples = other.samples;
            this.bitsPerSample = other.bitsPerSample;
        }
        else if(channel == 2) {
            this.width = other.width;
            this.height = other.height;
            this.fps = other.fps;
            this.iframeInterval = other.iframeInterval;
            this.orientation = other.orientation;
            this.frameOrientation = other.frameOrientation;
        }

        return this;
    }
}
