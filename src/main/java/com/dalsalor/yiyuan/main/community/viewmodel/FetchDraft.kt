/*
 * Loads the first matching post draft on the IO dispatcher, or returns null when no draft matches.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.common.db.db.CommunityDataBase
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun draft(selectCommunityMode: Boolean, communityId: String?): PostDraftAndEmbedded? =
    withContext(Dispatchers.IO) {
        if (selectCommunityMode) {
            // Select mode looks up the fixed key -1 and ignores communityId.
            CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
                .getPostDraftAndEmbeddedByKey(-1)
                .firstOrNull()
        } else {
            // Here communityId must not be null, or !! throws NullPointerException.
            CommunityDataBase.INSTANCE.postDraftAndEmbeddedDao()
                .getPostDraftAndEmbeddedByCommunityId(communityId!!)
                .firstOrNull()
        }
    }
