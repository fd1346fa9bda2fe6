/*
 * Opens TopicSearchActivity through its start helper with a stubbed
 * community/searchCommunityComment page holding one post, types the search words and waits for the
 * post title. Every test builds on that shared searchFor step. One checks the listing, one signs
 * in and taps the collect label to see the collect request carry the post's id, and one clicks the
 * comment entry view and reads the url extra of the started activity. Login state is cleared after
 * every test so it does not leak into the next.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubRule
import apistub.tap
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A community's post search lists the posts that the typed words find; a found post is collected, and its comment entry opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class TopicSearchActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * clearLoginState runs after every test, including the ones that never signed in.
     */
    @After
    fun signOut() = AppSessionHelper.clearLoginState(BTApp.getContext())

    @Test
    fun typedWordsListTheFoundPosts() {
        val root = searchFor("开荒")
        assertNotNull(root.withText("星海开荒攻略"))
    }

    @Test
    fun aFoundPostIsCollectedWhereItsCollectShows() {
        // The collect request is expected only with a stored token and user data, so both are set
        // before the search runs.
        AppSessionHelper.onLogin(BTApp.getContext(), LoginData().apply { token = "tk-search" })
        AppSessionHelper.saveUserData(UserData())
        api.answer("community/userBusinessCollect.json", "{\"code\":0,\"message\":\"\",\"data\":null}")
        val root = searchFor("开荒")

        // withText finds the view by its shown label. The !! fails the test with a
        // NullPointerException if no collect label is shown.
        root.withText("收藏")!!.tap()
        // Other requests are recorded too, so the wait filters by path suffix instead of using
        // lastRequest.
        ApiStubRule.idleUntil { api.requests().any { it.path.endsWith("community/userBusinessCollect") } }

        // 501 is the commentId of the only result in the search answer, so the collect sends the
        // post's commentId as businessId.
        assertTrue(api.requests().first { it.path.endsWith("community/userBusinessCollect") }.body.contains("\"businessId\":501"))
    }

    @Test
    fun aFoundPostsCommentEntryOpensThePost() {
        val root = searchFor("开荒")

        // The comment entry is addressed by its id in the item layout. The started activity is
        // then taken from the application's shadow rather than from the search activity's.
        root.findViewById<View>(R.id.item_topic_search_view_binding_12).performClick()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The url ends with the same 501, so the detail address is built from the result's
        // commentId.
        assertEquals("https://share.example/game/community/post/detail/501", opened.getStringExtra("url"))
    }

    private fun searchFor(words: String): android.view.View {
        // totalPages 2 with a single result means a further page exists, but only the first page
        // is served.
        api.answer("community/searchCommunityComment.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":2," +
            "\"totalCount\":11,\"result\":[{\"commentId\":501,\"title\":\"星海开荒攻略\",\"content\":\"先做主线\"}]}}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The arguments after the host are plain strings passed to start; the tests assert nothing
        // about them directly.
        TopicSearchActivity.start(host, "星海", "0", "77", "c-1", "301")
        val search = Robolectric.buildActivity(TopicSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // No submit action follows, so setting the input text alone is what must start the search.
        search.findViewById<EditText>(R.id.search_input).setText(words)
        val root = search.window.decorView
        ApiStubRule.idleUntil { root.withText("星海开荒攻略") != null }
        return root
    }
}
