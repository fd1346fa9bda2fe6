/*
 * Turns a download record into the button text and numeric state of a DownloadStateView, for one
 * list item at a time. The game's stored record, when one is found by game id, is used in place of
 * the one passed in. Its status picks one branch of the switch, which sets the text, the view
 * state and, in two branches, the record's game type. For paused and downloading records, the
 * progress comes from offset and total.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.DownloadStatusUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import p2.DownloadStateView;

public class DownloadStateBinder {
    public String logTag = this.getClass().getSimpleName();
    /**
     * Chooses the text for statuses 2 and 3: true shows "开始游戏", false shows "安装" or "打开". Nothing
     * in this class sets it, so it stays false unless a caller assigns it.
     */
    public boolean installed = false;
    public Context context;

    public DownloadStateBinder(Context context) {
        this.context = context;
    }


    /**
     * Does nothing when the view or the record is null. The position and tag arguments are not
     * read here.
     */
    public void bindDownloadState(DownloadStateView mDownloadItemView, DownloadEntity mEntity, ADownloadAdapter.Position position, String tag) {
        if (mDownloadItemView != null && mEntity != null) {
            // Looks up the record by game id so the view shows the newest known status. If nothing
            // is found, the passed record is used as it is.
            DownloadEntity currentEntity = DownloadEntityManager.getInstance(context).findByGameId(mEntity.getGameId());
            if (currentEntity != null) {
                mEntity = currentEntity;
            }
            DownloadEntity entity = mEntity;
            int status = entity.getStatus();
            long offset = entity.getOffset();
            long total = entity.getTotal();
            // Most statuses pass straight through as the view state. Statuses 0, 4 and 12 all
            // become state 0, and 14 becomes state 5.
            switch (status) {
                case 0:
                case 4:
                case 12:
                    // Changes the record itself, which may be the one returned by the lookup
                    // above, not only the view.
                    entity.setIsGame(1);

                    mDownloadItemView.setCurrentText("下载");
                    mDownloadItemView.setState(0);
                    break;
                case 2://下载完成
                    if (installed) {
                        mDownloadItemView.setCurrentText("开始游戏");
                    } else {
                        mDownloadItemView.setCurrentText("安装");
                    }
                    mDownloadItemView.setState(2);

                    break;
                case 7://下载暂停
                    // The zero check avoids dividing by zero. When total is 0 the progress is left
                    // as it was.
                    if (total != 0) {
                        // Integer percent that rounds down: offset 250 of total 1000 gives 25, and
                        // 999 of 1000 gives 99.
                        long mProgress = offset * 100 / total;
                        mDownloadItemView.setProgress(mProgress);
                    }
                    mDownloadItemView.setCurrentText("暂停");
                    mDownloadItemView.setState(7);
                    break;
                case 3:
                    if (installed) {
                        mDownloadItemView.setCurrentText("开始游戏");
                    } else {
                        mDownloadItemView.setCurrentText("打开");
                    }
                    mDownloadItemView.setState(3);
                    break;
                case 8:
                    entity.setIsGame(3);

                    mDownloadItemView.setState(8);
                    mDownloadItemView.setCurrentText("直接玩");
                    break;
                case 1://正在下载
                    if (total != 0) {
                        long mProgress = offset * 100 / total;
                        mDownloadItemView.setProgress(mProgress);
                        NumberFormat num = new DecimalFormat("0.00%");
                        // The label keeps two decimals, so 999 of 1000 shows "99.90%" while the
                        // progress value is 99.
                        mDownloadItemView.setCurrentText(num.format(offset * 1f / total));
                    } else {
                        AppLogUtil.logDebug(logTag, "download-->" + total);
                        mDownloadItemView.setCurrentText("0.00%");
                    }

                    mDownloadItemView.setState(1);
                    break;
                case 5://下载错误
                case 14:
                    mDownloadItemView.setState(5);
                    mDownloadItemView.setCurrentText("重试");
                    break;
                case 6://等待下载
                    mDownloadItemView.setCurrentText("等待");
                    mDownloadItemView.setState(6);
                    break;
                case 9://预约
                    mDownloadItemView.setState(9);
                    mDownloadItemView.setCurrentText("预约");
                    break;
                case 13:
                    mDownloadItemView.setState(13);
                    mDownloadItemView.setCurrentText("等待中");
                    break;
                case 16:
                    mDownloadItemView.setState(16);
                    // The label text comes from DownloadStatusUtils, not from a literal.
                    mDownloadItemView.setCurrentText(DownloadStatusUtils.fromStatus(16).getDes());
                    break;
                case 10://已经预约
                        mDownloadItemView.setState(10);
                        mDownloadItemView.setCurrentText("已预约");
                    break;
                default:
                    // An unknown status shows its own number as the label, for example "11", with
                    // state 0.
                    mDownloadItemView.setCurrentText(status + "");
                    mDownloadItemView.setState(0);
                    break;
            }
        }
    }
}
