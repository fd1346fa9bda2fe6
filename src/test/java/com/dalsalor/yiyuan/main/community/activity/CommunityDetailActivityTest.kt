/*
 * Drives CommunityDetailActivity through Robolectric against stubbed community answers for the
 * post, its replies and a like. The list rv_community uses a ConcatAdapter: its first row is the
 * post, and the later rows come from a CommunityReplyAdapter. withText and repliesOf walk the view
 * tree to find text and that adapter. The first test reads rows as they are drawn. The second
 * reads the reply adapter's snapshot and its replyHelper. The third puts an options sheet on
 * CommunityDetailFragment's child manager and recreates the page.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityMoreDialog
import com.dalsalor.yiyuan.main.community.fragment.CommunityDetailFragment
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A post's detail page shows its views and date (a post outside any module names none) and its replies
 * under the post, each with its author and text; the replies page in from community/getcommentreplynestlist, and
 * a like on a reply takes the count the server answers; the post's foot shows no reward word, which only a reply's
 * detail binds. A reply's options sheet left open while the page is recreated comes back with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class CommunityDetailActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun aPostShowsItsInfoAndItsRepliesUnderIt() {
        api.answer("community/getcommunitydetail.json",
            """{"code":0,"message":"","data":{"title":"开荒攻略","content":"先做主线","articleId":501,"viewNumStr":"12",""" +
                """"createTime":"05-01","memberIdentityList":[],"userMedalDetailList":[],"author":{"nickName":"楼主","userId":5}}}""")
        api.answer("community/getcommentreplynestlist.json",
            """{"code":0,"message":"","data":{"pageNo":1,"pageSize":20,"totalCount":1,"totalPages":1,"result":[""" +
                """{"articleId":9001,"content":"同意楼主","nickname":"小七","author":{"nickName":"小七","userId":7}}]}}""")
        // The article id is passed as a String extra, not as a number.
        val intent = Intent(BTApp.getContext(), CommunityDetailActivity::class.java).putExtra("articleId", "501")
        val screen = Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).setup().get()
        val posts = screen.findViewById<RecyclerView>(R.id.rv_community)

        // Two items means the post row plus at least one reply.
        ApiStubRule.idleUntil { (posts.adapter?.itemCount ?: 0) >= 2 }
        // Scrolling to the last item brings the reply row into the laid-out part of the list, so
        // its text can be found.
        posts.scrollToPosition(posts.adapter!!.itemCount - 1)
        ApiStubRule.idleUntil { withText(posts, "同意楼主") != null }

        var reply = withText(posts, "同意楼主")!!
        // Climbs from the matched text up to the list's direct child. That way the author check
        // below looks only inside this reply's own row and not elsewhere on the page.
        while (reply.parent !== posts) {
            reply = reply.parent as View
        }
        assertNotNull(withText(reply, "小七"))
        // The subtitle joins viewNumStr 12 and the word 浏览, then " . " and createTime 05-01. The
        // post has no module, so nothing further is appended.
        assertEquals("12浏览 . 05-01", screen.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        // The post's foot offers no reward: only the reply detail gives its reward word a listener.
        assertNull(withText(screen.findViewById(R.id.third_title), "打赏"))
    }

    @Test
    fun replyIsListedAndLiked() {
        // Only this test sets up a session, with token tk-community, before the page opens, and it
        // is the test that sends a like.
        AppSessionHelper.onLogin(BTApp.getContext(), LoginData().apply { token = "tk-community" })
        api.answer("community/getcommunitydetail.json",
            """{"code":0,"message":"","data":{"title":"开荒攻略","articleId":501,"communityId":7,""" +
                """"memberIdentityList":[],"userMedalDetailList":[]}}""")
        api.answer("community/getcommentreplynestlist.json",
            """{"code":0,"message":"","data":{"pageNo":1,"pageSize":10,"totalPages":1,"totalCount":1,""" +
                """"result":[{"articleId":601,"content":"同意楼主","likeNum":2,"likeCountStr":"2","picList":"",""" +
                """"memberIdentityList":[],"userMedalDetailList":[],"replyVoList":[]}]}}""")
        api.answer("community/praise.json", """{"code":0,"message":"","data":{"type":1,"likeShow":3,"likeShowStr":"3"}}""")
        val intent = Intent(BTApp.getContext(), CommunityDetailActivity::class.java).putExtra("articleId", "501")
        val screen = Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).setup().get()
        val replies = repliesOf(screen.window.decorView)!!
        var rowChanged = false
        // The three-argument onItemRangeChanged is overridden because every range-change
        // notification reaches it, whether or not it carries a payload.
        replies.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                rowChanged = true
            }
        })

        ApiStubRule.idleUntil { replies.snapshot().isNotEmpty() }
        // snapshot() lists what the adapter has loaded so far, and single() asserts there is
        // exactly one reply, articleId 601, with likeCountStr 2.
        val reply = replies.snapshot().items.single().replyBean
        assertEquals("同意楼主" to "2", reply.content to reply.likeCountStr)
        assertTrue(api.requests().any { it.path == "/appapi/community/getcommentreplynestlist" && it.query.contains("articleId=501") })

        // The row's like button calls this.
        rowChanged = false
        // The praise answer carries likeShowStr 3. The waits and asserts below expect that value
        // to replace the reply's likeCountStr 2 and expect praiseSelf to become 1.
        replies.replyHelper!!.onLikeClick(reply)
        ApiStubRule.idleUntil { replies.snapshot().items.single().replyBean.likeCountStr == "3" }
        assertEquals(1, replies.snapshot().items.single().replyBean.praiseSelf)
        // The row is told to bind again, so it shows the new count.
        assertTrue(rowChanged)
    }

    @Test
    fun anOpenOptionsSheetComesBackWhenThePageIsRecreated() {
        api.answer("community/getcommunitydetail.json",
            """{"code":0,"message":"","data":{"title":"开荒攻略","articleId":501,"memberIdentityList":[],"userMedalDetailList":[]}}""")
        api.answer("community/getcommentreplynestlist.json",
            """{"code":0,"message":"","data":{"pageNo":1,"pageSize":20,"totalCount":0,"totalPages":1,"result":[]}}""")
        val intent = Intent(BTApp.getContext(), CommunityDetailActivity::class.java).putExtra("articleId", "501")
        val page = Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).setup()
        // The fragment is looked up on every call because recreate() brings a new activity and a
        // new fragment instance.
        fun detail() = page.get().supportFragmentManager.fragments.filterIsInstance<CommunityDetailFragment>().single()
        // The sheet is shown on the fragment's child manager under the tag user_601, so that
        // manager is the one that has to restore it.
        CommunityMoreDialog(listOf(MoreDialogType.DELETE, MoreDialogType.CANCEL), true) { _, _ -> }
            .show(detail().childFragmentManager, "user_601")
        // Showing a dialog fragment is committed later, so the test waits until the tag resolves
        // before recreating the page.
        ApiStubRule.idleUntil { detail().childFragmentManager.findFragmentByTag("user_601") != null }

        // A rotation: the system builds each fragment again through its no-argument constructor.
        page.recreate()

        assertTrue(detail().childFragmentManager.findFragmentByTag("user_601") is CommunityMoreDialog)
    }

    /**
     * Searches depth-first and returns the first TextView whose text contains the given string, or
     * null. Because the match is by contains, a longer label that includes the string also counts.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The replies part of the post's list (the content row comes first). */
    private fun repliesOf(view: View): CommunityReplyAdapter? = when {
        // Searches depth-first for the first RecyclerView backed by a ConcatAdapter and returns
        // that adapter's first CommunityReplyAdapter part. It returns null when none is found
        // anywhere in the tree.
        view is RecyclerView && view.adapter is ConcatAdapter ->
            (view.adapter as ConcatAdapter).adapters.filterIsInstance<CommunityReplyAdapter>().firstOrNull()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { repliesOf(view.getChildAt(it)) }
        else -> null
    }
}
