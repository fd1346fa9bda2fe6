/*
 * Covers the follow feed around FollowedObjVm: the view model's user and community loads, the path
 * from the feed header's more button to one community's posts, and the empty feed's
 * recommendations. Two tests call the view model held in a field directly. The others build a host
 * activity, add a fragment with commitNow, and follow the started intent or the fragment manager
 * into the next screen. Waits poll live data, views or the stub's request log, because answers
 * arrive asynchronously.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import apistub.ApiStubRule
import apistub.tap
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.FollowedObjType
import com.dalsalor.yiyuan.main.community.activity.SpecificFollowedObjPostActivity
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjPostDetailFragment
import com.dalsalor.yiyuan.main.community.fragment.FollowedObjectFragment
import com.dalsalor.yiyuan.main.community.fragment.SpecificFollowedObjPostFragment
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The follow feed's header lists the followed users and communities from community/focusPage/...;
 * its "more" opens the list of one kind, where a tapped community opens that community's posts. With nothing
 * followed, the feed recommends communities and users, and 换一换 asks for other recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class FollowedObjVmTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * Used by the tests that call the view model directly; the UI tests build their own screens
     * instead.
     */
    private val vm = FollowedObjVm(RuntimeEnvironment.getApplication())

    @Test
    fun followedUsersAreListed() {
        api.answer("community/focusPage/getFocusUsers.json",
            """{"code":0,"message":"","dataPage":{"pageNo":1,"pageSize":10,"totalCount":2,"totalPages":1,
               "result":[{"userId":5,"nickName":"小鱼"},{"userId":6,"nickName":"老王"}]}}""")

        // Loads the first page of followed users; the request must ask for pageSize=10.
        vm.loadMembers()
        ApiStubRule.idleUntil { vm.membersLive().value != null }

        // The names must come back in the order of the stubbed result array.
        assertEquals(listOf("小鱼", "老王"), vm.membersLive().value!!.map { it.nickName })
        assertEquals("/appapi/community/focusPage/getFocusUsers", api.lastRequest().path)
        assertTrue(api.lastRequest().query.contains("pageSize=10"))
    }

    @Test
    fun moreOpensTheFollowedCommunitiesAndATappedOneItsPosts() {
        api.answer("community/focusPage/getFocusCommunities.json",
            """{"code":0,"message":"","dataPage":{"pageNo":1,"pageSize":10,"totalCount":1,"totalPages":1,
               "result":[{"communityId":9,"communityName":"星海论坛"}]}}""")
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        feed.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FollowedObjectFragment.newInstance(FollowedObjType.COMMUNITY)).commitNow()

        // The more area of a COMMUNITY header starts the list activity; its intent is taken from
        // the shadow and replayed into a real SpecificFollowedObjPostActivity.
        feed.findViewById<View>(R.id.more_container).performClick()
        val list = Robolectric.buildActivity(SpecificFollowedObjPostActivity::class.java, shadowOf(feed).nextStartedActivity)
            .setup().get()
        val communities = list.findViewById<RecyclerView>(R.id.rv_community)
        // A view holder at position 0 exists only after the list has bound its first row from the
        // stubbed community page.
        ApiStubRule.idleUntil { communities.findViewHolderForAdapterPosition(0) != null }
        communities.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tapped community's posts appear as a fragment in the same activity, so the wait is
        // on its fragment manager rather than on a started intent.
        ApiStubRule.idleUntil { list.supportFragmentManager.fragments.any { it is SpecificFollowedObjPostFragment } }

        val posts = list.supportFragmentManager.fragments.filterIsInstance<SpecificFollowedObjPostFragment>().single()
        // single fails if the posts fragment is missing or appears more than once; its arguments
        // must carry the tapped row's community id, 9.
        assertEquals(9, posts.requireArguments().getInt("KEY_FOCUS_COMMUNITY_ID"))
    }

    @Test
    fun withNothingFollowedTheRecommendationsShowAndSwitchLoadsOthers() {
        // An empty focus list with totalCount 0 is the nothing-followed state that the
        // recommendations are expected to fill.
        api.answer("community/getMyFocusCommentList.json",
            """{"code":0,"message":"","dataPage":{"pageNo":1,"pageSize":20,"totalCount":0,"totalPages":0,"result":[]}}""")
        api.answer("community/focusPage/getRecommendList.json",
            """{"code":0,"message":"","data":{"communityList":[{"communityId":9,"communityName":"星海论坛","focusStatus":0}],
               "userList":[{"nickName":"小鱼","openid":"o5","focusStatus":0,"memberIdentityList":[],"userMedalDetailList":[]}]}}""")
        val feed = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        feed.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FollowedObjPostDetailFragment.newInstance(FollowedObjType.ALL)).commitNow()
        val screen = feed.window.decorView
        ApiStubRule.idleUntil { screen.withText("小鱼") != null }
        // Each row's 关注 sits on the line of the name it belongs to.
        val name = screen.withText("星海论坛")!!
        // The button is looked up inside the name's parent, so it belongs to that community's row
        // and not to the user's row.
        val follow = (name.parent as View).findViewById<View>(R.id.btn_follow)
        // Vertical overlap check: the button's top must be above the name's bottom, and the name's
        // top above the button's bottom. For example, a name at 10..40 and a button at 5..45 pass.
        assertTrue(follow.top < name.bottom && name.top < follow.bottom)

        // Counts matching requests across the whole log, since lastRequest alone cannot show how
        // many recommendation calls were made.
        val recommendRequests = { api.requests().count { it.path == "/appapi/community/focusPage/getRecommendList" } }
        val asked = recommendRequests()
        screen.withText("换一换")!!.tap()
        ApiStubRule.idleUntil { recommendRequests() > asked }
        // Exactly one more request: a count of two or more would mean a single tap on 换一换 asked
        // more than once.
        assertEquals(asked + 1, recommendRequests())
    }

    @Test
    fun failedCommunityListLeavesItUnset() {
        api.answer("community/focusPage/getFocusCommunities.json", """{"code":-1,"message":"请先登录"}""")

        vm.loadCommunities()
        // Waits only until the request has been sent; a refused answer sets nothing that could be
        // polled for.
        ApiStubRule.idleUntil { api.lastRequest() != null }
        // Gives the reply time to be handled, with 20 rounds of draining the main looper and a 20
        // ms sleep each, about 400 ms, before checking that nothing was set.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // The code -1 reply must leave the community live data null.
        assertNull(vm.communitiesLive().value)
    }
}
