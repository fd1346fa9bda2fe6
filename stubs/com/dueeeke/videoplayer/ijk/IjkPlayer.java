// Stand-in for DKVideoPlayer's IjkPlayer (com.dueeeke.videoplayer.ijk.IjkPlayer): the player class the
// code names, played here by android.media.MediaPlayer (no ijkplayer native libraries).
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import com.dueeeke.videoplayer.player.AbstractPlayer;

import java.util.Map;

public class IjkPlayer extends AbstractPlayer {

    private static final String TAG = "IjkPlayer";

    protected MediaPlayer mMediaPlayer;
    private final Context mAppContext;
    private int mBufferedPercent;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "error " + what + "/" + extra);
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
            return true;
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onInfo(what, extra);
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferedPercent = percent);
        mMediaPlayer.setOnPreparedListener(mp -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onPrepared();
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mPlayerEventListener != null && width > 0 && height > 0) {
                mPlayerEventListener.onVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            mMediaPlayer.setDataSource(mAppContext, Uri.parse(path), headers);
        } catch (Exception e) {
            Log.w(TAG, "setDataSource " + path, e);
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        mMediaPlayer.reset();
        mBufferedPercent = 0;
    }

    @Override
    public boolean isPlaying() {
        try {
            return mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        try {
            // android.media.MediaPlayer.seekTo takes the position as an int of milliseconds, so
            // the long is cast here, whereas the library's IjkMediaPlayer takes the long as it is.
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getBufferedPercentage() {
        return mBufferedPercent;
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }
}
