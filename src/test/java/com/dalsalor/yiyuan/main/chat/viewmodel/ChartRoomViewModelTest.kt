/*
 * Checks that ChartRoomViewModel.getRecommendGameCard publishes the first game of the answered
 * list and then asks the same endpoint again. The single stubbed answer serves both requests.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat polls yunXinImApp/imGameCard for a recommended game card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class ChartRoomViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val vm = ChartRoomViewModel()

    @Test
    fun pollingGoesOnAfterACardWithoutCountdown() {
        // The answer holds one game, so gameCardLiveData should end up carrying the name 星海.
        api.answer("yunXinImApp/imGameCard.json", """{"code":0,"message":"","data":{"nextHoldUpTime":1700000000,"nowTime":1700000000000,
            "dataList":[{"gameId":301,"gameName":"星海","packageName":"com.example.starsea"}]}}""")

        vm.getRecommendGameCard("t1")
        // This first wait ends once a card is posted. The second wait keeps going until a second
        // imGameCard request has been recorded, which proves that polling went on after the card
        // arrived.
        ApiStubRule.idleUntil { vm.gameCardLiveData.value != null }
        ApiStubRule.runUntil { api.requests().size >= 2 }

        assertEquals("星海", vm.gameCardLiveData.value!!.gameName)
        assertEquals(listOf("/appapi/yunXinImApp/imGameCard", "/appapi/yunXinImApp/imGameCard"), api.requests().take(2).map { it.path })
    }
}
