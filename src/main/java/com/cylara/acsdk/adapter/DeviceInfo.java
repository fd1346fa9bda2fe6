package com.cylara.acsdk.adapter;

/**
 * The name under which callers reach the active AcsFeature backend for the window-size call of the input layer.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }
}
