/*
 * Downloads one URL to a file in AppConfig.downloadPath on an AsyncTask background thread,
 * resuming from the bytes already in that file. doInBackground calls downloadFile in a loop,
 * checks the result against the expected MD5, and downloads again while the file is shorter than
 * the reported total and fewer than three retries have been used. downloadFile sends a Range
 * request, writes to or appends to the file, and publishes smoothed progress. Every outcome is
 * reported through the DownloadCallback: progress, timing, storage or size problems, errors,
 * cancellation, and success with the MD5 result and total length.
 */
package com.dalsalor.yiyuan.main.download;

import android.os.AsyncTask;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.UserAgentUtil;

import app.report.CrashReporter;
import app.util3.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Long, File> {

    /**
     * 下载文件名用的地址摘要，见 DownloadRequest.md5Hex
     */
    public static String md5Hex(String url) {
        return DownloadRequest.md5Hex(url);
    }


    public String url;
    public DownloadManager.DownloadCallback callback;
    public long lastProgressTime = 0;
    /**
     * Set by downloadFile to the full expected size and passed to onSuccess; the retry loop
     * compares the file's length with it.
     */
    public long totalLength = 0;
    public String expectedMd5;
    /**
     * Counts MD5-mismatch retries. doInBackground stops retrying at 3, and a download that runs
     * past one minute gives one retry back.
     */
    public int retryCount =0;
    public boolean md5Matched = false;
    public long startTime=0;

    public DownloadTask(String url, DownloadManager.DownloadCallback callback, String expectedMd5){
        this.url = url;
        this.callback = callback;
        this.expectedMd5 = expectedMd5;
    }

    @Override
    public void onPreExecute() {
        AppLogUtil.logInfo("DownloadAsyncTask","download begin ");
        super.onPreExecute();
        // Reports cancellation when the task was cancelled before it started.
        if(callback!=null&& isCancelled()){
            callback.onCanceled(url);
        }
        startTime = System.currentTimeMillis();
    }

    public Long getStartTime(){
        return startTime;
    }

    @Override
    public void onPostExecute(File result) {
        AppLogUtil.logDebug("DownloadAsyncTask","download success "+result);
        // A null result means a failure or cancellation that downloadFile has already reported, so
        // success is sent only for a real file.
        if (callback != null && result != null) {
            callback.onSuccess(url,result,md5Matched,totalLength);
        }
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if(callback!=null){
            if(isCancelled()){
                callback.onCanceled(url);
            }else {
                // values[0] is the averaged downloaded length and values[1] is the total length,
                // in the order that downloadFile publishes them.
                callback.onProgress(url, values[0],values[1]);
            }
        }
    }

    @Override
    public File doInBackground(String... params) {
        while (true){
            long beginTime = System.currentTimeMillis();
            callback.onTimeUpdate(url);
            File file = downloadFile(params);
            long endTime = System.currentTimeMillis();
            int mtime = (int) ((endTime - beginTime)/1000);
            callback.onProgressTime(url,mtime);

            // With no expected MD5 the first result is returned as it is, even null, and no check
            // or retry happens.
            if(StringUtils.isEmpty(expectedMd5)){//没有MD5
                return file;
            }
            if(file==null){
                return null;
            }

            if(isCancelled()){
                return file;
            }

            if(retryCount>=3){
                return file;
            }

            String md5 = FileSystemUtils.getFileMd5(file.getAbsolutePath());
            md5Matched = expectedMd5.equalsIgnoreCase(md5);

            if(!md5Matched){
                long size = FileSystemUtils.getFileLength(file);
                // A full-size file with the wrong MD5 is returned with md5Matched false. A shorter
                // file is downloaded again, and the next call resumes from its current length. For
                // example, 900 of 1000 bytes uses one retry and requests "bytes=900-".
                if(size>=totalLength){//文件一样大，校验错误
                    return file;
                }
                incrementRetry();
            }else {
                return file;
            }
        }
    }

    /**
     * Called by the retry loop on the background thread; the one-minute refund in downloadFile
     * lowers the same counter.
     */
    public final void incrementRetry(){
        retryCount++;
    }

    /**
     * Never lets the count go below zero.
     */
    public final void decrementRetry(){
        if(retryCount>0){
            retryCount--;
        }
    }

    /**
     * params[0] is the file name inside AppConfig.downloadPath. It returns the file on success or
     * a 416 reply, and returns null after reporting a storage, size, cancellation or I/O problem
     * through the callback.
     */
    public final File downloadFile(String... params) {
        List<Protocol> protocols = new ArrayList<>(2);
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        // A new client is built on every call, including each MD5 retry.
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(protocols)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new RetryInterceptor(5))
                .build();

        List<Long> historyList = new ArrayList<>();

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File fileDir = new File(AppConfig.downloadPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            File file = new File(AppConfig.downloadPath + File.separator + params[0]);
            if (!file.exists()) {
                file.createNewFile();
            }

            // An existing partial file sets the range start; a new, empty file requests from byte
            // 0.
            long downloadLength = file.length(); // 记录已下载的文件长度
            long allLength = 0; // 原始文件长度
            Request request = null;
            Response response = null;
            String userAgent = UserAgentUtil.getUserAgent();
            Request.Builder builder = new Request.Builder()
                    // 设置分段下载的头信息。 Range:做分段数据请求用的。格式: Range bytes=[文件块的开始字节]-[文件块的结束字节]
                    .addHeader("RANGE", "bytes=" + downloadLength + "-") // Range 断点续传
                    .url(url);
            if(StringUtils.isNotEmpty(userAgent)){
                builder.addHeader("User-Agent", userAgent);
            }
            request = builder.build();
            response = client.newCall(request).execute();
            // 原始文件长度
            allLength = response.body().contentLength();

            long availableSpace = FileSystemUtils.getAvailableSpace(AppConfig.downloadPath);
            // A reported space of 0 or less skips this check; only a known positive amount smaller
            // than the body blocks the download.
            if(availableSpace>0&& availableSpace<allLength){//剩余的存储空间小于当前文件的大小，则返回
                callback.onStorageNotEnough(url,availableSpace);
                return null;
            }

            // A 200 answer ignored the range and sends the whole file, which replaces the partial one.
            if (response.code() == 200) {
                downloadLength = 0;
            }
            // For a 206 reply the total is the existing bytes plus the remaining body; for
            // example, 300 existing plus a 700-byte body gives 1000.
            totalLength = allLength + downloadLength;

            // Anything under 1024 bytes in total is rejected before any bytes are written.
            if(totalLength<1024){//如果是一个异常错误的文件。
                callback.onTargetWrong(url);
                return null;
            }

            if (response.code() == 200 || response.code() == 206) {
                inputStream = response.body().byteStream();
                byte[] b = new byte[1024];
                int len;
                // Appends only for a 206 reply; a 200 reply overwrites the partial file from the
                // start.
                outputStream = new FileOutputStream(file, response.code() == 206);
                boolean hasChangeCount = false;
                long enterTime = System.currentTimeMillis();
                while ((len = inputStream.read(b)) != -1) {
                    if (isCancelled()) {
                        break;
                    }
                    outputStream.write(b, 0, len);
                    downloadLength += len; // 跟随读取的长度变化，每次增多
                    //加入历史记录
                    if((System.currentTimeMillis()-lastProgressTime)>500){
                        // Keeps at most the last six cumulative lengths, so the published value is
                        // a moving average that trails the true count.
                        if(historyList.size()>=6){
                            historyList.remove(0);
                        }
                        historyList.add(downloadLength);
                        long currentLength = calculateAverage(historyList);
                        publishProgress(currentLength, totalLength);
                        lastProgressTime = System.currentTimeMillis();
                        if(!hasChangeCount && System.currentTimeMillis()-enterTime>60*1000){//下载超过1分钟，退还一次重试次数
                            decrementRetry();
                            hasChangeCount=true;
                        }
                    }
                }
                // Publishes once more after the loop, so the final average includes the last
                // length even when the throttle skipped it.
                historyList.add(downloadLength);
                long currentLength = calculateAverage(historyList);
                publishProgress(currentLength, totalLength);
                outputStream.flush();
            } else if (response.code() != 416) { // 416: the range starts at the end, the file is whole
                throw new IOException("HTTP " + response.code());
            }
            if(isCancelled()){
                AppLogUtil.logDebug("DownloadAsyncTask","cancelTask");
                callback.onCanceled(url);
                return null;
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure during cancellation is reported as a cancel and not as an I/O error;
            // handleError runs in both cases.
            if(!isCancelled()){
                callback.onIOException(url,e);
            }else {
                callback.onCanceled(url);
            }
            handleError(e);
        }finally {
            // Closes both streams on every path, including the early null returns; a close failure
            // is only logged and reported.
            try {
                if(inputStream!=null){
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.INSTANCE.reportCaught(e);
            }
        }
        return null;
    }

    /**
     * Integer mean of cumulative lengths; for example, [100, 200, 300] gives 200. Every caller
     * adds an entry first, so the list is never empty here.
     */
    public final long calculateAverage(List<Long> list){
        long sum = 0;
        for(long i:list){
            sum = sum +i;
        }
        return sum/list.size();
    }

    /**
     * Exceptions with no message are neither reported nor passed on to the possible-failure
     * report.
     */
    public final void handleError(Exception e){
        if (e == null) {
            return;
        }
        String errorMessage = e.getMessage();
        if (StringUtils.isEmpty(errorMessage)) {
            return;
        }

        CrashReporter.INSTANCE.reportCaught(e);
        TaskUtils.instance.post(() -> showErrorNotification(errorMessage));
    }

    /**
     * Runs through TaskUtils.instance.post; it finds the entity by this task's URL and reports
     * only when one exists.
     */
    private void showErrorNotification(String message) {
        DownloadEntity singleTask = DownloadEntityManager.getInstance().findByUrl(url);
        if (singleTask != null) {
            String gameId = singleTask.getGameId() + "";
            GGSMD.reportPossiblyDownfail(gameId, singleTask.getGameName(), message);
        }
    }

    public String getUrl() {
        return url;
    }
}
