package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.StringUtils2;

import java.io.File;

import reactive.ApiObservable;
import reactive.ApiObserver;

public class DownloadRepository {

    public DownloadDao downloadDao;

    public DownloadRepository(Context context) {
        downloadDao = DownloadDataBase.getInstance(context).getDownloadTaskDao();
    }

    public ApiObservable<DownloadEntity> updateDownload(DownloadEntity taskInfo){
        return new ApiObservable<DownloadEntity>() {
            @Override
            public void subscribeActual(ApiObserver<? super DownloadEntity> observer) {
                downloadDao.update(taskInfo);
                observer.onNext(taskInfo);
                observer.onComplete();
            }
        };
    }


    public ApiObservable<Boolean> deleteDownload(DownloadEntity taskInfo){
        return new ApiObservable<Boolean>() {
            @Override
            public void subscribeActual(ApiObserver<? super Boolean> observer) {
                if(!StringUtils2.isEmpty(taskInfo.getPath())) {
                    File file = new File(taskInfo.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                downloadDao.delete(taskInfo);
                observer.onNext(true);
                observer.onComplete();
            }
        };
    }


    public ApiObservable<Integer> insertDownload(DownloadEntity taskInfo){
        return new ApiObservable<Integer>() {
            @Override
            public void subscribeActual(ApiObserver<? super Integer> observer) {
                downloadDao.insert(taskInfo);
                observer.onNext(1);
                observer.onComplete();
            }
        };
    }
}
