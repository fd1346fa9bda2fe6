package com.syvonix.lib.applet.media.video.player;

import android.animation.ObjectAnimator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.media.video.VideoPlayerCore;
import com.syvonix.lib.applet.media.video.VideoView;
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager;
import com.syvonix.lib.applet.util.AppIdExtKt;
import com.syvonix.lib.applet.utils.ColorUtil;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * 视频播放器: the view of one applet <video> (one player id of one page). Its layers, bottom to
 * top: the picture ({@link #renderer}), the danmu layer, the controls ({@link #controls}); cover
 * views the page puts into the <video> go on top. The media itself plays in the player service,
 * driven by the player's {@link PlayerContext}, which attaches this view ({@code attachVideoPlayer})
 * and gives it its surface; a player moved to full screen or picture-in-picture gets a new view and
 * the old one is released.
 */
public class VideoPlayer extends FrameLayout implements IPlayerContext.StateListener {

    @NonNull
    private final VideoPlayerCore renderer;
    @NonNull
    private final VideoView controls;
    private final FrameLayout danmuLayer;
    private final Random random = new Random();

    private int pageId = -1;
    private String playerId = "";
    @Nullable
    private PlayerContext boundContext;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderer = new VideoPlayerCore(context);
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        danmuLayer = new FrameLayout(context);
        danmuLayer.setVisibility(GONE);
        addView(danmuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls = new VideoView(context);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public VideoPlayerCore getRenderer() {
        return renderer;
    }

    @NonNull
    public VideoView getControls() {
        return controls;
    }

    /** What takes the touches of a same-layer player (drawn into the page by its widget). */
    @NonNull
    public View getController() {
        return controls;
    }

    /** 获得播放器id */
    public String getPlayerId() {
        return playerId;
    }

    public int getPageId() {
        return pageId;
    }

    /**
     * Makes this view the one of the player {@code playerId} of page {@code pageId}: its controls
     * drive that player and follow its state; {@code frame} (a paused player's still frame, may be
     * null) shows until the video draws.
     */
    public void bind(int pageId, @NonNull String playerId, @Nullable Bitmap frame) {
        unbindContext();
        this.pageId = pageId;
        this.playerId = playerId;
        PlayerContext context = PlayerServiceManager.INSTANCE.getPlayerContext(
                AppIdExtKt.getAppId(getContext()), pageId, playerId);
        boundContext = context;
        controls.setPlayerContext(context);
        if (context != null) {
            context.addStateListener(this);
            context.addStateListener(controls);
            context.addPositionListener(controls);
        }
        if (frame != null) {
            controls.onFrameReady(frame, "frame");
        }
    }

    private void unbindContext() {
        PlayerContext context = boundContext;
        if (context != null) {
            context.removeStateListener(this);
            context.removeStateListener(controls);
            context.removePositionListener(controls);
        }
        boundContext = null;
        controls.setPlayerContext(null);
    }

    /** The picture's size follows the video's once the player knows it (prepared). */
    @Override
    public void onStateChange(@NotNull IPlayerContext player, int state) {
        if (state == 3 || state == 4) {
            renderer.setVideoSize(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    /** Gives {@code onSurface} the surface the player draws into (now or once it exists). */
    public void requestSurface(@NonNull Function1<? super Surface, Unit> onSurface) {
        renderer.requestSurface(surface -> {
            onSurface.invoke(surface);
            return Unit.INSTANCE;
        });
    }

    /** The same-layer widget client showing this player; told when the picture changes. */
    public void setCallback(@Nullable VideoPlayerCore.EmbeddedClient callback) {
        renderer.setEmbeddedClient(callback);
    }

    public void setDanmuEnable(boolean enable) {
        danmuLayer.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) {
            danmuLayer.removeAllViews();
        }
    }

    /** One danmu (bullet comment) flying from right to left over the picture. */
    public void sendDanmu(@Nullable String text, @Nullable String color) {
        if (danmuLayer.getVisibility() != VISIBLE || TextUtils.isEmpty(text)) {
            return;
        }
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(14f);
        item.setSingleLine(true);
        item.setTextColor(TextUtils.isEmpty(color) ? Color.WHITE : ColorUtil.parseColor(color));
        item.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int lane = Math.max(1, getHeight() / 3);
        params.topMargin = random.nextInt(lane);
        danmuLayer.addView(item, params);
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX",
                getWidth(), -item.getMeasuredWidth());
        animator.setDuration(6000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                danmuLayer.removeView(item);
            }
        });
        animator.start();
    }

    /**
     * Saves the frame shown now as a JPEG in the cache and gives (bitmap, file, uri, width,
     * height, success); with no frame, success is false and the rest null or 0.
     */
    public void takeSnapshot(@NonNull Function6<? super Bitmap, ? super File, ? super Uri, ? super Integer, ? super Integer, ? super Boolean, Unit> callback) {
        Bitmap frame = renderer.getFrame();
        if (frame == null) {
            callback.invoke(null, null, null, 0, 0, false);
            return;
        }
        File dir = new File(getContext().getCacheDir(), "video_snapshot");
        File file = new File(dir, "snapshot_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (dir.isDirectory() || dir.mkdirs()) {
            try (OutputStream out = new FileOutputStream(file)) {
                saved = frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        callback.invoke(frame, saved ? file : null, saved ? Uri.fromFile(file) : null,
                frame.getWidth(), frame.getHeight(), saved);
    }

    /**
     * The view is done (its player moved to another view or was released): it lets go of its
     * player and its surface, and gives back the last frame it showed (may be null).
     */
    @Nullable
    public Bitmap release() {
        Bitmap frame = renderer.getFrame();
        unbindContext();
        renderer.setEmbeddedClient(null);
        renderer.release();
        danmuLayer.removeAllViews();
        return frame;
    }

    /**
     * 播放器事件监听
     */
    interface OnProgressListener {

        /**
         * @param player   视频播放器
         * @param progress 当前时间
         */
        void onProgress(@NotNull VideoPlayer player, int progress);

    }

    /**
     * Reports buffering state through the codes what and extra.
     */
    interface OnBufferingListener {

        /**
         * @param player 视频播放器
         * @param what   状态码
         * @param extra  状态码
         */
        void onBuffering(@NotNull VideoPlayer player, int what, int extra);

    }

    /**
     * Gives the error codes what and extra plus a message.
     */
    interface OnErrorListener {

        /**
         * @param player 视频播放器
         * @param what   错误码
         * @param extra  错误码
         * @param msg    错误信息
         */
        void onError(@NotNull VideoPlayer player, int what, int extra, String msg);

    }

    interface OnPreparedListener {

        void onPrepared(@NotNull VideoPlayer player);

    }

    interface OnSeekListener {

        /**
         * @param player 视频播放器
         * @param time   seek到的时间
         */
        void onSeek(@NotNull VideoPlayer player, int time);

    }

    interface OnVideoSizeListener {

        /**
         * @param player 视频播放器
         * @param width  视频宽
         * @param height 视频高
         */
        void onVideoSizeChanged(@NotNull VideoPlayer player, int width, int height);

    }

    interface OnCompletionListener {

        void onCompletion(@NotNull VideoPlayer player);

    }

    interface OnStopListener {

        void onStop(@NotNull VideoPlayer player);

    }

    interface OnSnapshotListener {

        /**
         * The bitmap may be null, so check it before use.
         */
        void onSnapshot(@NotNull VideoPlayer player, boolean success, @Nullable Bitmap bitmap);

    }
}
