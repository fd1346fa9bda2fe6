// Stand-in for DKVideoPlayer's VideoView: a view that plays a url with its player (IjkPlayer, played
// by android.media.MediaPlayer) on a TextureView, keeps the play state (STATE_*) and the player state
// (PLAYER_*), reports both to its controller and listeners, and can go full screen in the window.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected P mMediaPlayer;
    /** Holds the video surface and the controller; moved to the window while in full screen. */
    protected FrameLayout mPlayerContainer;
    protected BaseVideoController mVideoController;
    protected RenderView mRenderView;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected boolean mEnableAudioFocus = true;
    protected boolean mIsFullScreen;
    protected int mCurrentScreenScaleType = SCREEN_SCALE_DEFAULT;

    private boolean mPausedWhilePreparing;
    private boolean mPausedByFocusLoss;
    private int mSavedSystemUiVisibility;
    private List<OnStateChangeListener> mOnStateChangeListeners;
    private final AudioManager.OnAudioFocusChangeListener mFocusListener = this::onAudioFocusChange;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(0xFF000000);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getPlayerContainer() {
        return mPlayerContainer;
    }

    /** The player this view plays with; subclasses may return another AbstractPlayer. */
    @SuppressWarnings("unchecked")
    protected P createPlayer() {
        // The library's VideoView builds its player through a player factory that can be set on
        // it; this stub always builds an IjkPlayer unless a subclass overrides createPlayer.
        return (P) new IjkPlayer(getContext());
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** The controller is shown above the video and driven by this view; null removes it. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) mPlayerContainer.removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) ((ViewGroup) controller.getParent()).removeView(controller);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
            controller.setPlayerState(mCurrentPlayerState);
        }
    }

    // ------------------------------------------------------------------ playback

    @Override
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (mCurrentPlayState == STATE_PREPARING) {
            mPausedWhilePreparing = false;
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    /**
     * The library's VideoView can stop here with STATE_START_ABORT when its controller shows a
     * mobile-network warning; this stub never sets STATE_START_ABORT, and an empty url just
     * returns false with the play state unchanged.
     */
    protected boolean startPlay() {
        if (TextUtils.isEmpty(mUrl)) return false;
        requestAudioFocus();
        mMediaPlayer = createPlayer();
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        applyOptions();
        addDisplay();
        startPrepare();
        return true;
    }

    private void applyOptions() {
        mMediaPlayer.setLooping(mIsLooping);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    private void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView.releaseSurface();
        }
        mRenderView = new RenderView(getContext());
        mRenderView.setScaleType(mCurrentScreenScaleType);
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void startPrepare() {
        mPausedWhilePreparing = false;
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        if (mCurrentPlayState == STATE_ERROR) return;
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
    }

    private void startInPlaybackState() {
        requestAudioFocus();
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PREPARING) {
            mPausedWhilePreparing = true;
            return;
        }
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
            if (!mPausedByFocusLoss) abandonFocus();
        }
    }

    /** Plays on after a pause. */
    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    /** Stops and frees the player; the view goes back to STATE_IDLE. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) return;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView.releaseSurface();
            mRenderView = null;
        }
        abandonFocus();
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        mMediaPlayer.reset();
        applyOptions();
        addDisplay();
        startPrepare();
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    /** Whether playing takes the audio focus (and pauses when another app takes it). */
    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) mRenderView.setScaleType(screenScaleType);
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    // ------------------------------------------------------------------ player events

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        // Only the position kept in memory is sought to here; the library's VideoView can also
        // restore a position saved by a progress manager, which this stub does not have.
        if (mCurrentPosition > 0) mMediaPlayer.seekTo(mCurrentPosition);
        if (mPausedWhilePreparing) {
            mPausedWhilePreparing = false;
            setPlayState(STATE_PAUSED);
        } else {
            startInPlaybackState();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_BUFFERING) {
                    setPlayState(STATE_PLAYING);
                }
                break;
            // Other info codes are dropped in this stub, while the library's VideoView also turns
            // its render view when the player reports a video rotation change.
            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mRenderView != null) mRenderView.setVideoSize(width, height);
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
                listener.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
                listener.onPlayerStateChanged(playerState);
            }
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) mOnStateChangeListeners = new ArrayList<>();
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) mOnStateChangeListeners.remove(listener);
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    // ------------------------------------------------------------------ audio focus

    @SuppressWarnings("deprecation")
    private void requestAudioFocus() {
        if (!mEnableAudioFocus) return;
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @SuppressWarnings("deprecation")
    private void abandonFocus() {
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.abandonAudioFocus(mFocusListener);
    }

    private void onAudioFocusChange(int focusChange) {
        post(() -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mPausedByFocusLoss) {
                        mPausedByFocusLoss = false;
                        resume();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (isPlaying()) {
                        mPausedByFocusLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                        pause();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    // ------------------------------------------------------------------ full screen

    /** Moves the video and its controller over the whole window. */
    @Override
    @SuppressWarnings("deprecation")
    public void startFullScreen() {
        if (mIsFullScreen) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mSavedSystemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(mSavedSystemUiVisibility
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(mSavedSystemUiVisibility);
            decorView.removeView(mPlayerContainer);
        } else if (mPlayerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        }
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    // ------------------------------------------------------------------ surface

    /**
     * The TextureView the player draws on. It keeps its SurfaceTexture when it leaves the window
     * (full screen moves it), and sizes itself to the video by the scale type.
     */
    protected class RenderView extends TextureView implements TextureView.SurfaceTextureListener {

        private SurfaceTexture mSurfaceTexture;
        private Surface mSurface;
        private int mVideoWidth;
        private int mVideoHeight;
        private int mScaleType;

        public RenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        void setVideoSize(int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            requestLayout();
        }

        void setScaleType(int scaleType) {
            mScaleType = scaleType;
            requestLayout();
        }

        void releaseSurface() {
            if (mSurface != null) mSurface.release();
            if (mSurfaceTexture != null) mSurfaceTexture.release();
            mSurface = null;
            mSurfaceTexture = null;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            if (mSurfaceTexture != null) {
                setSurfaceTexture(mSurfaceTexture);
            } else {
                mSurfaceTexture = surfaceTexture;
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null && mRenderView == this) mMediaPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mVideoWidth <= 0 || mVideoHeight <= 0 || mScaleType == SCREEN_SCALE_MATCH_PARENT) {
                setMeasuredDimension(width, height);
                return;
            }
            if (mScaleType == SCREEN_SCALE_ORIGINAL) {
                setMeasuredDimension(mVideoWidth, mVideoHeight);
                return;
            }
            float aspect;
            switch (mScaleType) {
                case SCREEN_SCALE_16_9:
                    aspect = 16f / 9f;
                    break;
                case SCREEN_SCALE_4_3:
                    aspect = 4f / 3f;
                    break;
                default:
                    aspect = mVideoWidth / (float) mVideoHeight;
                    break;
            }
            boolean widthLimited = width / (float) height < aspect;
            if (mScaleType == SCREEN_SCALE_CENTER_CROP) widthLimited = !widthLimited;
            if (widthLimited) {
                setMeasuredDimension(width, Math.round(width / aspect));
            } else {
                setMeasuredDimension(Math.round(height * aspect), height);
            }
        }
    }
}
