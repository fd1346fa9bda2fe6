/*
 * Checks ChatCommunityViewModel.communitySign, which first asks signMainSimplify for a sign id and
 * only then calls sign with that id. A success sets todaySignStatus in signConfigFlow. A sign
 * failure is emitted on signFailedResult, and a refused info call stops the chain before sign is
 * reached. The answers are stubbed up front because the second request follows the first without
 * the test stepping in.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.viewModelScope
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Community sign-in: fetch the sign id from communitySign/signMainSimplify, then sign with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class ChatCommunityViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val vm = ChatCommunityViewModel()

    @Test
    fun signInMarksTodaySigned() {
        api.answer("communitySign/signMainSimplify.json", """{"code":0,"message":"","data":{"signId":"s-31","leakDayNum":0,"lessSupNum":1}}""")
        api.answer("communitySign/sign.json", """{"code":0,"message":"","data":[]}""")

        vm.communitySign(12)
        // The wait reads the flow's current value, so it ends as soon as the status turns to 1.
        ApiStubRule.idleUntil { vm.signConfigFlow.value.todaySignStatus == 1 }

        assertEquals(1, vm.signConfigFlow.value.todaySignStatus)
        assertEquals("/appapi/communitySign/sign", api.lastRequest().path)
        assertTrue(api.lastRequest().body.contains("s-31"))
    }

    @Test
    fun missedDaysWithMakeUpsLeftOfferReSign() {
        api.answer("communitySign/signMainSimplify.json", """{"code":0,"message":"","data":{"signId":"s-32","leakDayNum":2,"lessSupNum":1}}""")
        api.answer("communitySign/sign.json", """{"code":0,"message":"","data":[]}""")

        vm.communitySign(12)
        ApiStubRule.idleUntil { vm.signConfigFlow.value.todaySignStatus != 0 }

        // With leakDayNum 2 and lessSupNum 1 the status lands on 2. The first test, with
        // leakDayNum 0, lands on 1.
        assertEquals(2, vm.signConfigFlow.value.todaySignStatus)
    }

    @Test
    fun missedSignGoesToTheFailedResultAndKeepsTheStatus() {
        api.answer("communitySign/signMainSimplify.json", """{"code":0,"message":"","data":{"signId":"s-33","gameId":7,"packageName":"com.game.x"}}""")
        api.answer("communitySign/sign.json", """{"code":50000,"message":"需下载游戏后补签","data":null}""")
        var failedMessage: String? = null
        // The collector starts before communitySign, so it is already listening when the failure
        // is emitted.
        vm.viewModelScope.launch { vm.signFailedResult.collect { failedMessage = it.failedReason } }

        vm.communitySign(12)
        ApiStubRule.idleUntil { failedMessage != null }

        assertEquals("需下载游戏后补签", failedMessage)
        // A failed sign leaves todaySignStatus at its starting value of 0.
        assertEquals(0, vm.signConfigFlow.value.todaySignStatus)
    }

    @Test
    fun refusedSignInfoSignsNothing() {
        api.answer("communitySign/signMainSimplify.json", """{"code":2,"message":"社区不存在","data":null}""")

        vm.communitySign(99)
        ApiStubRule.idleUntil { api.lastRequest() != null }
        // Once the info request has been seen, the main looper is idled twenty times with a 20 ms
        // sleep after each, about 400 ms in all. If a sign request were going to follow, that
        // gives it time to show up as the last request.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals("/appapi/communitySign/signMainSimplify", api.lastRequest().path)
        assertEquals(0, vm.signConfigFlow.value.todaySignStatus)
    }
}
