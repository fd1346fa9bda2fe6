/*
 * Wraps a native media sink behind static methods: initialize() runs the native init and then the
 * audio/video init, inject() hands a stream sample to native code, and release() stops and then
 * uninitializes. The shared initialized flag is checked and flipped under the class lock, so
 * repeated initialize() or release() calls do nothing until the other one has run; inject() does
 * not check the flag.
 */
package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.StreamSample;

import app.util.LogHelper;

public class Amlogic {
    public static boolean initialized = false;

    /**
     * Returns true only when the native call reports 0; any other code gives false.
     */
    public static boolean inject(StreamSample sample) {
        int code = nativeInject(sample);
        if (code != 0) {
            return false;
        }
        return true;
    }

    public static void initialize() {
        synchronized (Amlogic.class) {
            if (!initialized) {
                initialized = true;
                int code;
                // Both return codes are only logged, so initialized stays true even if either
                // native call fails.
                code = nativeInit();
                LogHelper.info("Amlogic", "nativeInit()=" + code);
                code = nativeAudioVideoInit();
                LogHelper.info("Amlogic", "nativeAudioVideoInit()=" + code);
            }
        }
    }

    public static void release() {
        synchronized (Amlogic.class) {
            if (initialized) {
                initialized = false;
                int code;
                code = nativeStop();
                LogHelper.info("Amlogic", "nativeStop()=" + code);
                code = nativeUninit();
                LogHelper.info("Amlogic", "nativeUninit()=" + code);
            }
        }
    }

    private static native int nativeAudioVideoInit();

    private static native int nativeInit();

    private static native int nativeStop();

    private static native int nativeUninit();

    private static native int nativeInject(StreamSample sample);
}
