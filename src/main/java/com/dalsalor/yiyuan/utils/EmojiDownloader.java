/*
 * Fetches, unzips and maintains the emoji resource pack. downloadOnSplash starts a single
 * InitViewModel request, and onEmojiResult handles its first result: needsDownload compares the
 * stored key with the pack URL and checks the extracted folder, and a FileDownloadTask is started
 * when needed. startDownload unzips a downloaded pack on a new thread. cleanupAndRetry then
 * deletes the archive on success, or deletes the save directory and downloads again on failure.
 * The singleton's downloading and splashStarted flags, together with the static unzipRetryCount,
 * keep each step to a bounded number of runs.
 */
package com.dalsalor.yiyuan.utils;

import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.FileDownloadTask;
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel;

import java.io.File;
import java.util.Objects;

import codec.ByteCodec;
import app.emoji.download.EmojiDownloadRealize;
import net.lingala.zip4j.ZipFile;

public class EmojiDownloader {

    public volatile static EmojiDownloader instance;
    /**
     * No method here clears this flag once it is set, so onEmojiResult handles at most one result
     * per process.
     */
    public volatile boolean downloading = false;
    /**
     * Makes downloadOnSplash start its request only once, even if it is called from many path
     * lookups.
     */
    public volatile boolean splashStarted = false;
    /**
     * Static and never reset here, so failed unzips trigger at most five fresh downloads per
     * process.
     */
    public static int unzipRetryCount;

    public static EmojiDownloader getInstance() {
        if (instance == null) {
            synchronized (EmojiDownloader.class) {
                if (instance == null) {
                    instance = new EmojiDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 尚未开始下载时请求表情包资源，只启动一次
     */
    public final void downloadOnSplash() {
        if (downloading || splashStarted) return;
        splashStarted = true;
        AppLogUtil.log("----EmojiUtils----", "没有进入splashActivity的下载");
        InitViewModel initViewModel = new InitViewModel();
        initViewModel.getEmojiLiveData().observeForever(this::onEmojiResult);
        initViewModel.downloadEmoji();
    }

    private void onEmojiResult(BaseDataModel model) {
        // Any later emission of the LiveData is ignored because the first one set downloading.
        if (downloading) return;

        downloading = true;

        if (model.isSuccess()) {
            EmojiDownloader emojiDownloader = EmojiDownloader.getInstance();
            OnLineEmojiBean data = (OnLineEmojiBean) model.getData();
            // Null data skips the download, and the null check further down also skips saving
            // tags.
            boolean canDownload = data != null && emojiDownloader.needsDownload(data);
            if (canDownload) {
                // The first argument is packUrl passed through ByteCodec.convert and made into a
                // string, while the raw packUrl is passed separately as the third argument.
                new FileDownloadTask(
                        new String(ByteCodec.convert(data.getPackUrl())),
                        ((OnLineEmojiBean) model.getData()).getPackName(),
                        ((OnLineEmojiBean) model.getData()).getPackUrl(),
                        new EmojiDownloadRealize()
                ).execute();
            } else {
                AppLogUtil.log("downloadEmoji", "无需下载表情包资源");
            }
            if (model.getData() != null) {
                // Tags are saved whether or not a download was started.
                EmojiTagManager.getInstance().saveEmojiTagList(((OnLineEmojiBean) model.getData()).getDataList());
            }
        } else {
            AppLogUtil.log("----EmojiUtils----", "下载资源包请求错误" + model.getMessage());
        }
    }

    /**
     * 判断是否需要下载表情包资源
     */
    public boolean needsDownload(OnLineEmojiBean emojiBean) {
        try {
            downloading = true;

            String emojiDownloadKey = MmkvPrefs.getStringWithDefault("emoji_download_key", "");

            File filePathEmojiFile  = new File( DownloadManager.downloadPath + File.separator + "emoji/resource" + File.separator + "download_emoji");

            // A download is skipped only when the stored key equals the pack URL and the
            // download_emoji folder exists; a matching key with a deleted folder still returns
            // true.
            return !(emojiDownloadKey.equals(emojiBean.getPackUrl()) && filePathEmojiFile.exists());

        } catch (Exception e) {
            AppLogUtil.log("canDownLoadEmojiResource", "判断出现错误 = " + e);
            // Any error counts as needing a download, so a failed check errs toward fetching
            // again.
            return true;
        }
    }

    public void startDownload(EmojiResourceBean emojiResourcesBean) {
        // Extraction runs on a new plain thread, so the caller returns before unzipping finishes.
        new Thread(()-> unzipEmojiPack(emojiResourcesBean)).start();
    }

    public String getEmojiResourceDir() {
        return DownloadManager.downloadPath + File.separator + "emoji/resource";
    }

    public String getEmojiFilePath(String fileName) {
        // Every path lookup also triggers the one-time resource request, and the path is returned
        // even if the file is not there yet.
        downloadOnSplash();
        return getEmojiResourceDir() + File.separator + "download_emoji" + File.separator + fileName;
    }

    private void unzipEmojiPack( EmojiResourceBean emojiResourceBean) {
        String targetDir = emojiResourceBean.getSaveFileDirPath() + "/download_emoji";
        try {
            if (emojiResourceBean.getFile() == null) return;
            new ZipFile(emojiResourceBean.getFile()).extractAll(targetDir);
            AppLogUtil.log("----EmojiUtils----", "解压表情包资源 = " + emojiResourceBean.getFile().getAbsolutePath());
            // On success, the zip file itself is passed with retry false, so cleanup only deletes
            // the archive.
            cleanupAndRetry(
                    emojiResourceBean.getDownloadUrl(),
                    emojiResourceBean.getPackName(),
                    emojiResourceBean.getFile(),
                    false
            );
        } catch (Exception e) {
            e.printStackTrace();
            // 清理缓存key
            MmkvPrefs.putString(
                    "emoji_download_key",
                    ""
            );
            if (emojiResourceBean.getFile() != null) {
                AppLogUtil.log("----EmojiUtils----", "解压表情包资源出现错误 = " + emojiResourceBean.getFile().getAbsolutePath());
            }
            AppLogUtil.log("----EmojiUtils----", "解压表情包资源出现错误");
            // On failure, the whole save directory is passed with retry true, so it is removed and
            // the pack is downloaded again, subject to the retry cap.
            cleanupAndRetry(
                    emojiResourceBean.getDownloadUrl(),
                    emojiResourceBean.getPackName(),
                    new File(emojiResourceBean.getSaveFileDirPath()),
                    true
            );
        }
    }

    /**
     * Deletes depth-first, children before the parent; for a plain file or an unreadable directory
     * listFiles gives null, requireNonNull throws, and the catch leaves the file in place.
     */
    public final void deleteRecursively(File file) {
        if (file == null) return;
        try {
            File[] children = file.listFiles();
            Objects.requireNonNull(children);
            for (File child : children) {
                if (child == null || !child.exists()) {
                    continue;
                }
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cleanupAndRetry(String downloadUrl,
                                 String packName,
                                 File file,
                                 boolean retry) {
        try {
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    // A re-download happens only for a directory with retry set, and the count
                    // goes 0 through 4, allowing five attempts.
                    if (retry && unzipRetryCount < 5) {
                        new FileDownloadTask(
                                downloadUrl,
                                packName,
                                downloadUrl,
                                new EmojiDownloadRealize()
                        ).execute();
                        unzipRetryCount++;
                    }
                } else if (file.isFile()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            AppLogUtil.log("----EmojiUtils----", "删除压缩包出现错误, e = " + ex);
        }
    }
}
