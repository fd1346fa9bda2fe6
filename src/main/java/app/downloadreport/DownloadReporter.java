/*
 * Sends a download's status change for one game to the server, and schedules delayed retries when
 * the send fails. A single shared reporter holds the application context. The report entry points
 * build a request map from the download entity, the status and device fields, then post it on the
 * IO scheduler. When the request succeeds, start and finish statuses post an EventBus event, and
 * the new-user gift manager is told about the game. When it fails, the same fields and the attempt
 * count go into a WorkManager job that waits 5 seconds and needs a connected network, until
 * `times` passes 4.
 */
package app.downloadreport;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.main.download.report.RepeatReportWork;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.NewUserGiftManager;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import download.DownloadStatus;

import org.simple.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

public class DownloadReporter {
    /**
     * Shared reporter, created on first use by `getInstance` and then reused.
     */
    public static DownloadReporter instance;

    public Context appContext;

    public String tag = getClass().getSimpleName();

    public DownloadReporter(Context context) {
        // Keeps the application context rather than the caller's context, so the reporter never
        // holds on to an Activity that is passed in.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing reporter whatever
     * context they pass.
     */
    public static DownloadReporter getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadReporter(context);
        }
        return instance;
    }

    /**
     * Sends a first attempt, with `times` set to 1.
     */
    public void report(DownloadEntity entity, DownloadStatus status) {
        reportWithTimes(entity, status, 1);
    }

    /**
     * `times` is the attempt number; it decides, in the error callback, whether another retry is
     * queued. Null entity or status sends nothing.
     */
    public void reportWithTimes(DownloadEntity entity, DownloadStatus status, int times) {
        if (entity == null) {
            return;
        }
        if (status == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", entity.getGameId());
        map.put("downloadStatus", status.getStatus());
        map.put("phoneInfo", Build.MODEL);
        map.put("token", AppSessionHelper.getToken());
        map.put("phoneVersion", Build.VERSION.RELEASE);
        map.put("downkey", entity.getKey());
        // `isFirstRequest` is sent only for the start status, and `failReason` only for failed or
        // error statuses, so the server sees these keys only when they apply.
        if (status.getStatus() == DownloadStatus.STATUS_START) {
            map.put("isFirstRequest", status.getIsFirstRequest());
        }
        if (status.getStatus() == DownloadStatus.STATUS_FAILED || status.getStatus() == DownloadStatus.STATUS_ERROR) {
            map.put("failReason", status.getFailReason());
        }
        AppLogUtil.logDebug(tag, "更新状态 " + status.getStatus() + " key " + entity.getKey());
        map.put("token", AppSessionHelper.getToken());
        // Both subscribe and observe use the IO scheduler, so the success and error callbacks run
        // off the main thread.
        BTApp.getInstances()
                .getHttpServer()
                .saveGameDownloadRecord(BasePresenter.buildPostBody(map))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(@NonNull BaseResult result) throws Exception {
                        // Start and finish statuses both post the same `to_download_activity`
                        // event with an empty payload; other statuses post nothing.
                        if (status.getStatus() == DownloadStatus.STATUS_START) {
                            EventBus.getDefault().post("", "to_download_activity");
                        }
                        if (status.getStatus() == DownloadStatus.STATUS_FINISH) {
                            EventBus.getDefault().post("", "to_download_activity");
                        }
                        // The gift manager gets the game id after every successful report,
                        // whatever the status.
                        NewUserGiftManager.getInstance().postDownGameEvent(entity.getGameId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Attempts numbered 5 or higher queue no further work; with `times` = 1 to
                        // 4 a retry job is enqueued instead, e.g. `report` fails with times 1 and
                        // schedules a job carrying times 1.
                        if (times > 4) {
                            String msg = String.format("%s %s %d", throwable.getMessage(),
                                    entity.getKey(),
                                    status.getStatus());
                            Exception exception = new ReportException(msg);
                            exception.setStackTrace(throwable.getStackTrace());
                        } else {
                            // Unlike the request map, the job data always carries `isFirstRequest`
                            // and `failReason`, plus the current `times`, so the worker has every
                            // field it might need.
                            Data data = new Data.Builder()
                                    .putString("downkey", entity.getKey())
                                    .putInt("downloadStatus", status.getStatus())
                                    .putInt("pfgameId", entity.getGameId())
                                    .putString("phoneInfo", Build.MODEL)
                                    .putString("phoneVersion", Build.VERSION.RELEASE)
                                    .putInt("isFirstRequest", status.getIsFirstRequest())
                                    .putString("failReason", status.getFailReason())
                                    .putInt("times", times)
                                    .build();

                            // The job waits 5 seconds and only runs once a network connection is
                            // available, so a retry made while offline waits instead of failing at
                            // once.
                            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RepeatReportWork.class)
                                    .setInitialDelay(5, TimeUnit.SECONDS)//延迟5s再执行任务
                                    .setInputData(data)
                                    .setConstraints(new Constraints.Builder()
                                            .setRequiredNetworkType(NetworkType.CONNECTED)
                                            .build())
                                    .build();
                            // Enqueues on the default WorkManager instance; the job outlives this
                            // callback and this process.
                            WorkManager.getInstance().enqueue(request);
                        }
                        // Runs on both branches, so every failed report still reaches
                        // postDownGameEvent.
                        NewUserGiftManager.getInstance().postDownGameEvent(entity.getGameId());
                    }
                });
    }
}
