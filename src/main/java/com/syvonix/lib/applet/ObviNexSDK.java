/*
 * Holds the SDK version string in a final class that cannot be instantiated.
 */
package com.syvonix.lib.applet;

/**
 * Applet SDK
 */
public final class ObviNexSDK {

    public static final String SDK_VERSION = "2.41.11-fix20230921v01";

    private ObviNexSDK() {
        // No instantiation
    }
}
