package com.sq.sdk.cloudgame;

import telribex.LaunchState;

/**
 * What the device-switch loading screen needs from the launch; CloudGameConfig is the launch.
 */
public interface LaunchContext {

    LaunchState getListener();

    /**
     * Key of the device's saved screenshot.
     */
    String getScreenshotKey();
}
