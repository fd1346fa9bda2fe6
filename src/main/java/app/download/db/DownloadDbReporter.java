/*
 * A singleton that writes a download entity to the download table at each step of the download and
 * logs the step. Each public step method passes the entity and a step name to save. save ignores a
 * null entity, logs the key and status under the step name, and hands the entity to
 * DownloadEntityManager.saveTask, so the steps differ only in their log text. reportDownloadClick
 * is separate: it forwards the game name and id of a game page to the click report and does not
 * read trackData.
 */
package app.download.db;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.AppLogUtil;

/**
 * Keeps the download table in step with each download step (start, pause, queue, install) and
 * reports the download click of a game page.
 */
public final class DownloadDbReporter {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final DownloadDbReporter instance = new DownloadDbReporter();
    private final String tag = "DownloadDbReporter";

    private DownloadDbReporter() {
    }

    public static DownloadDbReporter getInstance() {
        return instance;
    }

    /** 下载开始：整条记录写入下载表 */
    public void saveTask(DownloadEntity entity) {
        save(entity, "saveTask");
    }

    /** 暂停 */
    public void markCancelled(DownloadEntity entity) {
        save(entity, "markCancelled");
    }

    /** 进入等待队列 */
    public void markWaiting(DownloadEntity entity) {
        save(entity, "markWaiting");
    }

    /** 发起安装 */
    public void updateInstallStatus(DownloadEntity entity) {
        save(entity, "updateInstallStatus");
    }

    /** 下载完成，开始校验安装包 */
    public void recordStart(DownloadEntity entity) {
        save(entity, "recordStart");
    }

    /** 安装包校验通过，调起安装 */
    public void recordFinish(DownloadEntity entity) {
        save(entity, "recordFinish");
    }

    /**
     * 游戏详情页的下载按钮点击
     */
    public void reportDownloadClick(TrackData trackData, GameInfoResult.DataBean dataBean) {
        // Without game data there is no name or id to report, so nothing is sent.
        if (dataBean == null) {
            return;
        }
        // The third and fourth arguments are fixed at null and false for every click.
        GGSMD.reportDetailsDownloadButtonClick(dataBean.getGameName(), dataBean.getGameId(), null, false);
    }

    private void save(DownloadEntity entity, String step) {
        // The null entity is skipped before logging, because the log line calls getKey on it.
        if (entity == null) {
            return;
        }
        AppLogUtil.logDebug(tag, step + " key=" + entity.getKey() + " status=" + entity.getStatus());
        DownloadEntityManager.getInstance().saveTask(entity);
    }
}
