package com.cylara.acsdk.adapter;

/**
 * The name under which callers reach the active AcsFeature backend for profile reads.
 */
public final class MediaInfoProvider {

    private MediaInfoProvider() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }
}
