/*
 * Exercises PersonalDetailVM's profile and follow calls against stubbed membersinfo endpoints.
 * Error messages are collected through an ErrorMsgView that stores the last one in a field. An
 * answer with code 0 fills the LiveData, while a non-zero code leaves it unchanged and hands the
 * server message to the error callback. Each wait stops on either a value or an error, so the
 * wrong branch shows up as a failed assertion.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Another user's profile and following them go through membersinfo/... of app.api.base. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class PersonalDetailVMTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * Only the latest message is kept; it starts null and is not reset within a test.
     */
    private var error: String? = null
    private val onError = ErrorMsgView<String> { error = it }

    @Test
    fun profileOfAnotherUserIsLoaded() {
        api.answer("membersinfo/details.json",
            """{"code":0,"message":"","data":{"nickname":"阿飞","fansTotal":"12","focusStatus":1}}""")
        val vm = PersonalDetailVM()

        // The openid argument is sent as a query parameter, as checked below; nothing is asserted
        // about the other arguments.
        vm.getPersonalDetail(2, "op-9", 77, onError)
        ApiStubRule.idleUntil { vm.personalDetailResult.value != null || error != null }

        assertEquals("阿飞", vm.personalDetailResult.value?.nickname)
        assertEquals("/appapi/membersinfo/details", api.lastRequest().path)
        assertTrue(api.lastRequest().query.contains("openid=op-9"))
    }

    @Test
    fun followPublishesTheNewStatusOnlyWhenTheServerAccepts() {
        // This answer accepts the follow with code 0, so followMemberResult becomes the status
        // that was sent, 1.
        api.answer("membersinfo/focusmembers.json", """{"code":0,"message":""}""")
        val vm = PersonalDetailVM()

        vm.followMember("op-9", 1, onError)
        ApiStubRule.idleUntil { vm.followMemberResult.value != null || error != null }
        assertEquals(1, vm.followMemberResult.value)

        // The refusal is registered on the same endpoint, and the test relies on this later answer
        // being served for the next request.
        api.answer("membersinfo/focusmembers.json", """{"code":5,"message":"操作太频繁"}""")
        vm.followMember("op-9", 0, onError)
        // error is still null after the accepted follow, so its becoming non-null marks the
        // refused call.
        ApiStubRule.idleUntil { error != null }
        assertEquals("操作太频繁", error)
        // The refused unfollow with status 0 must leave the earlier 1 in place, because a new
        // status is published only when the server accepts.
        assertEquals(1, vm.followMemberResult.value)
    }

    @Test
    fun refusedProfileReportsTheError() {
        api.answer("membersinfo/details.json", """{"code":3,"message":"用户不存在","data":null}""")
        val vm = PersonalDetailVM()

        vm.getPersonalDetail(2, "op-0", 0, onError)
        ApiStubRule.idleUntil { error != null }

        // contains rather than equals is used, so the reported text may wrap the server message.
        assertTrue(error!!.contains("用户不存在"))
        // The code is non-zero and data is null, so nothing is published to the profile LiveData.
        assertNull(vm.personalDetailResult.value)
    }
}
