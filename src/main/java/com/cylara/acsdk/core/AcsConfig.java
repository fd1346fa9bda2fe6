/*
 * Static bridge to a native configuration store that keeps string and int values addressed by an
 * id and a key, plus a separate string cache; the two getters read fixed keys under id 0.
 */
package com.cylara.acsdk.core;

public class AcsConfig {
    public static native String nativeReadString(int id, String key);
    public static native void nativeWriteString(int id, String key, String value);
    public static native int nativeReadInt(int id, String key);
    public static native void nativeWriteInt(int id, String key, int value);
    public static native String nativeCacheGet(String key);
    public static native void nativeCacheSet(String key, String value);

    public static String getRootPath() {
        return nativeReadString(0, "rootpath");
    }

    public static String getSdkVersion() {
        return nativeReadString(0, "sdkVersion");
    }
}
