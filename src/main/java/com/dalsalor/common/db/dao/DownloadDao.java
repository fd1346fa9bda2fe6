/*
 * Room reads and writes the download table through this interface. It offers varargs insert,
 * delete and update of whole rows, deletion of all rows, a read of every row, and a lookup by
 * path.
 */
package com.dalsalor.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsalor.common.db.entity.DownloadEntity;

import java.util.List;

/**
 * 下载任务表
 */
@Dao
public interface DownloadDao {

    @Insert
    void insert(DownloadEntity... record);

    @Delete
    void delete(DownloadEntity... record);

    @Update
    void update(DownloadEntity... data);

    @Query("DELETE FROM DownloadEntity")
    void deleteAll();

    @Query("SELECT * FROM DownloadEntity")
    List<DownloadEntity> getAllDownloadTask();

    /**
     * Returns null when no row has the given path.
     */
    @Query("SELECT * FROM DownloadEntity WHERE path=:path")
    DownloadEntity getUserTaskByPath(String path);
}
