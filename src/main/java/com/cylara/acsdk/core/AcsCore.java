/*
 * Looks up native status descriptions and tests bits 0x01 and 0x02 of a flags value.
 */
package com.cylara.acsdk.core;

public final class AcsCore {
    public static native String nativeStatusDesc(int code);

    public static boolean isFlag1Set(int flags) {
        return (flags & 0x01) == 0x01;
    }

    public static boolean isFlag2Set(int flags) {
        return (flags & 0x02) == 0x02;
    }
}
