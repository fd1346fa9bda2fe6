/*
 * Checks CloudTryPlayViewModel's start, stop and heartbeat calls against stubbed suQiTryPlay and
 * setting answers. Start posts the game id and exposes the queue place through tryPlayStartData.
 * Stop reports back through a callback, and the heartbeat interval comes from setting/getByCode
 * into heartBeatInterval.
 */
package com.dalsalor.yiyuan.main.cloudGame

import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Cloud try-play: the start request answers the queue place; stopping tells the server; the heartbeat period is a server setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class CloudTryPlayViewModelTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val vm = CloudTryPlayViewModel()

    @Test
    fun startAnswersTheQueuePlace() {
        api.answer("suQiTryPlay/startInfo.json",
            """{"code":0,"message":"","data":{"lineUpStatus":1,"lineUpNum":4,"lineUpTime":60,"userLessTime":600}}""")

        vm.startTryPlay(77, 1)
        ApiStubRule.idleUntil { vm.tryPlayStartData.value != null }

        assertEquals(4, vm.tryPlayStartData.value!!.data.lineUpNum)
        assertEquals("/appapi/suQiTryPlay/startInfo", api.lastRequest().path)
        // Game id 77 goes in the JSON body. The second argument, 1, is not checked here.
        assertTrue(api.lastRequest().body.contains("\"gameId\":77"))
    }

    @Test
    fun stopAndHeartBeatPeriod() {
        api.answer("suQiTryPlay/endInfo.json", """{"code":0,"message":"","data":null}""")
        api.answer("setting/getByCode.json", """{"code":0,"message":"","data":30}""")
        var stopped = false

        vm.stopTryPlay(77) { stopped = true }
        // Waiting for the stop callback before making the next call keeps lastRequest pointing at
        // the settings request at the end.
        ApiStubRule.idleUntil { stopped }
        vm.requestHeartBeatInterval()
        ApiStubRule.idleUntil { vm.heartBeatInterval.value != null }

        assertEquals(30, vm.heartBeatInterval.value)
        // The setting is fetched by its code, which is passed in the query. The answered data, 30,
        // becomes the interval unchanged.
        assertTrue(api.lastRequest().query.contains("ClentSuQiTryPlayHeartBeatTime"))
    }
}
