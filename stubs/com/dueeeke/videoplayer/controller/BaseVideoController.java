// Stand-in for DKVideoPlayer's BaseVideoController: the overlay a VideoView shows above the video. It
// inflates the subclass layout, holds the control components, passes them the play/player states and,
// while the video plays, its progress; it shows/hides them and can follow the device orientation.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;
    /** Each component with whether it is private (its view lives elsewhere, not in this controller). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected boolean mEnableOrientation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mProgressRunning;
    private int mOrientation = 0;
    private OrientationEventListener mOrientationListener;

    private final Runnable mFadeOut = this::hide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) return;
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            setProgress(duration, position);
            if (mControlWrapper.isPlaying()) {
                mHandler.postDelayed(this, 1000 - position % 1000);
            } else {
                mProgressRunning = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        initView();
    }

    /** Layout inflated into the controller; 0 for none. */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    /** Called by the VideoView that shows this controller. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    /** A private component hears the states but its view is not added to the controller. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) return;
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View view = component.getView();
        if (view != null && !isPrivate && view.getParent() == null) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        if (component == null) return;
        View view = component.getView();
        if (view != null && view.getParent() == this) removeView(view);
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            removeControlComponent(component);
        }
    }

    /** VideoView.STATE_*, from the VideoView. */
    public void setPlayState(int playState) {
        onPlayStateChanged(playState);
    }

    /** VideoView.PLAYER_*, from the VideoView. */
    public void setPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                startProgress();
                break;
            case VideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                hide();
                stopProgress();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
    }

    protected void setProgress(int duration, int position) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.setProgress(duration, position);
        }
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onVisibilityChanged(isVisible, anim);
        }
    }

    @Override
    public void show() {
        if (mShowing) return;
        mShowing = true;
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        onVisibilityChanged(true, anim);
        startFadeOut();
    }

    @Override
    public void hide() {
        if (!mShowing) return;
        mShowing = false;
        stopFadeOut();
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        onVisibilityChanged(false, anim);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        mHandler.postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        mHandler.removeCallbacks(mFadeOut);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mProgressRunning) return;
        mProgressRunning = true;
        mHandler.post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        mProgressRunning = false;
        mHandler.removeCallbacks(mShowProgress);
    }

    /**
     * With orientation on, turning the device sideways while a video plays enters full screen in
     * landscape, and turning it upright leaves it.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        if (isAttachedToWindow()) updateOrientationListener();
    }

    private void updateOrientationListener() {
        if (mEnableOrientation) {
            if (mOrientationListener == null) {
                mOrientationListener = new OrientationEventListener(getContext()) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        onDeviceOrientation(orientation);
                    }
                };
            }
            mOrientationListener.enable();
        } else if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void onDeviceOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || mControlWrapper == null || mIsLocked) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        int orientation;
        if (degrees >= 340 || degrees <= 20) {
            orientation = 0;
        } else if (degrees >= 260 && degrees <= 280) {
            orientation = 270;
        } else if (degrees >= 70 && degrees <= 90) {
            orientation = 90;
        } else {
            return;
        }
        if (orientation == mOrientation) return;
        mOrientation = orientation;
        if (orientation == 0) {
            if (mControlWrapper.isFullScreen()) {
                mControlWrapper.stopFullScreen();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (mControlWrapper.isPlaying()) {
            activity.setRequestedOrientation(orientation == 270
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            if (!mControlWrapper.isFullScreen()) mControlWrapper.startFullScreen();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateOrientationListener();
        if (mControlWrapper != null && mControlWrapper.isPlaying()) startProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOrientationListener != null) mOrientationListener.disable();
        stopProgress();
        stopFadeOut();
    }
}
