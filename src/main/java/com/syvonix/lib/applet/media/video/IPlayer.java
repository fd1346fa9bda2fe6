package com.syvonix.lib.applet.media.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.view.Surface;

import androidx.annotation.Nullable;

/**
 * One video player of the player service, for one player id of one page of an applet: its media,
 * its state and its callbacks. State codes: -1 error, 0 idle, 1 initialized (source set),
 * 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed, 8 released.
 */
public interface IPlayer extends IInterface {

    /** Where the player keeps posters it loads for its notification. */
    void setup(ImageLoaderConfig config);

    int getPageId();

    String getPlayerId();

    /** Names the player (its page and id) in logs. */
    String getTag();

    int getState();

    void setDataSource(@Nullable String source);

    void prepareAsyncWithCallback(@Nullable VideoPlayerListener listener);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(int position);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    boolean isMuted();

    void setPlaybackSpeed(float speed);

    void setSurface(@Nullable Surface surface);

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    boolean isPaused();

    /** Playback goes on without a surface (the page is gone), shown in a media notification. */
    void startBackgroundPlayback();

    /** Playback comes back onto this surface. */
    void stopBackgroundPlayback(@Nullable Surface surface);

    boolean isInBackgroundPlayback();

    void onVideoViewPause();

    void onVideoViewResume();

    /** What the media notification shows while the player plays in the background. */
    void setPlaybackInfo(@Nullable String title, @Nullable String poster, int duration);

    void setOnStateChangeCallback(IOnStateChangeCallback callback);

    void setOnPositionChangeCallback(IOnPositionChangeCallback callback);

    void setOnBackgroundPlaybackListener(IOnBackgroundPlaybackListener listener);

    void setOnPreparedListener(IOnPreparedListener listener);

    void setOnInfoListener(IOnInfoListener listener);

    void setOnBufferingUpdateListener(IOnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(IOnSeekCompleteListener listener);

    void setOnCompletionListener(IOnCompletionListener listener);

    void setOnErrorListener(IOnErrorListener listener);

    abstract class Stub extends Binder implements IPlayer {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
