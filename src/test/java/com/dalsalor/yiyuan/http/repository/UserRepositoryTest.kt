/*
 * Answers the token and member-info endpoints, calls UserRepository.loginBySdk inside runBlocking,
 * and checks the parsed member and the last request. The member request must be the last one made
 * and must carry the token from the first answer, tk-1, so the token is stored before the second
 * call goes out.
 */
package com.dalsalor.yiyuan.http.repository

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** SDK sign-in through the suspend AppApiService: the token the server gives is sent with the member request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class UserRepositoryTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun loginBySdkLoadsTheMemberWithTheNewToken() = runBlocking {
        api.answer("user/getapptokenbyst.json", """{"code":0,"message":"","data":{"token":"tk-1"}}""")
        api.answer("user/memberInfo/new.json", """{"code":0,"message":"","data":{"id":"42","username":"player42"}}""")

        // The three strings are passed as they stand; the call suspends until both requests are
        // done.
        val member = UserRepository.loginBySdk("9", "u1", "st-1")

        // The ?. chain turns a missing result into null, which fails the equality.
        assertEquals("player42", member?.data?.username)
        assertEquals("/appapi/user/memberInfo/new", api.lastRequest().path)
        // tk-1 is only in the token answer, so seeing it as a header shows the new token was used.
        assertEquals("tk-1", api.lastRequest().header("token"))
    }
}
