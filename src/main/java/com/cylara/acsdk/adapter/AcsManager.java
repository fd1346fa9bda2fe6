package com.cylara.acsdk.adapter;

/**
 * The name under which callers reach the active AcsFeature backend for config, profile and room calls.
 */
public final class AcsManager {

    private AcsManager() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }
}
