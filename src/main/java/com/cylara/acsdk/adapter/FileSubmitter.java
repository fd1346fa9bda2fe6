package com.cylara.acsdk.adapter;

/**
 * The name under which callers reach the active AcsFeature backend for file submission.
 */
public final class FileSubmitter {

    private FileSubmitter() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }
}
