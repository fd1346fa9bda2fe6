/*
 * Builds a topic adapter with two text items and records every change notice a RecyclerView
 * observer receives. The first page of comments must be announced as one range insert right after
 * the comment header. A later page must be announced as a full change instead.
 */
package com.dalsalor.yiyuan.main.home.adapter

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

/** A topic's list tells its view where each page of comments goes: below the comment header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class TopicFullAdapterTest {

    /**
     * Each notice becomes a string such as inserted 4 2, so a whole sequence is compared with one
     * assertEquals.
     */
    private val notified = mutableListOf<String>()

    /** Rows: image header 0, the two texts 1 and 2, comment header 3; comments follow from 4. */
    private fun topicOfTwoTexts(): TopicFullAdapter {
        val adapter = TopicFullAdapter(BTApp.getContext(), null, false, null)
        adapter.setTopic(GameTopicBean.DataBeanX().apply {
            openComment = 1
            contentList = listOf("第一段", "第二段").map { text ->
                GameTopicBean.DataBeanX.ContentListBean().apply { type = "text"; data = text }
            }
        })
        // The observer is registered after setTopic, so only the notices from appendComments are
        // recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { notified.add("all changed") }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified.add("inserted $positionStart $itemCount") }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { notified.add("changed $positionStart $itemCount") }
        })
        return adapter
    }

    @Test
    fun theFirstPageOfCommentsIsInsertedBelowTheCommentHeader() {
        val adapter = topicOfTwoTexts()

        // true marks the first page: two comments after rows 0 to 3 give inserted 4 2.
        adapter.appendComments(arrayListOf(TopicCommentBean.DataPage.Result(comment = "好玩"), TopicCommentBean.DataPage.Result(comment = "不错")), true)

        assertEquals(listOf("inserted 4 2"), notified)
    }

    @Test
    fun theNextPageOfCommentsRedrawsTheList() {
        val adapter = topicOfTwoTexts()
        val comments = arrayListOf(TopicCommentBean.DataPage.Result(comment = "好玩"))
        adapter.appendComments(comments, true)
        // The same list now holds the first page's comment plus one more, and it is passed again
        // with false.
        comments.add(TopicCommentBean.DataPage.Result(comment = "不错"))
        // Clearing drops the first call's insert, so only the second call's notices are compared.
        notified.clear()

        adapter.appendComments(comments, false)

        assertEquals(listOf("all changed"), notified)
    }
}
