package com.syvonix.lib.applet.media.video;

/** Told by a player of the service how a call it was given ended. */
public abstract class VideoPlayerListener {

    /** The player finished preparing its media. */
    public void onPrepared() {
    }

    /** A listener of prepareAsyncWithCallback. */
    public abstract static class OnPreparedListener extends VideoPlayerListener {
        @Override
        public abstract void onPrepared();
    }
}
