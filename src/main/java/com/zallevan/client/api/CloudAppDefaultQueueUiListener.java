/*
 * Turns queue events into queue-dialog UI. Most callbacks tag a Bundle with a "handle" value
 * (join, queuing, onTurn, switch, failure or onPlaying). The bundle then either goes to
 * AcsQueueDialogActivity through handleDialog or is sent as a broadcast on the queue action. Two
 * flags steer queuing updates: a background flag that suppresses them, and a registration flag
 * that picks a broadcast over relaunching the dialog. The public poll, quit, refuse, start and
 * switch actions are forwarded to a CloudAppQueueHelper, which calls QueueManager.
 */
package com.zallevan.client.api;

import android.content.Intent;
import android.os.Bundle;

import com.zallevan.client.queue.AcsQueueDialogActivity;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.widget.PlayerFragment;

import app.util.AppContextHolder;

import app.util.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloudAppDefaultQueueUiListener extends CloudAppQueueListener {
    private static final String TAG = "AcsDefaultQueueUiListener";

    /**
     * When true, queuing updates are broadcast to a receiver that is already listening instead of
     * relaunching the dialog; only setRegisterStatus changes it.
     */
    private final AtomicBoolean mBroadcastRegister = new AtomicBoolean(false);
    /**
     * Set by onQueuingBackground; while true, onQueuing sends nothing. A non-fast join, a switch
     * and a quit reset it to false.
     */
    private final AtomicBoolean mBackground = new AtomicBoolean(false);
    private final CloudAppQueueHelper mQueueHelper = new CloudAppQueueHelper();


    /**
     * 弹出排队对话框
     */
    private void handleDialog(Bundle bundle) {
        AcsQueueDialogActivity.showQueueDialog(bundle);
    }

    /**
     * 设置广播注册状态
     */
    public void setRegisterStatus(boolean isRegister) {
        mBroadcastRegister.set(isRegister);
    }

    /**
     * 收起排队UI
     */
    public void dismissDialog() {
        // Sends the onPlaying handle as a broadcast on the queue action instead of going through
        // handleDialog, so no dialog activity is launched.
        Bundle bundle = new Bundle();
        bundle.putString("handle", "onPlaying");
        Intent intent = new Intent("com.ixdevia.queue.action");
        intent.putExtras(bundle);
        AppContextHolder.getAppContext().sendBroadcast(intent);
    }

    @Override
    public void onFailure(int error, String message) {
        // The base version first sends code 1200 to the UI; the dialog then gets the error code
        // and message.
        super.onFailure(error, message);
        LogHelper.info(TAG, "==onFailure====code==" + error + "==message==" + message);

        Bundle bundle = new Bundle();
        bundle.putString("handle", "failure");
        bundle.putInt("code", error);
        bundle.putString("message", message);
        handleDialog(bundle);
    }

    @Override
    public void onJoinQueue(Bundle bundle) {
        // A missing fastLaunch key reads as false; a fast launch shows no dialog and leaves the
        // background flag untouched.
        if (bundle.getBoolean("fastLaunch")) {
            LogHelper.info(TAG, "====== onJoinQueue fast launch no handle====" + Thread.currentThread().toString());
        } else {
            mBackground.set(false);
            LogHelper.info(TAG, "==onJoinQueue==" + bundle.toString());
            bundle.putString("handle", "join");
            handleDialog(bundle);
        }

    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        LogHelper.info(TAG, "==onPlaying==");
        dismissDialog();
    }

    @Override
    public void onQueueTurn(Bundle bundle, boolean isOptimize, boolean isSetPlayer) {
        LogHelper.info(TAG, "==onQueueTurn==" + bundle.toString() + "==optimal==" + isOptimize + "==immediately==" +
                isSetPlayer);
        // When the player should start at once, play begins with the fragment from Utils and no
        // dialog is shown. Otherwise a fresh bundle carries only the handle and the optimal flag,
        // not the incoming queue info.
        if (isSetPlayer) {
            startPlay(Utils.getPlayerFragment());
        } else {
            Bundle bundleNews = new Bundle();
            bundleNews.putString("handle", "onTurn");
            bundleNews.putBoolean("optimal", isOptimize);
            handleDialog(bundleNews);
        }
    }

    @Override
    public void onQueuing(Bundle bundle, int index) {
        LogHelper.info(TAG, "==onQueuing==" + bundle.toString() + "==queueIndex==" + index);

        // The caller's bundle is modified in place before it is broadcast or passed to the dialog.
        bundle.putString("handle", "queuing");
        bundle.putInt("index", index);

        Intent intent = new Intent("com.ixdevia.queue.action");
        intent.putExtras(bundle);

        if (mBackground.get()) {
            //后台排队
        } else {
            if (mBroadcastRegister.get()) {
                AppContextHolder.getAppContext().sendBroadcast(intent);
            } else {
                handleDialog(bundle);
            }
        }
    }

    public void onQueuingBackground() {
        mBackground.set(true);
    }

    @Override
    public void onQuitQueue(Bundle bun) {
        // The base version reports the quit return code with the quit_queue string through
        // CallbackDispatcher.
        super.onQuitQueue(bun);
        mBackground.set(false);
    }

    @Override
    public void onSwitchQueue(Bundle bundle) {
        mBackground.set(false);
        LogHelper.info(TAG, "==onSwitchQueue==" + bundle.toString());

        bundle.putString("handle", "switch");
        handleDialog(bundle);
    }

    /**
     * 轮询排队
     */
    public final void pollingQueue() {
        mQueueHelper.pollingQueue();
    }

    /**
     * 退出排队
     */
    public final void quitQueue() {
        // Defaults to also stopping the player.
        quitQueue(true);
    }

    /**
     * 拒绝排队
     */
    public final void refusedQueue() {
        mQueueHelper.refusedQueue();
    }

    /**
     * 开始游戏
     *
     * @param playerFragment 播放器
     */
    public final void startPlay(PlayerFragment playerFragment) {
        mQueueHelper.startPlay(playerFragment);
    }

    /**
     * 切换排队
     */
    public final void switchQueue(Bundle bundle) {
        mQueueHelper.switchQueue(bundle);
    }

    /**
     * 退出排队
     */
    public final void quitQueue(boolean isStopPlayer) {
        mQueueHelper.quitQueue(isStopPlayer);
    }


}
