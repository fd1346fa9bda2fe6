package com.cylara.acsdk.adapter;

/**
 * The name under which callers reach the active AcsFeature backend for the microphone.
 */
public final class MicrophoneAdapter {

    private MicrophoneAdapter() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }
}
