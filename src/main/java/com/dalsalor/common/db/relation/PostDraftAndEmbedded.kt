/*
 * Room relation result that pairs one post draft row with every vote result row whose postDraftId
 * column matches the draft's key column.
 */
package com.dalsalor.common.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.dalsalor.common.db.entity.PostDraftEntity
import com.dalsalor.common.db.entity.VoteResultEntity

class PostDraftAndEmbedded (

    @Embedded val postDraft: PostDraftEntity?,

    @Relation(
        parentColumn = "key",
        entityColumn = "postDraftId"
    )

    val voteResults: List<VoteResultEntity>?,
)
