/*
 * Receives the app's download broadcast, finds the matching DownloadEntity and tells subclasses
 * about status changes or deletions through two abstract callbacks. The task is looked up by url
 * when the broadcast carries one, otherwise by pfgameid. A missing row is reported as a deleted
 * task. actionType 1 removes the row itself, actionType 2 or 3 shows a progress notification, and
 * every other value only forwards the entity. registerReceiver and unregisterReceiver both use the
 * context passed to the constructor, so they must be paired on one instance.
 */
package com.dalsalor.yiyuan.main.download;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtils;
import app.notify.DownloadNotifier;
import broadcast.ReceiverHelper;

import org.simple.eventbus.EventBus;

public abstract class DownloadBroadcastReceiver extends BroadcastReceiver {

    private String TAG = this.getClass().getSimpleName();

    /**
     * Held so that registration and unregistration go through the same context, which
     * unregistering requires.
     */
    private Context context;

    public DownloadBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter also accepts the start action, but only this action string is handled;
        // anything else is ignored.
        if ("com.dalsalor.buff.download.Boast.Action".equals(intent.getAction())) {
            String url;
            int gameID;

            Bundle bundle = intent.getExtras();
            url = bundle.getString("url");
            bundle.getString("key");
            gameID = bundle.getInt("pfgameid");


            int actionType = bundle.getInt("actionType", 0);
            DownloadEntity entity;
            // Delete broadcasts send an empty url, so they fall through to the lookup by game id.
            if (StringUtils.isEmpty(url)) {
                entity = DownloadEntityManager.getInstance(context).findByGameId(gameID);
            }else {
                entity = DownloadEntityManager.getInstance(context).findByUrl(url);
            }
            // A missing row is taken to mean the task was already deleted, so subscribers get the
            // delete callback with whatever id and url the broadcast held.
            if (entity == null) {

                AppLogUtil.logDebug(TAG, "没有找到游戏,游戏任务被删除了" +
                        "pfgameid " + gameID + " url " + url);
                onReceiveDeleteTask(gameID,url);
                return;
            }

            AppLogUtil.logDebug(TAG, "onReceive============" + actionType+"\t"+entity.getGameName());
            // For actionType 1, the row is removed and its notification cancelled before listeners
            // are told, so onReceiveDownloader sees the task already gone from the database; they
            // are then told of the delete as well, as the receivers that find no row are.
            if (actionType == 1) {//删除游戏任务操作
                entity.setStatus(0);
                entity.setOffset(0L);
                DownloadEntityManager.getInstance(context).removeTask(entity.getKey());
                DownloadNotifier.getInstance(context).cancelNotification(entity);
                EventBus.getDefault().post("", "refresh_download");
                onReceiveDownloader(entity);
                onReceiveDeleteTask(gameID, url);
            } else {
                // Only types 2 and 3 update the notification; every type other than 1 still
                // forwards the entity to the subclass.
                if (actionType == 2||actionType== 3) {
                    DownloadNotifier.getInstance(context).showNotification(entity);
                }
                onReceiveDownloader(entity);
            }
        }

    }

    /**
     * 删除游戏任务
     */
    public abstract void onReceiveDeleteTask(int pfgameid,String url);
    /**
     * 下载状态改变回调
     */
    public abstract void onReceiveDownloader(DownloadEntity entity);

    @SuppressLint("WrongConstant")
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalsalor.buff.start.download.Boast.Action");
        filter.addAction("com.dalsalor.buff.download.Boast.Action");
        // Registration goes through ReceiverHelper with the filter for both actions.
        ReceiverHelper.registerReceiver(context, this, filter);
    }

    public void unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // callers should pair this with registerReceiver.
        context.unregisterReceiver(this);
    }
}
