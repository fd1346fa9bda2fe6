/*
 * Starts TikTokResultActivity with no extras and checks that it finishes at once and posts exactly
 * one String event. The test object registers itself with the simple EventBus before each test and
 * unregisters after it. Events it receives are collected in a list in order.
 */
package com.dalsalor.yiyuan.main.tiktok

import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/** The Douyin binding callback screen: an answer the SDK can't read is reported as a failed binding and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class TikTokResultActivityTest {

    /**
     * The list is checked right after setup with no looper idling, so the event must be delivered
     * during setup.
     */
    private val failures = ArrayList<String>()

    /**
     * Receives String events and records each one in arrival order.
     */
    @Subscriber(tag = "")
    fun onFailure(event: String) {
        failures.add(event)
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun unreadableAnswerIsReportedAsFailureAndCloses() {
        // No intent data is given, so the activity has no answer to read.
        val activity = Robolectric.buildActivity(TikTokResultActivity::class.java).setup().get()

        assertTrue(activity.isFinishing)
        // The single entry is the callback tag string, so exactly one failure report was posted.
        assertEquals(listOf("tiktok_result_callback"), failures)
    }
}
