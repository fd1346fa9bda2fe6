/*
 * Plays an RTMP stream into a SurfaceView and reports when video first arrives. play() stores the
 * URL, tears down any running session and picks a filter set, but the client starts only once the
 * surface is valid, either at once or later from surfaceCreated. The RtmpClient pushes every
 * sample into the FilterManager and posts message codes to a Handler, so the playing state and the
 * onClosed/onPlaying hooks change on the thread that built the view. The started flag keeps
 * initPlayer and deinitPlayer from running twice in a row.
 */
package com.cylara.acsdk.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.FilterManager;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.rtmp.RtmpClient;
import com.sq.sdk.cloudgame.R;

import app.util.LogHelper;

public class RtmpPlayerLayout extends RelativeLayout implements Handler.Callback {
    /**
     * Built with no Looper argument, so it uses the looper of the thread that runs initView; each
     * client callback posts a code here instead of touching state directly.
     */
    public Handler handler;
    public TextView titleView;
    public SurfaceView surfaceView;
    public View rootView;

    /**
     * The field initializers run before this body, so surfaceCallback and playerListener already
     * exist when initView registers and uses them.
     */
    public RtmpPlayerLayout(Context context) {
        super(context);
        initView(context);
    }

    public RtmpPlayerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public void onClosed() {
        LogHelper.info("RtmpPlayerLayout", "onClosed");
    }

    public void onPlaying() {
        LogHelper.info("RtmpPlayerLayout", "onPlaying");
    }

    /**
     * Kept after stop(), so a new surface can restart the same stream; a null or empty value stops
     * initPlayer from starting anything.
     */
    public String url;
    /**
     * started means the client has been started and not yet torn down; playing means a video
     * sample has been seen since that start.
     */
    public boolean started;
    public boolean playing;
    public final FilterManager filterManager = new FilterManager();
    /**
     * The layout drives this client (setParams, start, stop, close) and also receives its
     * callbacks.
     */
    public final RtmpClient playerListener = new RtmpClient() {
        @Override
        public void onError(String errorMessage) {
            handler.sendEmptyMessage(100);
        }

        @Override
        public void onClose() {
            handler.sendEmptyMessage(101);
        }

        // This check reads playing on the callback thread, so several 102 codes can be queued
        // before the handler sets it; handleMessage checks again, and onPlaying runs once per
        // start.
        @Override
        public void onSample(StreamSample sample) {
            // 收到视频包即播放成功
            if (!playing && sample.trackId == 2 && sample.subtype == 1) {
                handler.sendEmptyMessage(102);
            }
            // Every sample is passed on, not only the one that starts playback, keyed by its own
            // track id.
            getPlayer(RtmpPlayerLayout.this).deliverToHead(sample.trackId, sample);
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for each code, including ones that match no case, so the message counts as
        // handled.
        switch (msg.what) {
            case 100:
                break;
            case 101:
                // Only playing is reset here; started stays true until deinitPlayer runs, so
                // initPlayer does nothing until then.
                playing = false;
                onClosed();
                break;
            case 102:
                // 只需要收到视频播放即可
                if (!playing) {
                    playing = true;
                    onPlaying();
                }
                break;
        }
        return true;
    }

    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogHelper.info("RtmpPlayerLayout", "[surfaceCreated]" + holder);
            // If play() has already set a URL, this starts the client the first time the surface
            // becomes usable.
            handleSurfaceCreated(RtmpPlayerLayout.this);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogHelper.info("RtmpPlayerLayout", "[surfaceDestroyed]" + holder);
            // Playback ends with the surface; url is kept, so the next surfaceCreated starts the
            // same stream again.
            handleSurfaceDestroyed(RtmpPlayerLayout.this);
        }
    };

    public void play(String url, boolean videoOnly) {
        LogHelper.info("RtmpPlayerLayout", url + " videoOnly=" + videoOnly);
        this.url = url;
        setTitle(url);
        // The old session is torn down before the sinks are cleared and the filter set changes.
        deinitPlayer();
        filterManager.clearSinks(1);
        filterManager.clearSinks(2);
        filterManager.registerFilters(videoOnly ? 902 : 901);
        // When the surface is not valid yet, starting is left to surfaceCreated.
        boolean surfaceCreated = surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid();
        if (surfaceCreated) {
            initPlayer();
        }
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_rtmpplayer, this);
        titleView = rootView.findViewById(R.id.tvTitle);
        surfaceView = rootView.findViewById(R.id.videoView);
        surfaceView.getHolder().addCallback(surfaceCallback);
        handler = new Handler(this);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * url is left set, so a later surfaceCreated starts playback again.
     */
    public void stop() {
        deinitPlayer();
    }

    /**
     * Does nothing unless started, so a second call in a row has no effect.
     */
    public final void deinitPlayer() {
        LogHelper.info("RtmpPlayerLayout", "-playerDeinit- isPlaying=" + started + ", " + toString());
        if (started) {
            playing = false;
            started = false;
            playerListener.stop();
            filterManager.bindVideoView(null);
            filterManager.stopSinks(1);
            filterManager.stopSinks(2);
            playerListener.close();
        }
    }

    /**
     * Both format bundles go to the FilterManager before start(), so tracks 1 and 2 are set up
     * before the client is started and can deliver samples.
     */
    public final void initPlayer() {
        LogHelper.info("RtmpPlayerLayout", "-playerInit- isPlaying=" + started + ", " + toString());
        if (!started && !TextUtils.isEmpty(url)) {
            started = true;
            playing = false;
            filterManager.bindVideoView(surfaceView);

            Bundle audioFmt = new Bundle();
            audioFmt.putInt("sampleRate", 48000);
            audioFmt.putInt("channels", 2);
            audioFmt.putInt("codec", 0x3D);
            filterManager.dispatchBundle(1, audioFmt);

            Bundle videoFmt = new Bundle();
            videoFmt.putInt("width", 1280);
            videoFmt.putInt("height", 720);
            videoFmt.putInt("codec", 0x1F);
            filterManager.dispatchBundle(2, videoFmt);

            Bundle playbackParams = new Bundle();
            // The client is given only the stream URL, under the key rtmp_pull_url.
            playbackParams.putString("rtmp_pull_url", url);
            playerListener.setParams(playbackParams);
            playerListener.start();
        }
    }

    public static void handleSurfaceCreated(RtmpPlayerLayout layout) {
        layout.initPlayer();
    }

    /**
     * Lets the anonymous client reach the layout's FilterManager.
     */
    public static FilterManager getPlayer(RtmpPlayerLayout layout) {
        return layout.filterManager;
    }

    public static void handleSurfaceDestroyed(RtmpPlayerLayout layout) {
        layout.deinitPlayer();
    }
}
