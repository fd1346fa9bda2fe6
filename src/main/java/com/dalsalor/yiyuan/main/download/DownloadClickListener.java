/*
 * Handles a tap on a download button by reading the entity's current status and sending it to the
 * handler for that state. onClick first reports the click when the tap came from GameInfoActivity,
 * then stops if the storage check fails, and otherwise posts a DownloadHolder event. It then
 * switches on the status to pause, continue, install, launch, or start the download. Most branches
 * pass a label to the optional StatusListener before acting, and redraw the adapter row
 * afterwards. startDownload covers the start and retry statuses and writes status 13 once the
 * download is handed off.
 */
package com.dalsalor.yiyuan.main.download;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.utils.ActivityUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.download.handler.AdapterDownloadHandler;
import app.download.handler.InstallHandler;
import app.download.handler.LaunchInstalledHandler;
import app.download.handler.PassThroughHandler;
import app.download.handler.PauseDownloadHandler;
import app.download.handler.QueueDownloadHandler;
import handler.TrackingDownloadHandler;
import app.model.DownloadHolder;
import app.util3.MessageUtil;
import util.SpKeys;
import app.util3.ToastUtil;

import app.download.db.DownloadDbReporter;

import org.greenrobot.eventbus.EventBus;

import listener.StatusListener;

/**
 * One instance is bound to one row, so the entity, position and adapter fields must match the row
 * the button sits in.
 */
public class DownloadClickListener implements View.OnClickListener {

    public String tag = getClass().getSimpleName();

    public Context context;

    public DownloadEntity entity;

    public TrackData trackData;

    public StatusListener listener;

    /**
     * Row index used for listener reports and, after adding getViewTypeForPosition, for the
     * adapter redraw.
     */
    public int position = 0;

    public ADownloadAdapter adapter;

    public ADownloadAdapter.Position adapterPosition;


    public DownloadClickListener(Context context, DownloadEntity entity, TrackData trackData, StatusListener listener, int position,
                                 ADownloadAdapter adapter,
                                 ADownloadAdapter.Position adapterPosition) {
        this.context = context;
        this.entity = entity;
        this.trackData = trackData;
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
        this.adapterPosition = adapterPosition;
    }

    @Override
    @Instrumented
    public void onClick(final View v) {
        VdsAgent.onClick(this, v);
        // Uses the view's own context rather than the stored field, so the detail-page report
        // fires only when the button sits inside GameInfoActivity.
        Context context1 = v.getContext();
        if (context1 instanceof GameInfoActivity && trackData != null) {
            GameInfoResult.DataBean dataBean = ((GameInfoActivity) context1).getDataBean();
            DownloadDbReporter.getInstance().reportDownloadClick(trackData, dataBean);
        }

        // The status is read once, before any handler runs, so the switch acts on the state the
        // user saw and not on a state a handler has just written.
        final int status = entity.getStatus();

        Activity activity = ActivityUtils.Companion.findActivity(context);
        // When no Activity can be found the storage check is skipped and the click goes on; when
        // the check fails the method returns before any event is posted.
        if (activity != null && !FlavorsUtil.INSTANCE.checkInitialStorage(activity)) {
            return;
        }

        EventBus.getDefault().post(new DownloadHolder(entity));

        AppLogUtil.logDebug("DDSMG", "OnClickListener: onClick status " + status);
        switch (status) {

            // These three statuses share one path; inside startDownload, 5 and 14 are told apart
            // from 0 as a retry.
            case 0:
            case 5:
            case 14:
                startDownload();
                break;
            case 1://下载中
                if (listener != null) {
                    listener.growinIo(entity, position, "暂停");
                }
                GGSMD.reportPauseDownloadClick(entity);
                new PauseDownloadHandler(context).dispatch(entity);
                if (adapter != null) {
                    // The redraw index is the position plus the value getViewTypeForPosition
                    // returns for it; for example, position 3 with a return of 1 redraws item 4.
                    adapter.notifyItemChanged(position + adapter.getViewTypeForPosition(position));
                }
                break;
            case 7://暂停
                if (listener != null) {
                    listener.growinIo(entity, position, "继续");
                }

                // Continuing needs the network, so the click returns here, with the continue label
                // already sent, and skips the handler and the refresh event.
                if (!BTApp.isConnect) {
                    ToastUtil.show(context, "请检查网络状态");
                    return;
                }

                GGSMD.reportContinueDownloadClick(entity);

                new QueueDownloadHandler(context).dispatch(entity);

                // Posts an empty payload on the "refresh_download" tag of the second event bus,
                // after the queue handler has run.
                org.simple.eventbus.EventBus.getDefault().post("", "refresh_download");
                if (adapter != null) {
                    adapter.notifyItemChanged(position + adapter.getViewTypeForPosition(position));
                }
                break;
            case 2://下载完成
                if (listener != null) {
                    listener.growinIo(entity, position, "安装");
                }
                GGSMD.reportStartInstallClick(entity);

                new InstallHandler(context).dispatch(entity);

                if (adapter != null) {
                    adapter.notifyItemChanged(position + adapter.getViewTypeForPosition(position));
                }

                break;
            case 3://已安装
                if (listener != null) {
                    listener.growinIo(entity, position, "打开");
                }
                new LaunchInstalledHandler(context).dispatch(entity);
                break;
            case 9:
                if (listener != null) {
                    listener.growinIo(entity, position, "预约");
                }
                // Only this handler receives the adapter, so it can change the list itself; this
                // branch does no redraw of its own.
                new AdapterDownloadHandler(context, adapter).dispatch(entity);
                break;
            case 8:
                if (listener != null) {
                    listener.growinIo(entity, position, "直接玩");
                }
                new PassThroughHandler(context).dispatch(entity);
                break;
            case 12:
                // Uses the application context, so the message does not depend on the row's
                // Activity.
                MessageUtil.showMessageWithContext(context.getApplicationContext(), "暂无法下载，正在安排上架游戏");
                break;
            case 10:
                AppLogUtil.logDebug("RecommendListAdapter", "不做任何操作");
                break;
            default:
                AppLogUtil.logDebug(tag, "点击了不知道状态的下载按钮 " + entity.getStatus());
                break;
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        if (listener != null) {
            if (entity.getStatus() == 5 || entity.getStatus() == 14) {
                //重试
                listener.growinIo(entity, position, "重试");
                if (!BTApp.isConnect) {
                    ToastUtil.show(context, "请检查网络状态");
                    return;
                }
            } else {
                listener.growinIo(entity, position, "下载");
            }
        }

        GGSMD.reportStartDownloadClick(entity, SpKeys.appSource);

        // The tracking handler receives the entity first, and the status is written afterwards, so
        // the row does not show status 13 until the download has been handed off.
        new TrackingDownloadHandler(context, trackData).handle(entity);

        //刷新数据
        DownloadEntityManager.getInstance(context).updateStatus(entity.getPlatformId(), entity.getGameId(), 13);
        // The redraw happens after the status update, so the row shows the new stored status.
        if (adapter != null) {
            adapter.notifyItemChanged(position + adapter.getViewTypeForPosition(position));
        }
    }


}
