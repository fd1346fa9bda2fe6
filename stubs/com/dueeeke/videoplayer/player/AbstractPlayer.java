// Stand-in for DKVideoPlayer (com.dueeeke.videoplayer.player.AbstractPlayer): the player engine a
// VideoView drives; it reports back through PlayerEventListener.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

import java.util.Map;

/**
 * The library's AbstractPlayer declares further engine methods, among them playback speed, network
 * speed and player options, which this stub leaves out, so only the calls listed here can be made
 * on a player.
 */
public abstract class AbstractPlayer {

    /** Info codes passed to onInfo (the android.media.MediaPlayer values). */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setLooping(boolean isLooping);

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
