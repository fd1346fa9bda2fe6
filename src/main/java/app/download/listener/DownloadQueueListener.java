/*
 * A change listener that only logs, at debug level, the game name, key and status of each download
 * entity handed to it, and changes no state.
 */
package app.download.listener;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;

import app.download.handler.DownloadChangeListener;

/**
 * 继续下载：记录分派到处理器的下载实体
 */
public class DownloadQueueListener implements DownloadChangeListener {
    public final Context context;

    public DownloadQueueListener(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(DownloadEntity entity) {
        AppLogUtil.logDebug("DownloadQueueListener", "继续下载 " + entity.getGameName() + " key=" + entity.getKey() + " status=" + entity.getStatus());
    }
}
