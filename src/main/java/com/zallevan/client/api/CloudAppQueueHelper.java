/*
 * Forwards each queue action to the QueueManager singleton, which is fetched anew on every call;
 * the helper keeps no state of its own.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.cylara.acsdk.widget.PlayerFragment;

import app.queue.QueueManager;

public final class CloudAppQueueHelper {
    /**
     * 轮询排队
     */
    public final void pollingQueue() {
        QueueManager.getInstance().pollQueue();
    }

    /**
     * 退出排队
     */
    public final void quitQueue() {
        // Passes true, so the player is stopped along with leaving the queue.
        quitQueue(true);
    }

    /**
     * 拒绝排队
     */
    public final void refusedQueue() {
        // Refusing maps to refuseQueue2 on the manager.
        QueueManager.getInstance().refuseQueue2();
    }

    /**
     * 开始游戏
     *
     * @param playerFragment 播放器
     */
    public final void startPlay(PlayerFragment playerFragment) {
        QueueManager.getInstance().startWithFragment(playerFragment);
    }

    /**
     * 切换排队
     */
    public final void switchQueue(Bundle bundle) {
        // Switching restarts queuing by passing the given bundle to startQueue.
        QueueManager.getInstance().startQueue(bundle);
    }

    /**
     * 退出排队
     */
    public final void quitQueue(boolean isStopPlayer) {
        QueueManager.getInstance().quitAndNotify(isStopPlayer);
    }

}
