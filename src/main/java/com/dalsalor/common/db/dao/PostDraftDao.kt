/*
 * Room access to draft rows: find by key or community, insert returning the new row id, update,
 * bulk insert and delete.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dalsalor.common.db.entity.PostDraftEntity

@Dao
interface PostDraftDao {
    /**
     * Returns null when no row has the key.
     */
    @Query("SELECT * FROM PostDraftEntity WHERE :key = `key`")
    fun findByKey(key:Long): PostDraftEntity?

    @Query("SELECT * FROM PostDraftEntity WHERE :id = `communityId`")
    fun findByCommunityId(id:Long):List<PostDraftEntity>

    @Insert
    fun insert(postDraft: PostDraftEntity):Long

    /**
     * Update and delete match rows by primary key, so each entity passed in must already have its
     * key set.
     */
    @Update
    fun update(vararg postDrafts: PostDraftEntity)


    @Insert
    fun insertAll(vararg postDrafts: PostDraftEntity)


    @Delete
    fun delete(user: PostDraftEntity)
}
