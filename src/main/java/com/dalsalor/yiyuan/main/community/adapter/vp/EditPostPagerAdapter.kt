/*
 * Supplies the two pages of the post editor to a ViewPager2: a daily post page at position 0 and a
 * strategy post page at position 1. The constructor used picks the prefill source, which is a
 * saved local draft, a fetched community post, or neither. createFragment prefills only the page
 * that matches the source's post type and gives the other page an empty fragment. A post's vote is
 * converted to the VoteResultEntity form that a draft stores, so both editor fragments take a
 * single vote type.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.fragment.EditDailyPostFragment
import com.dalsalor.yiyuan.main.community.fragment.EditStrategyPostFragment
import java.util.Calendar

class EditPostPagerAdapter : FragmentStateAdapter {

    /**
     * At most one of draft and communityDetail is set, because each constructor sets the other to
     * null.
     */
    private val draft: PostDraftAndEmbedded?
    private val communityDetail: CommunityDetailBean?

    constructor(fragmentActivity: FragmentActivity, draft: PostDraftAndEmbedded?)
            : super(fragmentActivity) {
        this.draft = draft
        this.communityDetail = null
    }

    constructor(fragmentActivity: FragmentActivity, communityDetail: CommunityDetailBean?)
            : super(fragmentActivity) {
        this.communityDetail = communityDetail
        this.draft = null
    }

    /**
     * Builds the editor's vote state from a server vote. An empty option list falls back to the
     * default options. multipleChoice 1 means multiple choice and any other value means single
     * choice. deadline is read as seconds, so 90 becomes a Calendar at 90000 ms, while 0 or less
     * gives no end time.
     */
    private fun VoteInfoBean.toVoteResultEntity(): VoteResultEntity{
        val title = voteTitle
        val options = voteOptions
            .takeUnless { it.isEmpty() }
            ?.map { VoteOptionBean(data = it.optionDesc) }
            ?.let { ArrayList(it) }
            ?: VoteResultEntity.getDefaultVoteOptions()
        val choiceType = if (multipleChoice == 1) {
            VoteChoiceModePickerDialog.Option.MultipleChoice
        } else {
            VoteChoiceModePickerDialog.Option.SingleChoice
        }
        val endTime = deadline.takeIf { it.toLong() > 0 }?.let {
            Calendar.getInstance().also { calendar -> calendar.timeInMillis = it.toLong() * 1000 }
        }
        return VoteResultEntity(null, title = title, voteOptions = options, choiceMode = choiceType, date = endTime)
    }

    override fun createFragment(position: Int): Fragment {

        // For drafts, post type 1 fills the daily page and 2 fills the strategy page. The draft's
        // first stored vote, if any, goes to whichever page is filled.
        if (this.draft != null) {
            val postType = draft.postDraft?.postType
            fun createFragmentByPosition(): Fragment {
                return when (position) {
                    0 -> if (postType == 1) {
                        EditDailyPostFragment.newInstance(
                            title = draft.postDraft!!.title,
                            content = draft.postDraft!!.content,
                            picPathList = draft.postDraft!!.picPathList,
                            voteResultEntity = draft.voteResults?.firstOrNull()
                        )
                    } else {
                        EditDailyPostFragment()
                    }
                    1 -> if (postType == 2) {
                        EditStrategyPostFragment.newInstance(
                            title = draft.postDraft!!.title,
                            content = draft.postDraft!!.content,
                            voteResultEntity = draft.voteResults?.firstOrNull()
                        )
                    } else {
                        EditStrategyPostFragment()
                    }
                    else -> Fragment()
                }
            }
            return createFragmentByPosition()
        }

        // Published posts code their type differently from drafts: publishType 1 fills the daily
        // page and 0 fills the strategy page.
        if (this.communityDetail != null) {
            val postType = communityDetail.publishType
            fun createFragmentByPosition(): Fragment {
                return when (position) {
                    0 -> if (postType == 1) {
                        EditDailyPostFragment.newInstance(
                            title = communityDetail.title,
                            content = communityDetail.content,
                            picPathList = communityDetail.getPicListList(),
                            voteResultEntity = communityDetail.communityVote?.toVoteResultEntity()
                        )
                    } else {
                        EditDailyPostFragment()
                    }
                    1 -> if (postType == 0) {
                        EditStrategyPostFragment.newInstance(
                            title = communityDetail.title,
                            content = communityDetail.content,
                            voteResultEntity = communityDetail.communityVote?.toVoteResultEntity()
                        )
                    } else {
                        EditStrategyPostFragment()
                    }
                    else -> Fragment()
                }
            }
            return createFragmentByPosition()
        }

        // With no source, both pages start empty.
        return when (position) {
            0 -> EditDailyPostFragment()
            1 -> EditStrategyPostFragment()
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at two, so ViewPager2 only asks for positions 0 and 1.
        return 2
    }

    companion object
}
