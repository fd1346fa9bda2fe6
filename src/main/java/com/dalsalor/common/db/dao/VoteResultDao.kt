/*
 * Room writes for stored vote results. Deletes match rows by primary key, so each entity passed in
 * needs its generated key.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

import com.dalsalor.common.db.entity.VoteResultEntity

@Dao
interface VoteResultDao {
    @Insert
    fun insertAll(vararg voteResults : VoteResultEntity)
    @Delete
    fun delete(result: VoteResultEntity)
    @Delete
    fun deleteAll(result: List<VoteResultEntity>)
}
