/*
 * Deletes a post draft row and its vote results from the community database, then hands those vote
 * results back.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded

internal suspend fun removeDraft(draft: PostDraftAndEmbedded): List<VoteResultEntity>? {
    // A null part is skipped rather than deleted.
    draft.postDraft?.let { CommunityDataBase.INSTANCE.postDraftDao().delete(it) }
    draft.voteResults?.let {
        CommunityDataBase.INSTANCE.voteResultDao().deleteAll(it)
    }
    // The list is returned as it was before deletion, or null when the draft had none.
    return draft.voteResults
}
