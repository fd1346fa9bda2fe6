package com.dalsalor.yiyuan.main.community.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorDetailLayoutBinding
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * One floor reply in the reply-detail list; bindFloor refreshes only the menu, bottom buttons and
 * highlight, while bindContent binds the whole row.
 */
class CommunityReplyDetailViewHolder(
    private val binding: ItemCommunityReplyFloorDetailLayoutBinding,
    private val trackData: TrackData?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The user-info layout is bound onto the same root view, as in the reply list rows.
     */
    private val userInfoBinding: CommunityReplyUserInfoLayoutBinding by lazy {
        CommunityReplyUserInfoLayoutBinding.bind(binding.root)
    }

    /**
     * Must be set before binding, since the bound listeners read it when they are set up.
     */
    var clickListener: CommunityDetailCallback? = null

    fun bindFloor(bean: CommunityBeanPaging, position: Int) {
        CommunityReplyBinder.bindMoreButton(bean, userInfoBinding) { type ->
            clickListener?.onMoreClick(bean, type)
        }
        CommunityReplyBinder.bindBottomButtons(bean.replyBean, binding.includeBottom, clickListener)
        binding.root.setBackgroundColor(
            if (bean.replyBean.highlightBg) ResExpFun.getColorById(R.color.color_point_to_comment)
            else ResExpFun.getColorById(R.color.transparent)
        )
    }

    fun bindContent(bean: CommunityBeanPaging, position: Int) {
        CommunityReplyBinder.bindUserInfoSection(
            bean.replyBean, userInfoBinding, clickListener,
            trackData ?: TrackData.create(CommunityReplyDetailViewHolder::class.java.simpleName, CommunityReplyDetailViewHolder::class.java.simpleName)
        )
        binding.tvContent.isVisible = CommunityReplyBinder.bindContentText(binding.tvContent, bean.replyBean).isNotEmpty()
        CommunityReplyBinder.bindPicList(
            bean.replyBean.picList,
            binding.rvReplyPic,
            CommunityDetailGioHelper.getImageSourceType(bean.replyBean.articleId.toString(), 2)
        )
        bindFloor(bean, position)
    }
}
