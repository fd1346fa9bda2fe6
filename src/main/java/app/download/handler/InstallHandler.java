/*
 * Installs an already downloaded APK from the entity's path. It then reports an install event,
 * updates the install status in the full table and records the download time. The constructor adds
 * one listener and one interceptor, so dispatch notifies the listener and lets the interceptor
 * stop the installation before process runs.
 */
package app.download.handler;

import android.content.Context;

import app.download.db.DownloadDbReporter;
import app.download.event.DownloadEvent;
import app.download.interceptor.InstallInterceptor;
import app.download.listener.InstallListener;
import app.download.report.DownloadReporter;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.utils.AppUtils;

/**
 * 安装处理器，安装已下载的apk并上报事件
 */
public class InstallHandler extends DownloadHandler {

    public InstallHandler(Context context) {
        super(context);
        addListener(new InstallListener(context));
        addInterceptor(new InstallInterceptor(context));
    }

    @Override
    public boolean process(DownloadEntity entity) {
        AppUtils.installDownloadedApk(entity.getPath(), context, false, entity);
        // 生成事件
        DownloadEvent event = new DownloadEvent(entity.getUrl(), DownloadEvent.TYPE_INSTALL);
        DownloadReporter.getInstance(context).reportEvent(entity, event);
        // 更新全量表状态
        DownloadDbReporter.getInstance().updateInstallStatus(entity);
       DownloadManager.getInstance(context).recordDownloadTime(entity,true);
        return true;
    }

}
