/*
 * Robolectric tests of WebViewVM.getShareGroupInfo. Each test queues an appShare/get.json answer,
 * calls the method with an id, a type and a LiveData, and waits until the forever-observer has
 * recorded a value. A successful answer must arrive as a ShareInfoResult with its title, share
 * flag and rooms, with the id and type sent as query parameters. A refused answer must post null.
 */
package com.dalsalor.yiyuan.main.web.viewmodel

import androidx.lifecycle.MutableLiveData
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing a page: its share info (text, groups it may go to, whether it may be shared) comes from appShare/get. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class WebViewVMTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    private val answers = ArrayList<ShareInfoResult?>()
    /**
     * observeForever needs no lifecycle owner, so every value posted to live, null included, is
     * added to answers.
     */
    private val live = MutableLiveData<ShareInfoResult>().apply { observeForever { answers.add(it) } }

    @Test
    fun shareInfoListsTheGroups() {
        api.answer("appShare/get.json", """{"code":0,"message":"","data":{"shareTitle":"新版本攻略","articleShareStatus":1,
            "roomList":[{"roomName":"原神一群","tId":"t1"}]}}""")

        WebViewVM().getShareGroupInfo("55", 3, live)
        ApiStubRule.idleUntil { answers.isNotEmpty() }

        // single fails if more than one value was posted.
        val info = answers.single()!!
        assertEquals("新版本攻略", info.shareTitle)
        // articleShareStatus 1 in the answer is what canShare reports as true.
        assertTrue(info.canShare())
        assertEquals("t1", info.roomList[0].tId)
        assertTrue(api.lastRequest().query.contains("id=55"))
        assertTrue(api.lastRequest().query.contains("type=3"))
    }

    @Test
    fun refusedShareInfoGivesNothing() {
        api.answer("appShare/get.json", """{"code":3,"message":"内容不存在","data":null}""")

        WebViewVM().getShareGroupInfo("57", 2, live)
        ApiStubRule.idleUntil { answers.isNotEmpty() }

        assertNull(answers.single())
    }
}
