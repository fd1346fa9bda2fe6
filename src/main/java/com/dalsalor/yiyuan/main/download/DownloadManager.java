/*
 * Runs the app's download queue and the install step that follows it, holding all state in one
 * shared instance that is fetched through getInstance. enqueue removes duplicate URLs, puts a
 * request on waitingQueue and calls startNextTask, which moves it into taskMap and requestMap and
 * runs a DownloadTask on a fixed thread pool. The task reports back through a DownloadCallback,
 * whose handlers clean up the shared maps, retry, broadcast status in an intent restricted to this
 * package, or hand the file to installDownloadedFile. That method checks the file, fills in the
 * package name and starts installation through InstallHelper.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.download.LengthModel;
import com.dalsalor.yiyuan.main.helper.InstallHelper;
import com.dalsalor.yiyuan.manager.DownloadEntityFinder;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil;
import com.dalsalor.yiyuan.utils.ExceptionUtils;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.TaskUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.notify.DownloadNotifier;
import app.util3.AppConfig;
import app.util3.ToastUtil;

import p2.DownloadProgressListener;
import app.downloadreport.DownloadReporter;
import app.download.db.DownloadDbReporter;
import errorlog.ErrorReport;

import download.DownloadStatus;

/**
 * All the maps and sets below are plain HashMap and HashSet and are changed from callbacks,
 * delayed runnables and public methods; only the check-and-add in enqueue holds a lock.
 */
public class DownloadManager {

    public String TAG = "YPDownLoadManager";
    /**
     * Keyed by download URL; startNextTask puts the task here and cancelTask and cancelAll cancel
     * it through this map.
     */
    public Map<String, DownloadTask> taskMap = new HashMap<>();//正在下载的任务
    /**
     * An entry present here marks a request as in flight: during the download, during
     * installWithRequest, and while an IO retry waits on mainHandler.
     */
    public Map<String, DownloadRequest> requestMap = new HashMap<>();//请求map 跟上上面的map一起使用
    /**
     * Guards enqueue against duplicates. A URL stays here from enqueue until success, failure or
     * cancel removes it, so re-enqueueing for a retry works only after that removal.
     */
    public Set<String> enqueuedUrls = new HashSet<>();
    /**
     * Per URL, holds the largest total length reported by onProgress and the retry count that
     * onSuccess uses when the file comes out short.
     */
    public Map<String, LengthModel> lengthModels = new HashMap<>();
    /**
     * Raised when a task starts or an install runs and lowered on finish; scheduling does not read
     * it, since isMaxConcurrentReached asks the executor instead.
     */
    public int runningCount = 0;
    /**
     * FIFO of requests not yet handed to the executor; each startNextTask call polls at most one.
     */
    public Queue<DownloadRequest> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * Bound to the main looper so delayed IO retries run on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used by reportInstallResult to route install failures through onInstallFail; tasks started
     * by startNextTask get their own DownloadCallback but share the same outer maps.
     */
    public DownloadCallback callback = new DownloadCallback();
    /**
     * Accumulated download seconds per URL, seeded from the stored entity by saveTotalTime and
     * raised by addDownTotalTime.
     */
    public Map<String, Integer> downTotalTimes = new HashMap<>();//总下载时间
    /**
     * Millisecond timestamps per URL, or elapsed millis after recordDownloadTime is called with
     * isStartTime false.
     */
    public Map<String, Long> startTimes = new HashMap<>();//开始下载时间

    public Context context;
    /**
     * Used here only in the text of the low-storage error report.
     */
    public static String downloadPath = AppConfig.downloadPath;

    public DownloadManager(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        registerInstallListener();
    }

    public static DownloadManager instance; // 单例实例

    // 获取实例
    public static DownloadManager getInstance(Context context) {
        // Created on the first call; context arguments passed on later calls are ignored.
        if (instance == null) {
            instance = new DownloadManager(context); // 实例初始化
        }
        return instance;
    }

    /**
     * Fixed pool of maxConcurrent threads (2, from the static initializer that runs before any
     * instance exists), so at most two downloads run at once. Extra tasks wait in the bounded
     * queue of 1024, and AbortPolicy throws RejectedExecutionException once it is full. Changing
     * maxConcurrent later does not resize this pool.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(maxConcurrent,
            maxConcurrent, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1024),
            new ThreadPoolExecutor.AbortPolicy());

    private void showToast(String error) {
        ToastUtil.show(context, error);
    }


    /**
     * onProgress, markInstalled and deliverFile each reassign this to the DownloadEntityManager
     * instance, so a value given to setStorageHelper lasts only until the next of those calls.
     */
    public DownloadProgressListener storageHelper;

    /**
     * With isStartTime true it stores the current time. Otherwise it replaces the stored value
     * with the elapsed time, for example a start of 1000 and an end of 4500 leave 3500. A null
     * entity is ignored.
     */
    public void recordDownloadTime(DownloadEntity downloadEntity, boolean isStartTime) {
        if(null == downloadEntity) {
            return;
        }

        String url = downloadEntity.getUrl();
        if(isStartTime) {
            startTimes.put(url, System.currentTimeMillis());
        } else {
            if(startTimes.containsKey(url)) {
                Long startTime = startTimes.get(url);
                if(null != startTime) {
                    long real_end = System.currentTimeMillis();
                    long toal_time = real_end - startTime;
                    startTime = toal_time;
                    startTimes.put(url, startTime);
                }
            }
        }
    }

    /**
     * Returns 0 for a URL with no recorded seconds, so callers need no null check.
     */
    public int getDownTotalTime(String url) {
        if(downTotalTimes.containsKey(url)) {
            return downTotalTimes.get(url);
        }
        return 0;
    }

    /**
     * Returns 0L for unknown URLs; after an end call to recordDownloadTime the value is a
     * duration, not a timestamp.
     */
    public Long getStartTime(String url) {
        if(startTimes.containsKey(url)) {
            return startTimes.get(url);
        }
        return 0L;
    }

    public LengthModel getLengthModel(String url) {
        // Null or empty URLs give null without a map lookup.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        return lengthModels.get(url);
    }

    /**
     * Announces a newly queued request with offset and total of 0, since nothing has transferred
     * yet; receivers tell event kinds apart by the Str_DownLoad_Types and actionType extras.
     */
    public void broadcastQueued(DownloadRequest request) {
        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 6);
        bundle.putString("url", request.getUrl());
        bundle.putInt("platformid", request.getPlatformId());
        bundle.putInt("pfgameid", request.getGameId());
        bundle.putString("key", request.getKey());
        bundle.putLong("offset", 0L);
        bundle.putLong("total", 0);
        bundle.putInt("actionType", 5);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /**
     * A non-static inner class, so every handler reads and writes the enclosing manager's maps and
     * counters directly.
     */
    public class DownloadCallback {

        /**
         * Copies the persisted total time into downTotalTimes so later addDownTotalTime calls
         * continue from the stored figure; nothing changes if no entity matches the URL.
         */
        private void saveTotalTime(String url) {
            DownloadEntity downloadEntity = DownloadEntityFinder.findByUrl(url);
            if(null != downloadEntity) {
                downTotalTimes.put(url, Integer.valueOf(downloadEntity.getDownTotalTime()));
            }
        }

        /**
         * Uses the application instance rather than the manager's context; callers post it through
         * TaskUtils.runOnUiThread.
         */
        public static void showAppToast(String message) {
            ToastUtil.show(BTApp.getInstances(), message);
        }

        /**
         * Adds seconds to the running total, persists it on the entity and mirrors it in the map;
         * for example a stored 30 plus 5 gives 35. If no entity matches, the seconds are dropped.
         */
        private void addDownTotalTime(String url, int seconds) {
            DownloadEntity downloadEntity = DownloadEntityFinder.findByUrl(url);
            if(null != downloadEntity) {
                if(downTotalTimes.containsKey(url)) {
                    seconds += downTotalTimes.get(url);
                }
                downloadEntity.setDownTotalTime(seconds);
                downTotalTimes.put(url, seconds);
                DownloadEntityManager.getInstance().saveTask(downloadEntity);
            }
        }

        /**
         * Keeps the largest total seen per URL, forwards progress to the storage listener and, if
         * the request is known, broadcasts offset and total.
         */
        public void onProgress(String key, long offset, long total) {

            AppLogUtil.logMessage(TAG, key + " offset " + offset);

            LengthModel lengthModel = lengthModels.get(key);
            if (lengthModel != null) {
                // A smaller later total never shrinks the model; reports of 1000 then 800 leave
                // 1000.
                if (lengthModel.getLength() < total) {
                    lengthModel.setLength(total);
                }
            } else {
                lengthModel = new LengthModel();

                lengthModel.setUrl(key);
                lengthModel.setLength(total);
                lengthModels.put(key, lengthModel);
            }

            DownloadRequest request = requestMap.get(key);


            storageHelper = DownloadEntityManager.getInstance(context);
            if (storageHelper != null) {
                storageHelper.onDownloadProgress(key, 1, offset, total);
            }

            // Without a request entry (for example after a cancel), no broadcast is sent and only
            // a log line is written.
            if (request != null) {
                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(context.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 1);
                bundle.putString("url", key);
                bundle.putInt("platformid", request.getPlatformId());
                bundle.putInt("pfgameid", request.getGameId());
                bundle.putString("key", request.getKey());
                bundle.putLong("offset", offset);
                bundle.putLong("total", total);
                bundle.putInt("actionType", 2);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            } else {
                AppLogUtil.logMessage(TAG, "异常的下载任务");
            }
        }

        private void installWithRequest(String key, DownloadRequest request, File file, boolean md5verify, long fileSize) {
            // Puts the request back and counts it running for the whole install, so lookups made
            // meanwhile, such as onInstallFail through reportInstallResult, still find it.
            requestMap.put(key, request);
            runningCount++;
            installDownloadedFile(file.getAbsolutePath(), md5verify, fileSize);
            // The identity check stops a double cleanup: if onInstallFail already removed the
            // entry and lowered runningCount, this branch is skipped.
            if (requestMap.get(key) == request) {
                requestMap.remove(key);
                runningCount--;
            }
        }

        //保存文件到本地成功
        public void onSuccess(String key, File file, boolean md5verify, long fileSize) {

            // Called when the file is written. It reports the finish, then either retries a short
            // file, installs it, or only hands it to the listener when no request is tracked, and
            // finally starts the next queued request.
            AppLogUtil.logMessage(TAG, "finish");

            // Looked up by file path; the finish report and the notification cancel happen only if
            // an entity matches.
            DownloadEntity findByPath = DownloadEntityManager
                    .getInstance(context).findByPath(file.getAbsolutePath());
            if (findByPath != null) {
                DownloadStatus report = new DownloadStatus(key, DownloadStatus.STATUS_FINISH);
                DownloadReporter.getInstance(context).report(findByPath, report);
                DownloadNotifier.getInstance(context).cancelNotification(findByPath);
            }

            DownloadRequest request = requestMap.get(key);
            AppLogUtil.logMessage("request", request);
            if (null != request) {
                runningCount--;
                requestMap.remove(key);
                taskMap.remove(key);
                // Removing the URL from enqueuedUrls first lets the retry below pass enqueue's
                // duplicate check.
                enqueuedUrls.remove(key);
                LengthModel lengthModel = lengthModels.get(key);
                if (lengthModel != null) {
                    AppLogUtil.logMessage("LengthModel", lengthModel.getLength());
                    AppLogUtil.logMessage("file", file.length());
                    // If the file is shorter than the largest reported total, it is re-enqueued up
                    // to three times before installing anyway. For example, with a length of 5000,
                    // a file of 4000 and tryTimes 0, tryTimes becomes 1 and the request is queued
                    // again; on the fourth short finish it installs. The counter survives the
                    // retries because lengthModels is not cleared here.
                    if (lengthModel.getLength() > file.length()) {
                        long tryTimes = lengthModel.getTryTimes();
                        if (tryTimes < 3) {
                            tryTimes++;
                            lengthModel.setTryTimes(tryTimes);
                            //如果文件大小和实际大小不一致，尝试重新下载，尝试3次
                            enqueue(request);
                        } else {
                            installWithRequest(key, request, file, md5verify, fileSize);
                        }
                    } else {
                        installWithRequest(key, request, file, md5verify, fileSize);
                    }
                } else {
                    installWithRequest(key, request, file, md5verify, fileSize);
                }
            } else {
                AppLogUtil.logMessage(TAG, "finish request ==null");
                // With no tracked request there is no install, only delivery of the file to the
                // storage listener.
                notifyFileReady(DownloadManager.this, key, file);
            }

            // Runs on every path so a finished or retried download frees its place for the next
            // waiting request.
            startNextTaskFor(DownloadManager.this);
        }

        public void onTargetWrong(String url) {
            // Handles a target judged invalid: it clears the tracking entries, marks the entity
            // failed, reports, and broadcasts a failure. If no entity matches the URL, it returns
            // before any report or broadcast.
            AppLogUtil.logDebug(TAG, "onTargetWrong " + url);
            DownloadRequest request = (DownloadRequest) getRequestMap(DownloadManager.this).get(url);
            if (null != request) {
                runningCount--;

                getRequestMap(DownloadManager.this).remove(url);
                taskMap.remove(url);
                enqueuedUrls.remove(url);
                new DownloadStatus(url, DownloadStatus.STATUS_FAILED).setFailReason("文件有误，无法下载, 请稍后再试");
                DownloadEntity downloadTask = DownloadEntityManager.getInstance(getContext(DownloadManager.this)).findByUrl(url);
                if (downloadTask == null) {
                    return;
                }
                downloadTask.setStatus(5);
                DownloadEntityManager.getInstance(getContext(DownloadManager.this)).saveTask(downloadTask);
                // The request has already been removed from requestMap, so the onInstallFail
                // reached through this call finds nothing and only logs.
                reportInstallStatus(DownloadManager.this, downloadTask, false, null,
                        "文件有误-无法下载,请稍后再试","文件有误,无法下载-7,资源链接为空", 0);
                AnalyticsEvents.reportGameLoadError(downloadTask.getGameId(), downloadTask.getGameName(), "文件有误,资源链接为空(资源少于1kb)");

                reportDownloadFinishStatic(DownloadManager.this, downloadTask, url);

                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(getContext(DownloadManager.this).getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);
                bundle.putInt("platformid", request.getPlatformId());
                bundle.putInt("pfgameid", request.getGameId());
                bundle.putString("key", request.getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                intent.putExtras(bundle);
                getContext(DownloadManager.this).sendBroadcast(intent);
            } else {
                AppLogUtil.logMessage("onIOException", "request ==null");
            }
        }

        public void onStorageNotEnough(String url, long freeSpace) {
            // It never touches the maps itself. reportInstallStatus reaches onInstallFail while
            // the request is still tracked, so that handler does the cleanup and broadcast.
            // onCanceled at the end then finds the entry gone and only starts the next request and
            // broadcasts.
            AppLogUtil.logDebug(TAG, "onStorageNotEnough " + url);
            new DownloadStatus(url, DownloadStatus.STATUS_FAILED).setFailReason("手机内存不足,游戏下载失败");
            DownloadEntity downloadTask = DownloadEntityManager.getInstance(getContext(DownloadManager.this)).findByUrl(url);
            if (downloadTask == null) {
                return;
            }
            // freeSpace is printed as given, with no unit conversion.
            String format = String.format(",下载路径：%s, 剩余内存大小:%s", downloadPath, freeSpace);
            reportInstallStatus(DownloadManager.this, downloadTask, false, null,
                    "手机存储空间不足，下载失败","文件有误,无法下载-8,存储空间不足" + format, 0);
            TaskUtils.INSTANCE.runOnUiThread(() -> showAppToast("手机内存不足,游戏下载失败"));
            // Set and saved after reportInstallStatus, so this status is written after the one
            // onInstallFail saves.
            downloadTask.setStatus(7);
            DownloadEntityManager.getInstance(getContext(DownloadManager.this)).saveTask(downloadTask);
            reportDownloadFinishStatic(DownloadManager.this, downloadTask, url);
            onCanceled(url);
            AnalyticsEvents.reportGameLoadError(downloadTask.getGameId(),
                    downloadTask.getGameName(),
                    "手机存储空间不足，下载失败;" + format);
        }

        public void onCanceled(String url1) {
            // Clears only requestMap and enqueuedUrls; runningCount and taskMap are left
            // unchanged. The next request is started and a cancel broadcast is sent even when no
            // request was tracked.
            AppLogUtil.logMessage(TAG, "canceled:" + url1);
            DownloadRequest request = (DownloadRequest) getRequestMap(DownloadManager.this).get(url1);
            if (request != null) {
                getRequestMap(DownloadManager.this).remove(url1);
                enqueuedUrls.remove(url1);
            }
            startNextTaskFor(DownloadManager.this);

            Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
            intent.setPackage(getContext(DownloadManager.this).getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 7);
            bundle.putString("url", url1);
            bundle.putInt("Game_Id", 0);
            intent.putExtras(bundle);
            getContext(DownloadManager.this).sendBroadcast(intent);
        }

        public void onProgressTime(String url, int pTime) {
            // Runs on TaskUtils' single-thread executor so concurrent updates to the same total
            // are applied one after another.
            TaskUtils.INSTANCE.submitToSingle(() -> addDownTotalTime(url, pTime));
        }

        public void onInstallFail(String url, String reason) {
            // Full cleanup for a failed install, including lengthModels, so a later download of
            // the same URL starts with a fresh retry count. If no request is tracked, only a log
            // line is written.
            AppLogUtil.logDebug(TAG, "onInstallFail==> " + url);
            DownloadRequest request = (DownloadRequest) getRequestMap(DownloadManager.this).get(url);
            if (null != request) {
                runningCount--;
                getRequestMap(DownloadManager.this).remove(url);
                taskMap.remove(url);
                enqueuedUrls.remove(url);
                lengthModels.remove(url);
                DownloadStatus report = new DownloadStatus(url, DownloadStatus.STATUS_ERROR);

                report.setFailReason(reason);
                DownloadEntity downloadTask = DownloadEntityManager.getInstance(getContext(DownloadManager.this)).findByUrl(url);
                if (downloadTask != null) {
                    DownloadReporter.getInstance(getContext(DownloadManager.this)).report(downloadTask, report);
                }
                // Reporting above already skipped a null entity; this check also skips the status
                // change and broadcast.
                if (downloadTask == null) {
                    return;
                }
                downloadTask.setStatus(5);
                DownloadEntityManager.getInstance(getContext(DownloadManager.this)).saveTask(downloadTask);

                reportDownloadFinishStatic(DownloadManager.this, downloadTask, url);
                Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
                intent.setPackage(getContext(DownloadManager.this).getPackageName());
                Bundle bundle = new Bundle();
                bundle.putInt("Str_DownLoad_Types", 5);
                bundle.putString("url", url);
                bundle.putInt("platformid", request.getPlatformId());
                bundle.putInt("pfgameid", request.getGameId());
                bundle.putString("key", request.getKey());
                bundle.putLong("offset", 0);
                bundle.putLong("total", 0);
                bundle.putInt("actionType", 1);
                intent.putExtras(bundle);
                getContext(DownloadManager.this).sendBroadcast(intent);
            } else {
                AppLogUtil.logMessage("onIOException", "request ==null");
            }
        }

        public void onIOException(String url, Exception e) {
            // Clears the tracking entries and either schedules a retry or reports final failure
            // with the stack trace; no broadcast is sent either way.
            AppLogUtil.logMessage(TAG, "onIOException " + url);
            DownloadRequest request = (DownloadRequest) getRequestMap(DownloadManager.this).get(url);
            if (request != null) {
                getRequestMap(DownloadManager.this).remove(url);
                taskMap.remove(url);
                enqueuedUrls.remove(url);
                lengthModels.remove(url);
                //retry
                if (request.canRetry()) {
                    AppLogUtil.logMessage(TAG, request.getUrl() + "重试次数:" + request.getAttempt() + " delay " + request.getRetryDelay());
                    // The request is put back as a marker; the delayed runnable retries only if
                    // the same object is still there, so a cancelTask, a cancelAll or a newer
                    // request for the URL in the meantime drops the retry.
                    requestMap.put(url, request);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (requestMap.get(url) != request) {
                                return;
                            }
                            // runningCount is lowered only when the retry actually fires; enqueue
                            // works because enqueuedUrls no longer holds the URL.
                            runningCount--;
                            enqueue(request);
                            startNextTaskFor(DownloadManager.this);
                        }
                    }, request.getRetryDelay() * 1000L);
                } else {
                    runningCount--;
                    AppLogUtil.logMessage(TAG, request.getUrl() + "重试3次失败");
                    DownloadStatus report = new DownloadStatus(url, DownloadStatus.STATUS_FAILED);

                    report.setFailReason(ExceptionUtils.getStackTraceString(e));
                    DownloadEntity findByPath = DownloadEntityManager.getInstance(getContext(DownloadManager.this)).findByUrl(url);
                    if (findByPath != null) {
                        DownloadReporter.getInstance(getContext(DownloadManager.this)).report(findByPath, report);
                    }
                }
            } else {
                AppLogUtil.logMessage("onIOException", "request ==null");
            }
        }

        public void onTimeUpdate(String url) {
            // Goes through the same single-thread executor as onProgressTime, so the seeding and
            // the additions do not overlap.
            TaskUtils.INSTANCE.submitToSingle(() -> saveTotalTime(url));
        }


    }

    public void cancelTask(String rUrl) {

        AppLogUtil.logMessage(TAG, "call cancel:" + rUrl);

        DownloadTask runTask = taskMap.get(rUrl);
        runningCount--;

        requestMap.remove(rUrl);
        if (null != runTask) {
            // The taskMap entry is kept; startNextTask later replaces it and only cancels it again
            // if it is not already cancelled.
            runTask.cancel(true);
            enqueuedUrls.remove(rUrl);

        } else {
            // LinkedBlockingQueue iterators are weakly consistent, so calling waitingQueue.remove
            // during the loop does not throw ConcurrentModificationException.
            Iterator<DownloadRequest> iterator = waitingQueue.iterator();

            while (iterator.hasNext()) {
                DownloadRequest next = iterator.next();
                AppLogUtil.logMessage(TAG, "call cancel =>" + next.getUrl());
                if (next.getUrl().equals(rUrl)) {
                    waitingQueue.remove(next);
                    enqueuedUrls.remove(next.getUrl());
                    AppLogUtil.logMessage(TAG, "remove =>" + next.getUrl());
                }
            }
        }
    }

    public int getActiveCount() {
        // Counts executor threads busy right now, not queued or waiting requests.
        return executor.getActiveCount();
    }


    /**
     * Read once, when the executor field is initialized.
     */
    public static int maxConcurrent = 2;

    public void setStorageHelper(DownloadProgressListener storageHelper) {
        // Later progress, finish and delivery calls overwrite this value with the
        // DownloadEntityManager instance.
        this.storageHelper = storageHelper;
    }

    public boolean isInstalled(String url) {
        return installedUrls.contains(url);
    }

    public boolean isInstalling(String url) {
        return installingUrls.contains(url);
    }

    public void cancelAll() {

        Set<String> strings = requestMap.keySet();

        for (String url : strings) {
            DownloadRequest runTask = requestMap.get(url);
            if (runTask != null) {
                runTask.setCancelled(true);
            }
        }

        Set<String> urls = taskMap.keySet();
        for (String url : urls) {
            DownloadTask task = taskMap.get(url);

            if (null != task) {
                task.cancel(true);
                // The waiting queue is cleared only inside this loop, so it is emptied only when
                // at least one non-null task is found.
                waitingQueue.clear();
            }
        }


        taskMap.clear();
        requestMap.clear();
        enqueuedUrls.clear();
    }

    public boolean isActive(String key) {
        // True from enqueue until a handler removes the URL, covering both waiting and running
        // states.
        return enqueuedUrls.contains(key);
    }


    public boolean isMaxConcurrentReached() {
        // Compares the executor's active thread count, not runningCount, with the limit.
        return getActiveCount() >= maxConcurrent;
    }

    public void clearInstallState(String url) {
        if (installingUrls.contains(url)) {
            installingUrls.remove(url);
        }

        if (installedUrls.contains(url)) {
            installedUrls.remove(url);
        }
    }

    //下载完成，通知给下载列表
    public final void markInstalled(DownloadEntity downloadTask, File file) {
        // Tells the storage listener the file is ready, then flags the entity as shown installed
        // with a new status and broadcasts; the entity is changed in memory but not saved here.
        storageHelper = DownloadEntityManager.getInstance(context);
        if (storageHelper != null) {
            storageHelper.onDownloadFinished(downloadTask.getUrl(), file);
        }
        downloadTask.setShowInstalled(true);
        downloadTask.setStatus(2);

        Intent intent = new Intent("com.dalsalor.buff.download.Boast.Action");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt("Str_DownLoad_Types", 2);
        bundle.putString("url", downloadTask.getUrl());
        bundle.putInt("Game_Id", 0);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    public Set<String> installingUrls = new HashSet<>();
    public Set<String> installedUrls = new HashSet<>();

    public final void registerInstallListener() {
        // On each background or foreground switch, every tracked URL accepted by
        // StringUtils.isValidPackage goes into installingUrls or installedUrls and, when an entity
        // exists, is reported to analytics. Because requestMap keeps a request through
        // installWithRequest, this covers URLs whose install prompt is showing.
        CommunityPermissionUtil.setListener(new CommunityPermissionUtil.AppStateListener() {
            @Override
            public void onBackground() {
                //往后台
                Map<String, DownloadRequest> stringDownloadRequestMap = getRequestMap(DownloadManager.this);
                Set<String> strings = stringDownloadRequestMap.keySet();
                for (String url : strings) {
                    if (StringUtils.isValidPackage(url)) {
                        getInstallingUrls(DownloadManager.this).add(url);
                        DownloadEntity task = DownloadEntityFinder.findByUrl(url);
                        if (task != null) {
                            AnalyticsEvents.reportNewDetailspageCloseScreen(task, true, false);
                        }
                    }
                }
            }

            @Override
            public void onForeground() {
                //返回前台
                Map<String, DownloadRequest> stringDownloadRequestMap = getRequestMap(DownloadManager.this);
                Set<String> strings = stringDownloadRequestMap.keySet();
                for (String url : strings) {
                    if (StringUtils.isValidPackage(url)) {
                        getInstalledUrls(DownloadManager.this).add(url);
                        DownloadEntity task = DownloadEntityFinder.findByUrl(url);
                        if (task != null) {
                            AnalyticsEvents.reportNewDetailspageCloseScreen(task, true, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 卸载指定包
     */
    public void uninstallPackage(Context context, String packageName) {
        // Opens the system uninstall screen; FLAG_ACTIVITY_NEW_TASK is required because the
        // context passed in may not be an Activity.
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        // An empty name returns false; otherwise getPackageInfo throws NameNotFoundException for a
        // package that is not installed.
        if (StringUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            AppLogUtil.getInstance();
            AppLogUtil.logDebug("isApkInstalled:", "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogUtil.logDebug("isApkInstalled:", "没有安装 " + packageName);
            return false;
        }
    }

    /**
     * Collects file diagnostics: whether it exists, whether it is over 10 KB, and its length, all
     * false or 0 for a null file. It then runs the install-failure cleanup, shows the message on
     * the UI thread, and sends an error report with the device model and the expected size.
     */
    public final void reportInstallResult(DownloadEntity downloadTask, boolean md5verify, File file, String s, String reason, long fileSize) {
        boolean fileExist = false;
        if (file != null) {
            fileExist = file.exists();
        }
        boolean fileNomal = false;
        if (file != null) {
            fileNomal = FileSystemUtils.getFileSize(file) > 10 * 1024;
        }
        long realFileSize = 0;
        if (null == file) {
            realFileSize = 0;
        } else {
            realFileSize = file.length();
        }
        callback.onInstallFail(downloadTask.getUrl(), s);
        TaskUtils.INSTANCE.runOnUiThread(() -> showToast(s));

        ErrorReport.reportError(downloadTask.getGameId(), downloadTask.getGameName(),
                reason + "md5校验结果：" + md5verify +
                        "，文件是否存在：" + fileExist +
                        "，是否为正常文件：" + fileNomal +
                        "，机型内容：" + AppSessionHelper.getDeviceModel() +
                        "，文件总大小：" + realFileSize +
                        "，文件实际大小：" + fileSize, downloadTask.getUrl()
        );
    }

    /**
     * Validates a finished download, fills in the package name if missing, then either asks to
     * uninstall an installed copy or hands the file to InstallHelper. ltype and lname are declared
     * before the try so the catch can report which game failed, or 0 and empty if the entity was
     * never found.
     */
    public void installDownloadedFile(String path, boolean verifyFile, long fileSize) {
        int ltype = 0;
        String lname = "";
        try {

            AppLogUtil.logDebug(TAG, " install==path " + path);
            File file = new File(path);

            // Length is read before any lookup so the size comparison uses the file as it was when
            // the install began.
            long startFileLength = file.length();

            DownloadEntity digitalTask = findDownloadEntity(path);
            // Without an entity there is nothing to report or install, so it returns silently.
            if (digitalTask == null) {
                return;
            }
            ltype = digitalTask.getGameId();
            lname = digitalTask.getGameName();
            AnalyticsEvents.reportDownloadSuccess(digitalTask);

            DownloadStatus report = new DownloadStatus(digitalTask.getUrl(), DownloadStatus.TYPE_INSTALL);

            DownloadReporter.getInstance(context).report(digitalTask, report);
            DownloadDbReporter.getInstance().recordStart(digitalTask);

            AppLogUtil.logDebug(TAG, " install==url " + digitalTask.getUrl());

            // Goes ahead if the file is larger than the expected size, if verification passed, or
            // if the archive parses as a package. For example, expected 2,000,000 bytes, file
            // 1,500,000, verification false and no readable archive leads to the "-4" failure with
            // the incomplete-download reason.
            if ((startFileLength > fileSize || verifyFile) || getArchiveInfo(digitalTask.getPath()) != null) {

                // Package name is taken from the archive only when the stored one is empty, and
                // saved so later checks can use it.
                if (StringUtils.isEmpty(digitalTask.getPackageName())) {
                    PackageInfo packageInfo = getArchiveInfo(digitalTask.getPath());
                    if (packageInfo == null) {
                        AnalyticsEvents.reportGameLoadError(ltype, lname,
                                        "读取不到包信息且后台包名字段为空");
                        reportInstallResult(digitalTask, verifyFile, file,
                                "文件有误,请重新下载-5",
                                "文件有误，请重新下载-5,读取不到包信息且后台包名字段为空",
                                fileSize);
                        return;
                    }
                    digitalTask.setPackageName(packageInfo.packageName);
                    DownloadEntityManager.getInstance(context).saveTask(digitalTask);
                }

                // Called before the install decision, so the entity is flagged and the listener
                // notified even when an uninstall prompt is shown instead.
                markInstalled(digitalTask, file);

                // If the package is already installed, the uninstall screen is shown and no
                // install starts in this call.
                if (isApkInstalled(context, digitalTask.getPackageName())) {

                    uninstallPackage(context, digitalTask.getPackageName());

                } else {

                    // 10 * 1024 bytes is the 10 KB floor also named in the error text.
                    if (!(file.exists() && FileSystemUtils.getFileSize(file) > 10 * 1024)) {
                        AnalyticsEvents.reportGameLoadError(ltype, lname,
                                        "文件不存在或发起安装的文件实际大小小于10KB");
                        reportInstallResult(digitalTask, verifyFile, file,
                                "文件有误，请重新下载-6",
                                "文件有误，请重新下载-6，文件不存在或发起安装的文件实际大小小于10KB",
                                fileSize);
                        return;
                    }

                    AnalyticsEvents.reportStartInstallClick(digitalTask);

                    DownloadDbReporter.getInstance().recordFinish(digitalTask);

                    //      调用安装
                    InstallHelper.getInstance().installOrQueue(file);

                    // Stores the install start time in startTimes under the entity's URL.
                    recordDownloadTime(digitalTask, true);
                }
            } else {
                // The two ternaries agree: if the length is below the expected size the reason is
                // an incomplete download, otherwise a failed check.
                reportInstallResult(digitalTask, verifyFile, file,
                        "文件有误，请重新下载-4",
                        "文件有误，请重新下载-4," + (startFileLength <  fileSize ? "文件下载不全" : "文件有误(md5校验不通过)"),
                        fileSize);
                AnalyticsEvents.reportGameLoadError(ltype, lname,
                                (startFileLength >= fileSize ? "文件有误(md5校验不通过)" : "文件下载不全"));
            }

        } catch (Exception e) {
            e.printStackTrace();

            AnalyticsEvents.reportGameLoadError(ltype, lname, e.getMessage());
        }

    }


    public final PackageInfo getArchiveInfo(String absolutePath) {
        // Returns null when the file cannot be parsed as a package archive.
        return context.getPackageManager().getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
    }

    public final DownloadEntity findDownloadEntity(String path) {
        // Looks in the in-memory entity manager first; on a miss it logs the current task list as
        // JSON and falls back to the database DAO by path.
        DownloadEntity downloadTask = DownloadEntityManager.getInstance(context).findByPath(path);

        if (downloadTask == null) {
            String jsonTest = GsonUtils.Companion.toJson(DownloadEntityManager.getInstance(context).getTasks());
            AppLogUtil.logMessage(TAG, "downloadTask为空了 " + jsonTest);
            return DownloadDataBase.getInstance(context).getDownloadTaskDao().getUserTaskByPath(path);
        }
        return downloadTask;
    }

    public Map<String, DownloadTask> getRunningTasks() {
        // Returns the live map, so changes made by callers affect the manager.
        return taskMap;
    }

    public final void reportDownloadFinish(DownloadEntity downloadTask, String key) {
        // A null entity is ignored, so neither a report nor a notification cancel takes place.
        if (downloadTask != null) {
            DownloadStatus report = new DownloadStatus(key, DownloadStatus.STATUS_FINISH);
            DownloadReporter.getInstance(
                    context).report(downloadTask, report);

            DownloadNotifier.getInstance(context).cancelNotification(downloadTask);
        }
    }

    /**
     * 静态方法调用非静态方法时增加了一层参数
     */
    public static void reportDownloadFinishStatic(DownloadManager manager, DownloadEntity downloadEntity, String key) {
        manager.reportDownloadFinish(downloadEntity, key);
    }

    public final void deliverFile(String key, File file) {
        // Used when a file finishes without a tracked request; it hands the file to the listener
        // and does nothing else.
        storageHelper = DownloadEntityManager.getInstance(context);
        if (storageHelper != null) {
            storageHelper.onDownloadFinished(key, file);
        }
    }

    public static void notifyFileReady(DownloadManager manager, String key, File file) {
        manager.deliverFile(key, file);
    }

    public final void startNextTask() {
        // Moves at most one request into a task per call. It does not check how many are running:
        // enqueue calls this right away, so requests usually go straight into the executor's
        // queue, and the pool size alone limits how many run at once.
        if (!waitingQueue.isEmpty()) {
            DownloadRequest request = waitingQueue.poll();

            DownloadTask task = new DownloadTask(request.getUrl(), new DownloadCallback(), request.getMd5());

            runningCount++;
            DownloadTask downloadTask = taskMap.get(request.getUrl());
            // An older live task for the same URL is cancelled before being replaced, so two tasks
            // never write the same URL's entries.
            if (downloadTask != null && !downloadTask.isCancelled()) {
                downloadTask.cancel(true);
            }
            taskMap.put(request.getUrl(), task);
            DownloadRequest request1 = requestMap.get(request.getUrl());
            requestMap.put(request.getUrl(), request);
            AppLogUtil.logMessage(TAG, request.getUrl() + "-" + request);
            AppLogUtil.logMessage(TAG, request.getUrl());

            // If the executor's queue of 1024 is full, AbortPolicy throws here after the maps were
            // already updated.
            task.executeOnExecutor(executor, request.getFileName());

            AppLogUtil.logDebug(TAG, request.getUrl() + "");
        }

        AppLogUtil.logDebug(TAG, "size=" + requestMap.keySet().size());
    }

    public static void startNextTaskFor(DownloadManager manager) {
        manager.startNextTask();
    }

    public static Context getContext(DownloadManager manager) {
        return manager.context;
    }

    //将下载内容放到等待队列
    public String enqueue(DownloadRequest request) {

        // Empty URLs and anything not beginning with "http" (which includes https) are refused
        // with null and never queued.
        if(StringUtils.isEmpty(request.getUrl()) || !request.getUrl().startsWith("http")) {
            AppLogUtil.logMessage("xxx","下载地址异常");
            return null;
        }
        AppLogUtil.logMessage(TAG, "enqueue:" + request.getUrl());
        AppLogUtil.logMessage(TAG, "runtask: " + executor.getActiveCount());
        // The duplicate check and add happen under the manager's monitor, so two concurrent
        // enqueue calls for one URL queue it only once.
        synchronized (this) {
            // A URL already tracked returns the URL unchanged, and the request passed in is
            // discarded.
            if (enqueuedUrls.contains(request.getUrl())) return request.getUrl();
            enqueuedUrls.add(request.getUrl());

            waitingQueue.add(request);

            startNextTask();
            AppLogUtil.logMessage(TAG, "enqueue:" + waitingQueue.size());
            return request.getUrl();
        }
    }

    /**
     * This and the static accessors below return the live collections as raw types, so callers
     * cast their elements.
     */
    public static Map getLengthModels(DownloadManager manager) {
        return manager.lengthModels;
    }

    public static Map getDownTotalTimes(DownloadManager manager) {
        return manager.downTotalTimes;
    }

    public static Map getRequestMap(DownloadManager manager) {
        return manager.requestMap;
    }

    public static Set getInstallingUrls(DownloadManager manager) {
        return manager.installingUrls;
    }

    public static Set getInstalledUrls(DownloadManager manager) {
        return manager.installedUrls;
    }

    public static Handler getMainHandler(DownloadManager manager) {
        return manager.mainHandler;
    }

    public static void reportInstallStatus(DownloadManager manager, DownloadEntity downloadTask, boolean md5Verify, File file, String s, String reason, long fileSize) {
        manager.reportInstallResult(downloadTask, md5Verify, file, s, reason, fileSize);
    }

    public static DownloadProgressListener getStorageHelper(DownloadManager manager) {
        return manager.storageHelper;
    }

    public static DownloadProgressListener assignStorageHelper(DownloadManager manager, DownloadProgressListener dbinfo) {
        // Returns the listener it was given, to allow chaining.
        manager.storageHelper = dbinfo;
        return dbinfo;
    }
}
