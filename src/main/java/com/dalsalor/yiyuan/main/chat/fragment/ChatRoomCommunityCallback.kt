/*
 * Stores the community manager data on the NimManager singleton, and on failure stores a fresh
 * empty CommunityManagerBean in place of the previous value.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import listener.CommunityDataCallback
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.manager.NimManager

class ChatRoomCommunityCallback : CommunityDataCallback {
    override fun success(dataBean: CommunityManagerBean) {
        NimManager.getInstance().communityManager = dataBean
    }

    override fun fail(massage: String) {
        NimManager.getInstance().communityManager = CommunityManagerBean()
    }
}
