/*
 * Resumes a paused download. It resumes the stored record, builds a request from the entity's URL,
 * key, platform, game ID and MD5, and enqueues it. It then reports a queue event and marks the
 * full-table row waiting. The status becomes 1 when the manager is under its concurrency cap and 6
 * when it is at the cap, and in that second case the task is also broadcast as queued before being
 * enqueued.
 */
package app.download.handler;

import android.content.Context;

import app.download.db.DownloadDbReporter;
import app.download.event.DownloadEvent;
import app.download.listener.DownloadQueueListener;
import app.download.report.DownloadReporter;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.DownloadRequest;
import com.dalsalor.yiyuan.utils.AppUtils;

/**
 * 继续下载处理器，达到并发上限时进入等待
 */
public class QueueDownloadHandler extends DownloadHandler {

    public QueueDownloadHandler(Context context) {
        super(context );
        addListener(new DownloadQueueListener(context));
    }

    @Override
    public boolean process(DownloadEntity entity) {
        // 恢复任务记录
        DownloadEntityManager.getInstance(context).resumeTask(entity.getPlatformId(), entity.getGameId());
        // 继续下载
        DownloadRequest task = new DownloadRequest(entity.getUrl(), entity.getKey(), entity.getPlatformId(), entity.getGameId(), entity.getMd5());
        // Tested before this task is enqueued; both branches still enqueue it below, and only the
        // status and the broadcast differ.
        if(!DownloadManager.getInstance(AppUtils.getApplication()).isMaxConcurrentReached()){
            entity.setStatus(1);
        }else {
            entity.setStatus(6);
            DownloadManager.getInstance(AppUtils.getApplication()).broadcastQueued(task);
        }

        DownloadManager.getInstance(AppUtils.getApplication()).enqueue(task);
        // 生成事件
        DownloadEvent event = new DownloadEvent(entity.getUrl(), DownloadEvent.TYPE_QUEUE);
        DownloadReporter.getInstance(context).reportEvent(entity, event);
        // 更新全量表状态
        DownloadDbReporter.getInstance().markWaiting(entity);
        return true;
    }

}
