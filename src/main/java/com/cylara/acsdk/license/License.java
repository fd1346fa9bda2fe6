/*
 * Abstract class with one instance field, initialised to 240, and three static native methods,
 * with no Java logic of its own.
 */
package com.cylara.acsdk.license;

public abstract class License {
    public int keyLength = 240;

    public static native byte[] et(byte[] data);
    public static native byte[] dt(byte[] data);

    public static native boolean cs(String appId, String licenseKey, String deviceInfo, long keyLength);
}
