/*
 * Checks that NimVoteHelper.vote posts the chosen option ids to vote/increaseUserVote and returns
 * the parsed answer. The test calls it inside runBlocking and reads the returned result directly,
 * so there is no looper to wait on.
 */
package com.dalsalor.yiyuan.main.chat.helper

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Voting in a post's poll goes to vote/increaseUserVote with the chosen options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class NimVoteHelperTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun voteSendsTheChosenOptions() = runBlocking {
        // voteTotal comes back as the string 12, and the assert below compares it as that string.
        api.answer("vote/increaseUserVote.json", """{"code":0,"message":"","data":{"voteId":"v1","voteTitle":"最强职业","voteTotal":"12","status":1}}""")

        val result = NimVoteHelper.getInstance().vote("v1", listOf("o2", "o3"))

        assertEquals("12", result.data.voteTotal)
        assertEquals("/appapi/vote/increaseUserVote", api.lastRequest().path)
        // The ids must appear as a JSON array in the order they were passed, o2 before o3.
        assertTrue(api.lastRequest().body.contains("\"voteOptionIds\":[\"o2\",\"o3\"]"))
    }
}
