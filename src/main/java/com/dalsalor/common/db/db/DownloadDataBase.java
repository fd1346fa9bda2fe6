/*
 * Keeps one process-wide Room database in download.db holding the download task table and hands
 * out its DAO. getInstance builds it lazily under a lock, and when the schema version changes
 * without a migration the tables are dropped and rebuilt, so stored tasks are lost.
 */
package com.dalsalor.common.db.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dalsalor.common.db.dao.DownloadDao;
import com.dalsalor.common.db.entity.DownloadEntity;

/**
 * 下载任务数据库
 */
@Database(entities = {DownloadEntity.class}, version = 1, exportSchema = false)
public abstract class DownloadDataBase extends RoomDatabase {

    private static volatile DownloadDataBase instance;

    public abstract DownloadDao getDownloadTaskDao();

    public static DownloadDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DownloadDataBase.class, "download.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
