/*
 * Opens the community picker and checks that the indexed group list inside its
 * CommunityWithIndexFragment is filled from the three community endpoints. The in-play list holds
 * one community, while the followed and all-community pages come back empty. The group list's item
 * count therefore reflects only what the in-play answer produced.
 */
package com.dalsalor.yiyuan.main.community.activity

import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.fragment.CommunityWithIndexFragment
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The post editor's community picker lists the communities the user plays, follows and all others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class SearchCommunityActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun theCommunityPickerListsTheCommunities() {
        // Every list is stubbed before the activity is built, so any request made while the screen
        // is set up already has an answer.
        api.answer("community/postComment/getUserInPlayCommunityList.json", "{\"code\":0,\"message\":\"\",\"dataList\":[" +
            "{\"communityId\":77,\"communityName\":\"星海社区\",\"circleId\":\"c-1\",\"gameId\":301}]}")
        // Empty result arrays on single pages leave these two sections without rows, which is what
        // keeps the expected count at 2.
        api.answer("community/postComment/getUserFocusCommunityPage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[]}}")
        api.answer("community/postComment/getAllCommunityPage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[]}}")
        // The post editor (EditPostActivity) opens the picker for a result.
        val picker = Robolectric.buildActivity(SearchCommunityActivity::class.java).setup().get()

        val index = picker.supportFragmentManager.findFragmentById(R.id.vg_community_with_index) as CommunityWithIndexFragment
        val groups = index.requireView().findViewById<RecyclerView>(R.id.rv_community_group)
        // Until the adapter is attached there is no count to read, so the test waits for it before
        // asserting.
        ApiStubRule.idleUntil { groups.adapter != null }
        // The "正在玩" title, then its community.
        assertEquals(2, groups.adapter!!.itemCount)
    }
}
