// Stand-in for DKVideoPlayer's VideoViewManager: the app-wide player setting the code reads.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /** Whether videos may start by themselves on a mobile network: off, as nothing turns it on. */
    public boolean playOnMobileNetwork() {
        return false;
    }
}
