/*
 * A fragment that shows the header of a game community circle, filled from a top configuration it
 * observes on the activity-scoped chat view model and caches in topConfig. Click handlers are set
 * once, before any config arrives. They read the cached value through the gameId, circleId and
 * commentId getters, so they fall back to 0 or an empty string until a config is delivered. Each
 * click opens the circle web page, opens the post editor after a login check, posts a refresh
 * event, or toggles the filter popup, and most are followed by a tracking call.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.singleClick
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.NimManager
import org.simple.eventbus.EventBus
import app.model.TypeModel
import z1.UrlConstants

/**
 * 游戏圈子
 */
open class ChatCommunityFragment : Fragment() {

    protected lateinit var binding: FragmentGroupCommunityBinding

    /**
     * Scoped to the host activity, so this fragment shares the same config LiveData with the
     * activity's other users of ChatViewModel.
     */
    protected val chatViewModel: ChatViewModel by activityViewModels()

    /**
     * 游戏id
     */
    protected val gameId: Long
        get() = topConfig?.gameId ?: 0L

    /**
     * 圈子id
     */
    protected val circleId: String
        get() = topConfig?.parentCircleId ?: ""

    /**
     * 评论id
     */
    protected val commentId: Long
        get() = topConfig?.commentId ?: 0L

    /**
     * A null config from observeTopConfig also clears this field, which resets the derived getters
     * to their defaults.
     */
    private var topConfig: CommunityTopConfigBean? = null
    private var commentBean: SwapCommentBean? = null
    private var communityTypePop: HorizontalFilterPopup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        chatViewModel.topConfigLiveData().observe(viewLifecycleOwner) { observeTopConfig(it?.data) }
    }

    private fun initClickListeners() {
        // 切换文章模块
        binding.layoutArticleType.singleClick {
            showArticleTypePop()
            // getOrNull picks the module of the current ViewPager page. For example, currentItem 2
            // with only two modules gives null instead of throwing.
            val module = topConfig?.communityModule?.getOrNull(binding.viewPager.currentItem)
            CommunityTrackHelper.trackModuleClick(commentBean, module)
        }

        // 打开圈子详情页
        binding.layoutCommunityInfo.singleClick {
            WebActivity.jump(
                requireActivity(),
                UrlConstants.getCommunityUrl(circleId, topConfig?.communityType ?: 0, gameId)
            )
            commentBean?.let { CommunityTrackHelper.trackWebClick(it) }
        }

        // 发帖，需先登录
        binding.ivEdit.singleClick {
            // The editor opens only when checkLogin returns true.
            if (NimManager.getInstance().checkLogin(requireActivity())) {
                val communityModule = chatViewModel.topConfigLiveData().value?.data?.communityModule
                EditPostActivity.jump(
                    requireActivity(),
                    false,
                    commentId.toString(),
                    circleId,
                    gameId.toString(),
                    communityModule = communityModule
                )
                CommunityTrackHelper.trackEditPostClick(commentBean)
            }
        }

        // 刷新文章列表
        binding.ivRefresh.singleClick {
            // Only subscribers registered under the "community_refresh_article" tag receive this
            // TypeModel(1, 1).
            EventBus.getDefault().post(TypeModel(1, 1), "community_refresh_article")
            CommunityTrackHelper.trackRefreshClick(commentBean, 1)
        }
    }

    private fun observeTopConfig(config: CommunityTopConfigBean?) {
        topConfig = config

        // The views keep whatever they showed before, but the getters already return defaults.
        if (config == null) {
            return
        }

        // Loading is skipped when the view has no context. Dark mode uses bannerIcon, and light
        // mode uses bannerIconWhite.
        binding.ivCommunityIcon.context?.apply {
            GlideUtils.loadGif(
                this,
                if (isDark()) config.bannerIcon else config.bannerIconWhite,
                binding.ivCommunityIcon
            )
        }

        binding.tvCommunityName.text = config.circleName

        var gameNamePre = ""

        // Official circles get a prefixed game name, a smaller title and a visible type label. For
        // example, gameName "X" shows as "官 / X".
        if (config.circleType == CircleType.OFFICIAL) {
            gameNamePre = "官 / "
            binding.tvCommunityName.textSize = 13f
            binding.tvCommunityType.visibility = View.VISIBLE
        } else {
            binding.tvCommunityName.textSize = 15f
            binding.tvCommunityType.visibility = View.GONE
        }

        // Other community types leave the label text as it was.
        when (config.communityType) {
            CommunityType.GAME_INFO -> {
                binding.tvCommunityType.text = "官方游戏"
            }
            CommunityType.HOME_PAGE,
            CommunityType.GAME_DISCUSSION -> {
                binding.tvCommunityType.text = "官方讨论"
            }
        }

        binding.tvGameName.text = "$gameNamePre${config.gameName}"
        // Without a topic tag this shows the circle name followed by " > ".
        binding.tvCommunityTopic.text = "${config.circleName} > ${topConfig?.topicTag?.topicName ?: ""}"

        binding.layoutArticleType.visibility = View.GONE

        // 圈子内搜索话题
        binding.layoutSearch.singleClick {
            AnalyticsEvents.reportCommunitySearchClick(
                gameId.toString(),
                circleId,
                config.gameId.toString(),
                CommunityTrackHelper.currentSource()
            )
            TopicSearchActivity.jump(
                requireActivity(),
                config.circleName,
                "1",
                gameId.toString(),
                circleId,
                config.gameId.toString()
            )
        }
    }

    private fun showArticleTypePop() {
        // Each call toggles between the two states: it dismisses a showing popup, or otherwise
        // shows the filter layout with an up arrow and then the popup.
        if (communityTypePop?.isShowing == true) {
            communityTypePop?.dismissTab()
        } else {
            binding.layoutFilter.visibility = View.VISIBLE
            binding.ivPopArrow.setImageResource(R.mipmap.ic_arrow_up_black)

            communityTypePop?.showFilterPopup()
        }
    }

}
