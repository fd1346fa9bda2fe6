/*
 * Starts a fresh download for an entity. It fills in the save path, key and creation time,
 * registers the record with the entity manager, and queues a request with the download manager. It
 * then posts a refresh, reports the event, saves the full record and warns about non-WIFI
 * networks. The status is set before enqueueing, 6 when the manager reports the concurrency cap
 * reached and 1 otherwise, so the base dispatch can decide on a notification. An entity with an
 * empty URL or platform 6 or 7 is rejected with false before anything is changed.
 */
package app.download.handler;

import android.content.Context;
import android.text.TextUtils;

import app.download.db.DownloadDbReporter;
import app.download.event.DownloadEvent;
import app.download.listener.DownloadStatusListener;
import app.download.report.DownloadReporter;
import app.util3.AppConfig;
import app.util3.ToastUtil;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.DownloadRequest;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 直接下载处理器
 */
public class DirectDownloadHandler extends DownloadHandler {

    public final TrackData trackData;

    public DirectDownloadHandler(Context context, TrackData trackData) {
        super(context );
        // Fills the tracking data's local page only when it is still empty, so a page set by the
        // caller is kept; a null trackData is tolerated here and in process.
        if (trackData != null && TextUtils.isEmpty(trackData.getLocalPage())) {
            trackData.updateLocalPage(context);
        }
        this.trackData = trackData;
        // Registered as a change listener, so it sees the entity in dispatch before interceptors
        // and process run.
        addListener(new DownloadStatusListener(context));
    }

    /**
     * 处理开始下载
     * 1、初始化下载记录
     * 2、加入下载队列
     * 3、上报事件并保存记录
     * 4、非WIFI环境提示
     * 地址为空或平台为6、7时不处理
     */
    @Override
    public boolean process(DownloadEntity entity) {
        if (StringUtils.isEmpty(entity.getUrl())
                || entity.getPlatformId() == 6|| entity.getPlatformId() == 7) {
            return false;
        }
        if (trackData != null) {
            // Serialises the tracking data into the entity so it is stored and reported with the
            // record below.
            entity.setGioTrack(trackData.toJson().toString());
        }

        AppLogUtil.logDebug(logTag, "直接下载");
        // The URL names the file: its MD5 hex plus .apk under AppConfig.downloadPath, so the same
        // URL always maps to the same save path.
        String url = entity.getUrl();
        // 设置保存路径
        entity.setPath(AppConfig.downloadPath + File.separator + DownloadRequest.md5Hex(url) + ".apk");
        // 设置下载key
        entity.setKey(AppSessionHelper.buildUniqueId(entity.getGameId()));
        // 初始化记录
        entity.setCreateTime(System.currentTimeMillis());
        // Dispatch shows a notification only when this flag is 1, so every direct download is
        // eligible.
        entity.setIsGame(1);
        // Registered only after path, key, creation time and game flag are set; the status is
        // assigned afterwards on this same object.
        DownloadEntityManager.getInstance(context).addTask(entity);

        DownloadRequest task = new DownloadRequest(entity.getUrl(), entity.getKey(), entity.getPlatformId(), entity.getGameId(), entity.getMd5());
        task.setGameName(entity.getGameName()); // 设置游戏名称
        task.setPlatformId(entity.getPlatformId()); // 设置平台ID
        task.setGameId(entity.getGameId()); // 设置游戏ID
        task.setKey(entity.getKey());
        // Checked before this task is enqueued: a reached cap gives status 6, otherwise 1, and
        // both values are in the base class's notified set.
        if(DownloadManager.getInstance(AppUtils.getApplication()).isMaxConcurrentReached()){
            entity.setStatus(6);
        }else {
            entity.setStatus(1);
        }
        DownloadManager.getInstance(AppUtils.getApplication()).enqueue(task);
        // 执行刷新
        EventBus.getDefault().post("", "to_download_activity");
        // 生成事件
        DownloadEvent event = new DownloadEvent(entity.getUrl(), DownloadEvent.TYPE_DOWNLOAD);
        event.setPriority(1);
        DownloadReporter.getInstance(context).reportEvent(entity, event);
        // 数据库记录全量保存
        DownloadDbReporter.getInstance().saveTask(entity);
        // 检查网络
        String activeNetwork = NetworkUtils.getNetworkType(context);
        // Warns only when the network type equals neither the escaped constant nor "WIFI"; any
        // other type string triggers the toast.
        if (!"\u65e0\u7f51\u7edc".equals(activeNetwork) && !"WIFI".equals(activeNetwork)) {
            ToastUtil.showAsync("当前为非WIFI环境");
        }
        // Dispatch does not use this result; only the early rejection returns false.
        return true;
    }
}
