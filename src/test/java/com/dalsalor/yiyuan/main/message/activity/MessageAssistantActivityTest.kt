/*
 * Drives MessageAssistantActivity end to end under Robolectric. A stubbed
 * messageType/getSpecificMessageTypeList answer holding one message is registered first. The
 * screen is then started through its own start helper from a plain host activity. The test waits
 * for the message title to appear anywhere in the window's view tree before it checks the content
 * text of the same message.
 */
package com.dalsalor.yiyuan.main.message.activity

import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubRule
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message centre's assistant messages show each message's title and content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class MessageAssistantActivityTest {

    /**
     * Each test registers answers on this rule by endpoint file name, and the recorded request
     * paths carry the /appapi/ prefix.
     */
    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun eachMessageShowsItsTitleAndContent() {
        api.answer("messageType/getSpecificMessageTypeList.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":1,\"totalPages\":1," +
            "\"result\":[{\"id\":\"m1\",\"title\":\"账号安全提醒\",\"content\":\"你的账号在新设备登录\",\"createTime\":\"1700000000\"}]}}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // start is called on a real host so the intent it builds can be taken from the host's
        // shadow. That means buildActivity receives the extras start puts in, which a bare
        // buildActivity would not have.
        MessageAssistantActivity.start(host)
        val screen = Robolectric.buildActivity(MessageAssistantActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val root = screen.window.decorView
        // The list fills only after the stubbed answer is handled, so the title is polled for.
        // Once it shows, the content of the same row is expected without further waiting.
        ApiStubRule.idleUntil { root.withText("账号安全提醒") != null }
        assertNotNull(root.withText("你的账号在新设备登录"))
    }
}
