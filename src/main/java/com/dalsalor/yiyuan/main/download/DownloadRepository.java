/*
 * Wraps the download DAO so that each update, delete or insert runs as a cold RxJava Observable.
 * No database or file work happens until a caller subscribes, and each subscription runs the work
 * again. The DAO comes from the database singleton for the given context.
 */
package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.StringUtils;

import java.io.File;

import io.reactivex.Observable;

public class DownloadRepository {

    public DownloadDao downloadDao;

    public DownloadRepository(Context context) {
        downloadDao = DownloadDataBase.getInstance(context).getDownloadTaskDao();
    }

    // fromCallable hands a database error to the subscriber's onError.
    public Observable<DownloadEntity> updateDownload(DownloadEntity taskInfo){
        return Observable.fromCallable(() -> {
            downloadDao.update(taskInfo);
            return taskInfo;
        });
    }


    /**
     * Deletes the downloaded file, if a path is set and the file exists, before removing the row,
     * and emits true whatever the file delete returned.
     */
    public Observable<Boolean> deleteDownload(DownloadEntity taskInfo){
        return Observable.fromCallable(() -> {
            if(!StringUtils.isEmpty(taskInfo.getPath())) {
                File file = new File(taskInfo.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
            downloadDao.delete(taskInfo);
            return true;
        });
    }


    /**
     * Emits the constant 1 after the insert and not a row id or count from the DAO.
     */
    public Observable<Integer> insertDownload(DownloadEntity taskInfo){
        return Observable.fromCallable(() -> {
            downloadDao.insert(taskInfo);
            return 1;
        });
    }
}
