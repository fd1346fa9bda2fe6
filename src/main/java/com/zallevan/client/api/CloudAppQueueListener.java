package com.zallevan.client.api;

import android.os.Bundle;

import com.zallevan.client.player.CallbackDispatcher;
import com.sq.sdk.cloudgame.R;

import app.util.AppContextHolder;

/**
 * Base queue callbacks. Subclasses that override onFailure or onQuitQueue must call super to keep
 * the dispatched callbacks.
 */
public abstract class CloudAppQueueListener {

    /**
     * 排队或切换过程的失败信息
     */
    public void onFailure(int error, String message) {
        // Each failure sends event 1200 with no payload, whatever the error code.
        CallbackDispatcher.sendToUi(
                1200, null);
    }

    /**
     * 进入排队状态，每次排队信息更新都会回调
     *
     * @param queueInfo 排队信息
     * @param gearId    排队序号
     */
    public abstract void onQueuing(Bundle queueInfo, int gearId);

    /**
     * 排队到达时的通知
     *
     * @param queueInfo     排队信息
     * @param freeWaitQueue 是否为最优
     * @param shouldShow    是否立即开始游戏
     */
    public abstract void onQueueTurn(Bundle queueInfo, boolean freeWaitQueue, boolean shouldShow);

    /**
     * 进入排队前
     *
     * @param queueInfo 排队信息
     */
    public abstract void onJoinQueue(Bundle queueInfo);


    /**
     * 确认退出排队回调
     */
    public void onQuitQueue(Bundle queueInfo) {
        // Quitting is reported to the client as failure 5021007 with a localized message.
        CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_QUIT_QUEUE,
                AppContextHolder.getAppContext().getString(R.string.quit_queue));
    }

    /**
     * 切档前
     *
     * @param queueInfo 排队信息
     */
    public abstract void onSwitchQueue(Bundle queueInfo);

    /**
     * 开始播放
     */
    public void onPlaying() {

    }

}
