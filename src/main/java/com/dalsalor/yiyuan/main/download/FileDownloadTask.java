/*
 * Downloads one file into the emoji resource directory on a background thread and reports each
 * outcome through the listener. doInBackground calls downloadFile repeatedly. Each call resumes
 * any partial file with an HTTP Range header, and the loop stops on failure, cancellation, a
 * completed file or too many retries. Progress goes through publishProgress to onProgressUpdate on
 * the UI thread. onPostExecute hands a success bean to the listener. downloadFile sets totalSize,
 * and both the retry check and the success bean read it. savedPath is static, so every task shares
 * it and each download overwrites it.
 */
package com.dalsalor.yiyuan.main.download;

import android.os.AsyncTask;

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.EmojiDownloader;
import com.dalsalor.yiyuan.utils.FileSystemUtils;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import app.report.CrashReporter;

/**
 * @function 文件下载异步Task
 */
public class FileDownloadTask extends AsyncTask<String, Long, File> {
    public static String savedPath = "";
    public x0.EmojiDownloadListener listener;
    public String url;
    public String category;
    public String fileName;        //保存的文件名
    /**
     * Holds the time of the last progress report. It is not reset between attempts, so the first
     * chunk of a retry may report at once.
     */
    public long lastPublishTime = 0;
    public long totalSize = 0;
    public int retryCount = 0;

    public FileDownloadTask(String url, String fileName, String category, x0.EmojiDownloadListener ml) {
        this.url = url;
        this.listener = ml;
        this.fileName = fileName;
        this.category = category;
    }

    /**
     * Skips null exceptions and any message that StringUtils marks as ignorable. Only the rest go
     * to the crash reporter.
     */
    public final void reportError(Exception e) {
        if (e == null) return;
        if (StringUtils.isIgnorableMessage(e.getMessage()))
            return;
        CrashReporter.INSTANCE.reportCaught(e);
    }

    @Override
    public void onPreExecute() {
        AppLogUtil.logInfo("DownloadAsyncTask", "download begin ");
        super.onPreExecute();
        if (listener != null) {
            // This only fires if the task was cancelled before it started. Cancellation while
            // running is reported elsewhere.
            if (isCancelled()) {
                listener.onCancelled(url);
            }
        }
    }

    @Override
    public void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            if (isCancelled()) {
                listener.onCancelled(url);
            } else {
                // values[0] is the average from computeAverageSpeed and values[1] is totalSize.
                listener.onProgress(url, values[0], values[1]);
            }
        }
    }

    @Override
    public File doInBackground(String... params) {
        File file = null;
        //下载未完成时重试，直到失败、取消或重试次数达到上限
        do {
            long startTime = System.currentTimeMillis();    /**拿启动的此刻时间作为开始时间*/
            listener.onStart(url);
            file = downloadFile(params);
            // The duration is in whole seconds and rounds down: 2500 ms is reported as 2.
            listener.onDurationRecorded(url, (int) ((System.currentTimeMillis()-startTime)/1000));
            // A partial file leads to another attempt, which resumes from its length. retryCount
            // goes 0→1→2→3 after the first three short attempts, so a fourth short attempt ends
            // the loop. Each slow attempt that passes the 60-second mark lowers the count by one,
            // which allows one more attempt.
            if (file == null || isCancelled() || retryCount >= 3 || FileSystemUtils.getFileSize(file) >= totalSize) {
                break;
            } else {
                incrementRetryCount();
            }
        } while (true);
        return file;
    }

    public final File downloadFile(String... params) {
        // A new client is built on each call. It allows HTTP/1.1 and HTTP/2, follows redirects and
        // uses RetryInterceptor with 5.
        List<Protocol> protocols = new ArrayList<Protocol>(2);
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.HTTP_2);
        OkHttpClient okHttpclient = new OkHttpClient.Builder()
                .protocols(protocols)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new RetryInterceptor(5))
                .build();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        List<Long> speedList = new ArrayList<>();
        boolean isLowSpeed = false;

        try {
            File downloadDir = new File(EmojiDownloader.getInstance().getEmojiResourceDir());
            savedPath = downloadDir.getAbsolutePath();
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            File downloadFile = new File(EmojiDownloader.getInstance().getEmojiResourceDir() + File.separator + fileName);
            if (!downloadFile.exists()) {
                downloadFile.createNewFile();
            }
            // An existing partial file is resumed. A 5000-byte file sends "bytes=5000-" and the
            // body of a 206 is appended, not overwritten.
            long downloadSize = downloadFile.length();
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadSize + "-")
                    .url(url).build();
            Response response = okHttpclient.newCall(request).execute();
            //文件总大小：当前已下载的大小 + 网络资源大小
            long contentLength = response.body().contentLength();
            // Free space is checked at DownloadManager.downloadPath for this response's bytes. On
            // failure the listener is told and null ends the retry loop.
            if (!FileSystemUtils.hasEnoughSpace(DownloadManager.downloadPath, contentLength)) {
                listener.onInsufficientSpace(url);
                return null;
            }
            // A 200 carries the whole body, so the partial data on disk is replaced.
            if (response.code() == 200) {
                downloadSize = 0;
            }
            // Example: 5000 bytes on disk and a 206 with 20000 bytes gives 25000. A 200 with 25000
            // bytes also gives 25000, because the offset was reset.
            totalSize = downloadSize + contentLength;
            /**当小于1K的时候，我们按异常进行处理*/
            if (totalSize < 1024){
                listener.onSizeInvalid(url);
                return null;
            } else if (response.code() == 200 || response.code() == 206) {
                inputStream = response.body().byteStream();
                byte[] buf = new byte[1024];
                int len;
                // The file is appended to only for a 206. A 200 truncates it and writes the body
                // from the start.
                outputStream = new FileOutputStream(downloadFile, response.code() == 206);

                /**准备开始写文件*/
                long startTime = System.currentTimeMillis();
                while ((len = inputStream.read(buf)) != -1) {
                    // Cancellation is checked once per 1024-byte chunk. The bytes already written
                    // stay on disk.
                    if (isCancelled()) {
                        break;
                    }
                    outputStream.write(buf, 0, len);
                    downloadSize += len;
                    long currentTime = System.currentTimeMillis();
                    // Progress is reported at most every 500 ms. The sample list keeps the six
                    // newest cumulative byte counts by dropping the oldest first.
                    if ((currentTime - lastPublishTime) > 500) {
                        if (speedList.size() >= 6) {
                            speedList.remove(0);
                        }
                        speedList.add(downloadSize);
                        // 调用publishProgress公布进度，最后onProgressUpdate方法将被执行
                        publishProgress(computeAverageSpeed(speedList), totalSize);
                        lastPublishTime = System.currentTimeMillis();
                        // 下载超过60秒后减少一次重试计数
                        if(!isLowSpeed && System.currentTimeMillis() - startTime > 60*1000){
                            decrementRetryCount();
                            isLowSpeed = true;
                        }
                    }
                }
                //结算全部后
                speedList.add(downloadSize);
                publishProgress(computeAverageSpeed(speedList), totalSize);
                outputStream.flush();
            } else if (response.code() != 416) { // 416: the range starts at the end, the file is whole
                throw new IOException("Unexpected response code " + response.code());
            }
            if (isCancelled()) {
                AppLogUtil.logDebug("DownloadAsyncTask", "cancelTask");
                listener.onCancelled(url);
                return null;
            }
            //下载成功
            return downloadFile;
        } catch (Exception e) {
            e.printStackTrace();
            if (!isCancelled()) {
                listener.onError(url, e);
            } else {
                listener.onCancelled(url);
            }
            reportError(e);
            return null;
        } finally {
            try {
                if (inputStream != null) {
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
    }

    /**
     * Returns the mean of the samples: [1000, 3000, 5000] gives 3000. Each caller here adds a
     * sample first, so the list is never empty.
     */
    public final long computeAverageSpeed(List<Long> speedList) {
        long totalSpeed = 0;
        for (Long item : speedList) {
            totalSpeed += item;
        }
        totalSpeed = totalSpeed / speedList.size();
        return totalSpeed;
    }


    @Override
    public void onPostExecute(File result) {
        //主要用于一些简单的UI操作
        AppLogUtil.logDebug("DownloadAsyncTask", "download success " + result);
        // A null result means failure or cancellation, which the listener was already told about,
        // so only a real file produces a bean.
        if (listener != null && result != null) {
            EmojiResourceBean bean = new EmojiResourceBean(url, savedPath, fileName, category, result, totalSize);
            listener.onSuccess(bean);
        }
    }

    public final void incrementRetryCount() {
        retryCount++;
    }

    /**
     * Keeps the count from going below zero.
     */
    public final void decrementRetryCount() {
        if(retryCount > 0){
            retryCount--;
        }
    }
}
