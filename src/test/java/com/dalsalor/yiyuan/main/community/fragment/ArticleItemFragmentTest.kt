/*
 * Hosts an ArticleItemFragment in a bare activity, the way a forum module tab does, and checks
 * that its list shows the one post from a stubbed community/getcommunity page. The fragment is
 * added with commitNow so its view exists at once. The test then polls the adapter's data,
 * counting only ArticleInfoBean entries, until the post is there.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A community module's tab lists that module's posts from community/getcommunity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class ArticleItemFragmentTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun moduleTabListsItsPosts() {
        // One post, articleId 7, in community 9 and module 3; the optional text fields are sent as
        // empty strings and the lists as empty arrays rather than left out.
        api.answer("community/getcommunity.json", """{"code":0,"message":"","dataPage":{"pageNo":1,"pageSize":10,"totalCount":1,"totalPages":1,
            "result":[{"articleId":7,"title":"第三关攻略","content":"先清小怪","fullComment":"先清小怪","communityId":9,"communityName":"星海论坛",
            "moduleId":3,"moduleName":"攻略","circleId":"","circleName":"","circleTid":"","createTime":"1分钟前","gameName":"星海","headImg":"",
            "likeCountStr":"0","replayCountStr":"0","viewNumStr":"1","picList":"","popularize":"","memberIdentityList":[],"userMedalDetailList":[],
            "author":{"nickName":"阿月","authDesc":"","frameImg":"","openid":"open-5","userIcon":"","userId":5,"vIcon":""}}]}}""")
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As a forum's module tab (CommunityForumFragment) creates it.
        screen.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ArticleItemFragment.newInstance(2, 9, 3, 1)).commitNow()
        // Because the fragment was added with commitNow, its RecyclerView is already in the
        // activity's view tree and can be found right away.
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // The adapter is read again on each call, because its data changes once the request
        // completes; filterIsInstance keeps only entries of the post type.
        fun posts() = (list.adapter as ArticleItemAdapter).data.filterIsInstance<ArticleInfoBean>()
        // Polls until at least one post has been bound from the stubbed answer.
        ApiStubRule.idleUntil { posts().isNotEmpty() }

        // Exactly the one stubbed post, articleId 7, must be listed, with no extra or repeated
        // entries.
        assertEquals(listOf(7), posts().map { it.articleId })
    }
}
