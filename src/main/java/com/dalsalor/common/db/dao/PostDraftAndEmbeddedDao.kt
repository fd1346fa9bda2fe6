/*
 * Room queries that load PostDraftAndEmbedded relations for drafts by key or by community id.
 * @Transaction makes the draft rows and their relation queries read one consistent snapshot.
 */
package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.dalsalor.common.db.relation.PostDraftAndEmbedded

@Dao
interface PostDraftAndEmbeddedDao {
    @Query("SELECT * FROM PostDraftEntity WHERE :key = `key`")
    @Transaction
    fun getPostDraftAndEmbeddedByKey(key: Int): List<PostDraftAndEmbedded>
    /**
     * communityId is a String column, so the id is compared as text.
     */
    @Query("SELECT * FROM PostDraftEntity WHERE :id = communityId")
    @Transaction
    fun getPostDraftAndEmbeddedByCommunityId(id:String): List<PostDraftAndEmbedded>
}
