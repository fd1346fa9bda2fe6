package com.dalsalor.yiyuan.main.download;

import android.content.Context;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.db.DownloadDataBase;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.utils.StringUtils2;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

public class DownloadRepository {

    public DownloadDao downloadDao;

    public DownloadRepository(Context context) {
        downloadDao = DownloadDataBase.getInstance(context).getDownloadTaskDao();
    }

    public Observable<DownloadEntity> updateDownload(DownloadEntity taskInfo){
        return new Observable<DownloadEntity>() {
            @Override
            protected void subscribeActual(Observer<? super DownloadEntity> observer) {
                try {
                    downloadDao.update(taskInfo);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onNext(taskInfo);
                observer.onComplete();
            }
        };
    }


    public Observable<Boolean> deleteDownload(DownloadEntity taskInfo){
        return new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                if(!StringUtils2.isEmpty(taskInfo.getPath())) {
                    File file = new File(taskInfo.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                try {
                    downloadDao.delete(taskInfo);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onNext(true);
                observer.onComplete();
            }
        };
    }


    public Observable<Integer> insertDownload(DownloadEntity taskInfo){
        return new Observable<Integer>() {
            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                try {
                    downloadDao.insert(taskInfo);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                observer.onNext(1);
                observer.onComplete();
            }
        };
    }
}
