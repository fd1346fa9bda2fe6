package com.dalsalor.yiyuan.main.search.activity

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubRule
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4: a community's post search lists the posts that the typed words find. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class TopicSearchActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun typedWordsListTheFoundPosts() {
        api.answer("community/searchCommunityComment.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":2," +
            "\"totalCount\":11,\"result\":[{\"commentId\":501,\"title\":\"星海开荒攻略\",\"content\":\"先做主线\"}]}}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TopicSearchActivity.start(host, "星海", "0", "77", "c-1", "301")
        val search = Robolectric.buildActivity(TopicSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        search.findViewById<EditText>(R.id.search_input).setText("开荒")
        val root = search.window.decorView
        ApiStubRule.idleUntil { root.withText("星海开荒攻略") != null }
        assertNotNull(root.withText("星海开荒攻略"))
    }
}
