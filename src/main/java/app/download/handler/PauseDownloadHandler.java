/*
 * Pauses a download. It cancels the manager's task by URL, pauses the stored record by platform
 * and game ID, and sets status 7. It then reports a pause event and marks the full-table row
 * cancelled.
 */
package app.download.handler;

import android.content.Context;

import app.download.db.DownloadDbReporter;
import app.download.event.DownloadEvent;
import app.download.listener.DownloadCheckListener;
import app.download.report.DownloadReporter;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;

/**
 * 暂停下载处理器
 */
public class PauseDownloadHandler extends DownloadHandler {
    public PauseDownloadHandler(Context context) {
        super(context );
        // Registered as a listener, so it sees the entity in dispatch before process runs.
        addListener(new DownloadCheckListener(context));
    }

    @Override
    public boolean process(DownloadEntity entity) {
        DownloadManager.getInstance(context).cancelTask(entity.getUrl());
        DownloadEntityManager.getInstance(context).pauseTask(entity.getPlatformId(), entity.getGameId());
        // Status 7 is in the notified set, so for a game entity dispatch still shows a
        // notification after pausing.
        entity.setStatus(7);
        // 生成事件
        DownloadEvent event = new DownloadEvent(entity.getUrl(), DownloadEvent.TYPE_PAUSE);
        DownloadReporter.getInstance(context).reportEvent(entity, event);
        // 更新全量表状态
        DownloadDbReporter.getInstance().markCancelled(entity);
        return true;
    }
}
