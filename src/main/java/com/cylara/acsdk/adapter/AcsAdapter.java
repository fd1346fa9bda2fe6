package com.cylara.acsdk.adapter;

/**
 * The name under which the player and codec layers reach the active AcsFeature backend.
 */
public final class AcsAdapter {

    private AcsAdapter() {
    }

    public static AcsFeature getInstance() {
        return AcsFeature.getInstance();
    }

    public static int getFeature() {
        return AcsFeature.getFeature();
    }

    public static void setFeature(int feature) {
        AcsFeature.setFeature(feature);
    }

    public static void reportFeature() {
        AcsFeature.reportFeature();
    }

    public static void setupFeature() {
        AcsFeature.setupFeature();
    }

    public static void initAll() {
        AcsFeature.initAll();
    }

    /**
     * The player thread is done: releases all backends.
     */
    public static void finishInit() {
        AcsFeature.deinitAll();
    }
}
