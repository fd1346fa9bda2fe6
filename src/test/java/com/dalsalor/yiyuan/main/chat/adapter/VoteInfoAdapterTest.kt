/*
 * Checks that expanding one vote card leaves a separately built card at its collapsed size. Each
 * card gets its own adapter over a fresh six-option vote, so the test shows that the expanded
 * limit belongs to the adapter instance and is not shared between cards.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vote card shows its first four options until the user expands that card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class VoteInfoAdapterTest {

    private fun card(id: String): VoteInfoAdapter {
        // For card v1 the option ids run from v1-o1 to v1-o6. That makes six options, two more
        // than a collapsed card shows.
        val vote = VoteInfoBean(voteId = id, voteOptions = ArrayList((1..6).map { VoteOptions("$id-o$it", "选项$it") }))
        return VoteInfoAdapter(vote, vote.voteOptions, false, VoteInfoAdapter.TYPE_NORMAL)
    }

    @Test
    fun expandingOneCardLeavesTheOthersCollapsed() {
        val expanded = card("v1")
        expanded.updateMaxItemCount()
        val next = card("v2")

        assertEquals(6, expanded.itemCount)
        assertEquals(4, next.itemCount)
    }
}
