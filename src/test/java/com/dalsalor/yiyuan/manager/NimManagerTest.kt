package com.dalsalor.yiyuan.manager

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reserving a game from the group chat answers its caller, also when the request fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class NimManagerTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun aReserveThatFailsAnswersWithAFailure() {
        // A gateway's error page instead of the API's answer.
        api.answer("game/reserve.json", "<html>502 Bad Gateway</html>")

        val reserve = CoroutineScope(Dispatchers.Unconfined).async { NimManager.getInstance().reserveGame("301") }
        ApiStubRule.idleUntil { reserve.isCompleted }

        assertTrue(reserve.isCompleted)
        assertNotEquals(0, runBlocking { reserve.await() }.code)
    }
}
