package com.syvonix.lib.applet.media.video.player;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * 视频播放器
 */
public interface VideoPlayer {

    /**
     * 获得播放器id
     */
    String getPlayerId();

    /**
     * 是否处于播放状态
     */
    boolean isPlaying();

    /**
     * 获取总时长
     */
    int getDuration();

    /**
     * 获取当前播放位置
     */
    int getCurrentPosition();

    /**
     * 获取视频宽度
     */
    int getVideoWidth();

    /**
     * 获取视频高度
     */
    int getVideoHeight();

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
