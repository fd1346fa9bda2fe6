/*
 * Fills the views of one community reply from a CommunityDetailReplyBean: the author's name,
 * avatar, badge, titles and medals, the content text with a reward tag, a picture grid, counters
 * and a manage button. The object holds no state, so callers run the bind methods they need each
 * time a reply is shown, and each method writes its views from the bean alone. Reward, reply and
 * like clicks first pass AppSessionHelper.checkLoginOrJump and only then reach the caller's
 * callback. bindUserInfoSection chains the user info, title and medal binds for the shared
 * user-info layout.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.clickWithTrigger
import com.dalsalor.yiyuan.bean.community.Author
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.custom.span.TagIconSpan
import com.dalsalor.yiyuan.databinding.CommunityReplyBottomButtonLayoutBinding
import com.dalsalor.yiyuan.databinding.CommunityReplyUserInfoLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.enums.CommunityMoreType
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyPicAdapter
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.view.ReplyImagesItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.ActivityFinder
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.dalsalor.yiyuan.utils.extension.setColumnCount
import com.dalsalor.yiyuan.utils.extension.setInnerScrollEnabled
import com.norteria.kapaiougdt00.R

object CommunityReplyBinder {

    /**
     * 核心绑定逻辑：填充用户信息、称号、奖牌
     */
    fun bindUserInfoSection(
        bean: CommunityDetailReplyBean,
        userInfoBinding: CommunityReplyUserInfoLayoutBinding,
        detailCallback: CommunityDetailCallback?,
        moduleTrackData: TrackData,
    ) {
        // Titles and medals get the author and their lists separately, and each handles a null
        // author itself.
        bindUserInfo(bean, userInfoBinding, detailCallback)
        bindUserTitles(bean.author, bean.memberIdentityList, userInfoBinding, moduleTrackData)
        bindMedals(bean.author, bean.userMedalDetailList, userInfoBinding)
    }

    /**
     * 基础用户信息绑定（头像、名称、认证）
     */
    fun bindUserInfo(
        bean: CommunityDetailReplyBean,
        userInfoBinding: CommunityReplyUserInfoLayoutBinding,
        detailCallback: CommunityDetailCallback?,
    ) {
        with(userInfoBinding) {
            val user = bean.author
            // 昵称与头像
            userNameText.text = user?.nickName
            // A missing author passes nulls here and leaves the name text null.
            avatarView.updateAvatar(user?.userIcon, user?.frameImg)

            // 认证标识
            officialIcon.isInvisible = user?.vIcon.isNullOrEmpty()
            officialIcon.loadImage(user?.vIcon.orEmpty())

            // 点击跳转逻辑
            userNameText.clickWithTrigger {
                if (user != null) {
                    detailCallback?.onUserInfoClick(bean, ReplyUserInfoType.NAME)
                    PersonalCenterActivity.start(
                        userNameText.context,
                        user.openid
                    )
                }
            }
            headLayout.clickWithTrigger {
                if (user != null) {
                    detailCallback?.onUserInfoClick(bean, ReplyUserInfoType.ICON)
                    PersonalCenterActivity.start(
                        headLayout.context,
                        user.openid
                    )
                }
            }
        }
    }

    /**
     * 绑定用户头衔（多身份展示）
     */
    fun bindUserTitles(
        user: Author?,
        identities: List<UserTitleBean>,
        binding: CommunityReplyUserInfoLayoutBinding,
        moduleTrackData: TrackData
    ) {
        with(binding) {
            // An empty list hides the view and returns before any data or listener is set.
            if (identities.isEmpty()) {
                userTitleList.isGone = true
                return
            }
            val context = root.context
            // 头衔列表
            userTitleList.apply {
                isVisible = true
                // The view receives its own ArrayList copy of the identities.
                setData(ArrayList(identities))

                // 仅在 Activity 上下文中设置头衔点击处理
                if (context is Activity) {
                    setupListener(
                        context, 1, 4, moduleTrackData,
                        UserTitleRecycleView.MemberTitleDetailParams(
                            memberId = user?.userId.toString(),
                        )
                    )
                }
            }
        }
    }

    /**
     * 构建打赏专用的 Span
     */
    fun buildRewardSpan(isHead: Boolean = true): TagIconSpan {
        // isHead picks the start margin: a tag leading the text gets 0, any other gets 2dp; both
        // get 3dp horizontal padding and 4dp end margin.
        return TagIconSpan.Builder()
            .setTextColor(Color.WHITE)
            .setBackground(R.drawable.background_reward_radius_24)
            .setIcon(R.drawable.ic_community_reward)
            .setPaddingHorizontal(DimensionExt.dpToPx(3))
            .setMarginEnd(DimensionExt.dpToPx(4))
            .setMarginStart(if (isHead) 0 else DimensionExt.dpToPx(2))
            .setIconGravity(TagIconSpan.IconGravity.LEFT)
            .build()
    }

    /**
     * 功能区绑定
     */
    fun bindFunctionalModule(
        binding: LayoutCommunityFunctionalModuleBinding,
        bean: CommunityDetailReplyBean,
        callback: BeanCallback<CommunityDetailReplyBean>,
    ) {
        // The follow area is always hidden here, and the first counter is fixed at "0" with an
        // unselected icon; only the second icon reflects the bean, selected when praiseSelf is 1.
        binding.llFollowRoot.isVisible = false
        binding.firstIcon.isSelected = false
        binding.secondIcon.isSelected = bean.praiseSelf == 1
        binding.firstTitle.text = "0"
        binding.fourthTitle.text = bean.replayCountStr
        binding.secondTitle.text = bean.likeCountStr
        binding.thirdTitle.text = "打赏"

        // The reward tap is debounced with an explicit 400 window, while reply and like use
        // clickWithTrigger's own default.
        binding.thirdTitle.clickWithTrigger(time = 400) {
            if (AppSessionHelper.checkLoginOrJump(binding.thirdTitle.context)) callback.onRewardClick(bean)
        }
        binding.fourthLayout.clickWithTrigger {
            if (AppSessionHelper.checkLoginOrJump(binding.fourthLayout.context)) callback.onReplyClick(
                bean
            )
        }
        binding.secondLayout.clickWithTrigger {
            if (AppSessionHelper.checkLoginOrJump(binding.secondLayout.context)) callback.onLikeClick(
                bean
            )
        }
    }

    /**
     * 底部基础交互按钮绑定
     */
    fun bindBottomButtons(
        bean: CommunityDetailReplyBean,
        binding: CommunityReplyBottomButtonLayoutBinding,
        callback: CommunityDetailCallback?,
    ) {
        with(binding) {
            tvTime.text = bean.createTime
            // A positive coin total shows as its number, for example 12 gives "12"; zero or below
            // shows the reward label instead.
            tvReward.text = if (bean.communityCoinTotal > 0) {
                bean.communityCoinTotal.toString()
            } else {
                "打赏"
            }
            tvReplay.text = bean.replayCountStr
            tvLike.text = bean.likeCountStr
            tvLike.isSelected = bean.praiseSelf == 1

            // 有回调时才绑定点击事件
            if (callback != null) {
                tvReward.clickWithTrigger {
                    if (AppSessionHelper.checkLoginOrJump(tvReward.context)) callback.onRewardClick(
                        bean
                    )
                }
                tvReplay.clickWithTrigger {
                    if (AppSessionHelper.checkLoginOrJump(tvReplay.context)) callback.onReplyClick(
                        bean
                    )
                }
                tvLike.clickWithTrigger {
                    if (AppSessionHelper.checkLoginOrJump(tvLike.context)) callback.onLikeClick(
                        bean
                    )
                }
            }
        }
    }

    /**
     * 构建带打赏标签的富文本，设到 tv 上并返回
     */
    fun bindContentText(
        tv: TextView,
        bean: CommunityDetailReplyBean,
    ): CharSequence {
        // The coin value's digits are prepended to the content and the span covers only them; for
        // rewardCoinValue 50 and content "hi" the text is "50hi" with the tag span over 0 to 2.
        val spannable = if (bean.rewardCoinValue > 0) {
            val content = bean.rewardCoinValue.toString()
            SpannableString(content + bean.content).apply {
                setSpan(buildRewardSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString(bean.content)
        }
        // Emoji replacement runs on the spanned text, and the result is both set on the view and
        // returned to the caller.
        return EmojiReplaceUtil.replaceEmojiInView(tv, spannable).also { tv.text = it }
    }

    fun bindMedals(
        user: Author?,
        medalList: List<UserMedal>,
        binding: CommunityReplyUserInfoLayoutBinding
    ) {
        binding.medalList.run {
            // The list is hidden when there are no medals, but an adapter is still built and set
            // below.
            isVisible = medalList.isNotEmpty()
            setInnerScrollEnabled(true)

            val adapter = MedalAdapter(
                data = medalList,
                itemWidth = DimensionExt.dpToPx(22),
                itemClick = object : MedalAdapter.OnMedalClickListener {
                    override fun onItemClick(position: Int, item: UserMedal) {
                        // The card dialog opens only when the view's context resolves to an
                        // AppCompatActivity, while the tracking call below runs on every tap.
                        ActivityFinder.findAppCompatActivity(context)?.run {
                            MemberTitleCardDialog.callGetMemberInfo(
                                activity = this,
                                uid = user?.userId.toString(),
                                source = 4
                            )
                        }

                        GGSMD.trackUserLabelClick(Triple(4, 5, item.name))
                    }
                })
            // A new adapter replaces the previous one on each bind.
            this.adapter = adapter
        }
    }

    /**
     * 管理按钮绑定
     */
    fun bindMoreButton(
        bean: CommunityBeanPaging,
        userInfoBinding: CommunityReplyUserInfoLayoutBinding,
        block: ((CommunityMoreType?) -> Unit)?,
    ) {
        // Being the author takes precedence, so a manager viewing their own reply gets ME, not
        // ADMIN.
        val moreType = when {
            bean.replyBean.author?.isMyself() == true -> CommunityMoreType.ME
            isManager(bean.managerBean) -> CommunityMoreType.ADMIN
            else -> null
        }

        userInfoBinding.ivMore.apply {
            // The button shows only when both a handler and a type exist, yet the click listener
            // is attached either way; a tap reports exposure and then passes the type to the
            // handler.
            isVisible = block != null && moreType != null
            clickWithTrigger {
                CommunityDetailGioHelper.reportManageExposure(bean)
                block?.invoke(moreType)
            }
        }
    }

    // 管理员且拥有权限码 10 或 11 时视为可管理
    fun isManager(bean: CommunityManagerBean?): Boolean {
        // A null bean or a non-manager is never manageable; authCodes [3, 11] gives true and [3]
        // gives false.
        if (bean == null || !bean.manager) return false
        return bean.authCodes.any { it == 10 || it == 11 }
    }

    // 图片以逗号分隔，最多展示三张
    fun bindPicList(
        picList: String,
        rv: RecyclerView,
        type: ImageSourceType?,
        defItemHeight: Int = DimensionExt.dpToPx(62),
        spacing: Int = DimensionExt.dpToPx(4),
    ) {
        // An empty string hides the grid and returns without touching the adapter.
        if (picList.isEmpty()) {
            rv.isGone = true
            return
        }
        // For "a,b,c,d" split gives four entries and take(3) below keeps a, b and c in three
        // columns.
        val pics = picList.split(",")
        rv.isVisible = true
        rv.setColumnCount(3)
        rv.adapter = CommunityReplyPicAdapter(pics.take(3), defItemHeight, type)
        // A recycled RecyclerView keeps its decorations, so adding only when none exist stops the
        // spacing from stacking on every bind.
        if (rv.itemDecorationCount <= 0) {
            rv.addItemDecoration(
                ReplyImagesItemDecoration(spacing)
            )
        }
    }

}
