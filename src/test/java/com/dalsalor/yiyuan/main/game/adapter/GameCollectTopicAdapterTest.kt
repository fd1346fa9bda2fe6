/*
 * Tests that appending the first page of comments to a collected topic's adapter announces an
 * insert right after the topic's rows. The topic has two text rows and a divider, and an observer
 * records each insert notification.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicCommentBean
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A collected topic's list puts the first page of comments below its divider row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class GameCollectTopicAdapterTest {

    @Test
    fun theFirstPageOfCommentsIsInsertedBelowTheDivider() {
        // Built with only a context; the other three arguments are null, which is all this test
        // needs.
        val adapter = GameCollectTopicAdapter(BTApp.getContext(), null, null, null)
        // Rows: the two texts 0 and 1, the divider 2; comments follow from 3.
        adapter.setTopic(GameTopicBean.DataBeanX().apply {
            contentList = listOf("第一段", "第二段").map { text ->
                GameTopicBean.DataBeanX.ContentListBean().apply { type = "text"; data = text }
            }
        })
        // Collects each insert as "inserted start count", so the test can compare the
        // notifications to a list.
        val notified = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified.add("inserted $positionStart $itemCount") }
        })

        // Two comments are appended with the true flag, as for the first page.
        adapter.appendComments(arrayListOf(TopicCommentBean.DataPage.Result(comment = "好玩"), TopicCommentBean.DataPage.Result(comment = "不错")), true)

        // Start 3 is right after the divider at 2, and count 2 is the two appended comments.
        assertEquals(listOf("inserted 3 2"), notified)
    }
}
