/*
 * A WorkManager worker that re-sends a download status report. It reads the download key and
 * report fields from its input Data, then looks up the stored DownloadEntity by that key. From
 * those fields it rebuilds a DownloadStatus and passes it to DownloadReporter with the attempt
 * count raised by one. When no entity matches the key, nothing is reported.
 */
package com.dalsalor.yiyuan.main.download.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.main.download.DownloadEntityManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;

import download.DownloadStatus;

import app.downloadreport.DownloadReporter;

/**
 * WorkManager实现；
 * <p>
 * 重新上报功能
 */
public class RepeatReportWork extends Worker {
    public String logTag = getClass().getSimpleName();
    public Context context;

    public RepeatReportWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    @NonNull
    public ListenableWorker.Result doWork() {
        Data inputData = getInputData();
        String key = inputData.getString("downkey");

        AppLogUtil.logDebug(logTag, "开始上报 " + key);
        DownloadEntity downloadEntity = DownloadEntityManager.getInstance(context).findByKey(key);
        if (downloadEntity != null) {
            // Missing fields fall back to these defaults: status -1, package time 1, first-request
            // flag 0, and times 1.
            int status = inputData.getInt("downloadStatus", -1);
            long packageTime = inputData.getLong("apppackageTime", 1);
            int isFirstRequest = inputData.getInt("isFirstRequest", 0);
            String failReason = inputData.getString("failReason");
            int times = inputData.getInt("times", 1);

            DownloadStatus downloadInfo = new DownloadStatus();
            downloadInfo.setFailReason(failReason);
            downloadInfo.setStatus(status);
            downloadInfo.setIsFirstRequest(isFirstRequest);
            downloadInfo.setPackageTime(packageTime);

            // The count is raised before reporting, so a job enqueued without "times" reports as
            // attempt 2.
            DownloadReporter.getInstance(context).reportWithTimes(downloadEntity, downloadInfo, times + 1);
        }
        // Success is returned whether or not an entity was found, so WorkManager never retries
        // this job on its own.
        return ListenableWorker.Result.success();
    }
}
