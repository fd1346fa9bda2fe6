package com.sq.sdk.cloudgame;

/**
 * Display aspect choices of the player screen; the ordinal is the value stored per device and
 * matches CloudAppConst.FRAME_ASPECT_*.
 */
public enum FrameAspectType {
    FRAME_ASPECT_NON,
    FRAME_ASPECT_16_9,
    FRAME_ASPECT_18_9,
    FRAME_ASPECT_20_9,
    FRAME_ASPECT_1_1
}
