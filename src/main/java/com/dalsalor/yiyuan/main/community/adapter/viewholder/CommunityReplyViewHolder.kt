/*
 * Binds one community reply row: the author section, more menu, text, pictures, up to two nested
 * floor replies and the bottom buttons, with most of the work done by CommunityReplyBinder.
 * Callers should set the CommunityDetailCallback through setListener before binding, because the
 * binder calls receive replyListener at bind time. bindContent performs the full bind, while
 * bindReply refreshes only the menu, the floor list, the bottom buttons and the highlight
 * background. Both store the CommunityBeanPaging in beanPaging first, and bindMoreMenu and
 * bindReplyFloor then read it.
 */
package com.dalsalor.yiyuan.main.community.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyFloorAdapter
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailCallback
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityReplyBinder
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class CommunityReplyViewHolder(
    private val binding: ItemCommunityReplyLayoutBinding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, so the user-info views are looked up inside the item root only on first use and then
     * reused for every later bind.
     */
    private val userInfoBinding: CommunityReplyUserInfoLayoutBinding by lazy {
        CommunityReplyUserInfoLayoutBinding.bind(binding.root)
    }

    internal var replyListener: CommunityDetailCallback? = null
    /**
     * Set by bindReply or bindContent; calling bindMoreMenu or bindReplyFloor before either of
     * them throws, because the lateinit is still unset.
     */
    private lateinit var beanPaging: CommunityBeanPaging

    fun setListener(listener: CommunityDetailCallback?) {
        this.replyListener = listener
    }

    fun bindReply(bean: CommunityBeanPaging, childReplyClick: (CommunityDetailReplyBean) -> Unit) {
        this.beanPaging = bean
        bindMoreMenu()
        bindReplyFloor(childReplyClick)
        CommunityReplyBinder.bindBottomButtons(bean.replyBean, binding.includeBottom, replyListener)
        // 高亮背景
        binding.root.setBackgroundColor(if (bean.replyBean.highlightBg) ResExpFun.getColorById(R.color.color_point_to_comment) else ResExpFun.getColorById(R.color.transparent))
    }

    fun bindMoreMenu() {
        // The click lambda reads beanPaging and replyListener when tapped, so it reports the bean
        // bound at that moment.
        CommunityReplyBinder.bindMoreButton(beanPaging, userInfoBinding) { type ->
            replyListener?.onMoreClick(beanPaging, type)
        }
    }

    fun bindReplyFloor(childReplyClick: (CommunityDetailReplyBean) -> Unit) {
        val list = mutableListOf<Any>()
        if (beanPaging.replyBean.replyVoList.isEmpty()) {
            binding.rvChildReply.visibility = View.GONE
            return
        } else {
            list.addAll(beanPaging.replyBean.replyVoList.take(2))
            // Example: five entries in replyVoList with replyNum 7 give three floor items, the
            // first two replies plus replayCountStr; with replyNum 2 only the two replies are
            // shown.
            if (beanPaging.replyBean.replyNum > 2) {
                list.add(beanPaging.replyBean.replayCountStr)
            }
            binding.rvChildReply.visibility = View.VISIBLE
        }
        binding.rvChildReply.apply {
            val context = context
            // A new layout manager and adapter are created on every bind, replacing those of the
            // previously bound reply.
            layoutManager = LinearLayoutManager(context)

            val imgSource = CommunityDetailGioHelper.getImageSourceType(beanPaging.replyBean.articleId.toString(), 2)
            // A tap on any floor item passes the parent replyBean, not the child reply that was
            // tapped.
            adapter = CommunityReplyFloorAdapter(list, imgSource) {
                childReplyClick(beanPaging.replyBean)
            }
        }
    }

    fun getTrackData(): TrackData {
        return TrackData.create(CommunityReplyViewHolder::class.java.simpleName, CommunityReplyViewHolder::class.java.simpleName)
    }

    fun bindContent(bean: CommunityBeanPaging, data: TrackData?, childReplyClick: (CommunityDetailReplyBean) -> Unit) {
        this.beanPaging = bean

        //bind user info
        CommunityReplyBinder.bindUserInfoSection(beanPaging.replyBean, userInfoBinding, replyListener, data ?: getTrackData())
        //more
        bindMoreMenu()
        //文本内容
        binding.tvContent.isVisible = CommunityReplyBinder.bindContentText(binding.tvContent, beanPaging.replyBean).isNotEmpty()
        //图片
        CommunityReplyBinder.bindPicList(beanPaging.replyBean.picList,
            binding.rvReplyPic,
            CommunityDetailGioHelper.getImageSourceType(beanPaging.replyBean.articleId.toString(), 2))
        //楼层回复
        bindReplyFloor(childReplyClick)
        //底部按钮
        CommunityReplyBinder.bindBottomButtons(beanPaging.replyBean, binding.includeBottom, replyListener)
    }
}
