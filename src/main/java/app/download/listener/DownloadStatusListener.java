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
 * 下载开始：记录分派到处理器的下载实体
 */
public class DownloadStatusListener implements DownloadChangeListener {
    public final Context context;

    public DownloadStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(DownloadEntity entity) {
        AppLogUtil.logDebug("DownloadStatusListener", "下载开始 " + entity.getGameName() + " key=" + entity.getKey() + " status=" + entity.getStatus());
    }
}
