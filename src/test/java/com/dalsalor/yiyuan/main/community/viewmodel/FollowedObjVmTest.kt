package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The follow feed's header lists the followed users and communities from community/focusPage/... */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class FollowedObjVmTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val vm = FollowedObjVm(RuntimeEnvironment.getApplication())

    @Test
    fun followedUsersAreListed() {
        api.answer("community/focusPage/getFocusUsers.json",
            """{"code":0,"message":"","dataPage":{"pageNo":1,"pageSize":10,"totalCount":2,"totalPages":1,
               "result":[{"userId":5,"nickName":"小鱼"},{"userId":6,"nickName":"老王"}]}}""")

        vm.loadMembers()
        ApiStubRule.idleUntil { vm.membersLive().value != null }

        assertEquals(listOf("小鱼", "老王"), vm.membersLive().value!!.map { it.nickName })
        assertEquals("/appapi/community/focusPage/getFocusUsers", api.lastRequest().path)
        assertTrue(api.lastRequest().query.contains("pageSize=10"))
    }

    @Test
    fun failedCommunityListLeavesItUnset() {
        api.answer("community/focusPage/getFocusCommunities.json", """{"code":-1,"message":"请先登录"}""")

        vm.loadCommunities()
        ApiStubRule.idleUntil { api.lastRequest() != null }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertNull(vm.communitiesLive().value)
    }
}
