/*
 * Binds one recommended-game card from a CardGameListBean: the name, icon, badges, a combined
 * score, tag and player-count line, the open-server time, activity tags and the choiceness label,
 * and then reports an exposure. bind is the entry point and runs each private binder in a fixed
 * order. bindClickListener wires a click that opens the game detail page and reports the click to
 * gioListener and GameListPostHelper. Exposure and click tracking both get their data from
 * buildTrackData, which depends on the hosting fragment and on the mutable position field, so
 * position should be current before bind runs or a click happens.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.graphics.Typeface
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.core.content.ContextCompat
import callback.TrackCallback as GioListener
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.CenteredImageSpan
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.helper.GameListPostHelper
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.view.CustomTypefaceSpan
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norteria.webgame.R
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.util.Locale

/**
 * position is a var so a reused binder can be given a new index; it is read at bind time and at
 * click time, not captured at construction.
 */
class RecommendGameCardBinder(private val binding: ItemRecommendGameListGameBinding, private val gioListener: GioListener, var position : Int) {

    companion object {
        /**
         * 通用游戏卡片点击处理
         */
        private fun onGameCardClick(binder: RecommendGameCardBinder, bean: RecommendResultBean.CardGameListBean, view : View) {
            // The track data is null when the card sits in neither recognised fragment, and it is
            // passed on as null in that case.
            GameInfoActivity.jump(
                binder.binding.root.context,
                bean.gameId,
                GrowingData.createCardData(bean.cardId.toString(), bean.cardName, bean.cardType),
                binder.buildTrackData(binder.binding.root, bean, binder.position)
            )

            // Reports the click to the listener with the card and game identifiers after the
            // detail page jump has been requested.
            binder.gioListener.onTrack(bean.cardType, bean.cardId, bean.cardName, "", "", 2,bean.gameId.toString(),bean.gameName)
            // 游戏列表上报
            GameListPostHelper.postClick(GameListPostHelper.GameListType.GAME_LIST, bean.gameId.toString())
        }

        /**
         * 格式化在玩人数
         */
        private fun formatPlayersNum(number : String) : String {
            // A non-numeric string, zero or a negative count maps to "", which the caller checks
            // for so that no separator is added.
            val result = when(number.toIntOrNull() ?: 0) {
                in 1..9999 -> "${number}人在玩"
                in 10000..Int.MAX_VALUE -> {
                    // toInt cannot fail here because this branch is only reached after toIntOrNull
                    // has parsed the same string. Example: "12345" gives 1.2345 and formats to
                    // "1.2", so the text is "1.2w人在玩"; "19999" gives 1.9999 and rounds to
                    // "2.0w人在玩".
                    val result = number.toInt() / 10000.0
                    val formatResult = String.format(Locale.ENGLISH, "%.1f", result)
                    "${formatResult}w人在玩"
                }
                else -> {
                    ""
                }
            }
            // Formatting with "%s" returns result unchanged. Below 10000 the original string is
            // kept as written, so "500" becomes "500人在玩".
            return String.format(Locale.CHINA, "%s", result)
        }
    }

    /**
     * 处理精选标签图标显示
     */
    private fun bindChoicenessTagIcon(bean: RecommendResultBean.CardGameListBean) {
        // The URL is set even when the label is hidden; only visibility depends on
        // hasChoicenessTagIcon.
        binding.viewLabel.visibility = if (bean.hasChoicenessTagIcon()) View.VISIBLE else View.GONE
        binding.viewLabel.setUrlImage(bean.choicenessTagIcon)
    }

    /**
     * 设置点击事件监听器
     */
    fun bindClickListener(view: View, data: RecommendResultBean.CardGameListBean) {
        // The listener captures this binder, so clicks report the position of its latest bind.
        view.setOnClickListener { onGameCardClick(this, data, it) }
    }

    /**
     * Returns the same view that loadGameIcon loads the icon into.
     */
    fun getCoverImage(): RoundImageView = binding.ivGameCover

    /**
     * 绑定评分和玩家数（使用SpannableStringBuilder方案）
     */
    private fun bindScoreAndPlayers(bean: RecommendResultBean.CardGameListBean) {
        val context = binding.root.context
        // A fresh builder is made on every bind, so spans and text from a previously bound bean
        // never carry over.
        val spannableBuilder = SpannableStringBuilder()

        val greenColor = ResExpFun.getColorById(R.color.appColor)
        // One colour span instance is created, and only one of the two score branches below
        // applies it.
        val colorSpan = ForegroundColorSpan(greenColor)

        // 1. 添加评分区域（根据是否有评分决定样式）
        if (bean.score <= 0) {
            // 无评分：显示"暂无评分"
            spannableBuilder.append("暂无评分")

            val endIndex = spannableBuilder.length
            // With no score, the whole "暂无评分" text is coloured, from offset 0 to the end.
            spannableBuilder.setSpan(colorSpan, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // 有评分：评分图标 + 分数
            val scoreStartIndex = spannableBuilder.length
            // The six-character "[icon]" placeholder is drawn over by the icon span, so the score
            // digits start at offset 6. For a score of 4.5 the text is "[icon]4.5": the icon
            // covers 0 to 6, and bold and colour cover 6 to 9.
            spannableBuilder.append("[icon]").append(bean.score.toString())
            // 分数加粗
            val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            spannableBuilder.setSpan(CustomTypefaceSpan(null, boldTypeface, true), scoreStartIndex + 6, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The 1dp leading margin is attached only to the first score character, offset 6 to 7.
            spannableBuilder.setSpan(LeadingMarginSpan.Standard(DimensionExt.dpToPx(1, context), 0), scoreStartIndex + 6, scoreStartIndex + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The placeholder range is covered by the 12dp score icon built in
            // createScoreIconSpan.
            spannableBuilder.setSpan(createScoreIconSpan(), scoreStartIndex, scoreStartIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
             spannableBuilder.setSpan(colorSpan, scoreStartIndex + 6, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 2. 添加标签区域
        if (bean.tagList.isNotEmpty()) {
            // 添加分隔符和标签文本
            val separatorAndTag = " [separator] ${bean.tagList.first()}"
            // Only the first tag is shown, even when tagList holds more.
            spannableBuilder.append(separatorAndTag)

            // 创建并应用分隔符样式span
            val separatorStartIndex = spannableBuilder.length - (" [separator] ${bean.tagList.first()}").length + 1 // 跳过前导空格
            val separatorEndIndex = separatorStartIndex + "[separator]".length

            // The "[separator]" text is drawn as a round dot, leaving one plain space on each side
            // of it.
            spannableBuilder.setSpan(createSeparatorSpan(), separatorStartIndex, separatorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 3. 添加在玩人数区域（不显示开服时间时）
        if (StringUtils.isNotEmpty(bean.playersNum) && !bean.showOpenServerTime()) {
            // Player count and open-server time never appear together; when the time is shown in
            // tvNewServer, this segment is left out.
            val playersText = formatPlayersNum(bean.playersNum)
            if (playersText.isNotEmpty()) {
                val separatorAndPlayers = " [separator] $playersText"
                spannableBuilder.append(separatorAndPlayers)

                // 创建并应用分隔符样式span
                val separatorStartIndex = spannableBuilder.length - (" [separator] $playersText").length + 1 // 跳过前导空格
                val separatorEndIndex = separatorStartIndex + "[separator]".length

                spannableBuilder.setSpan(createSeparatorSpan(), separatorStartIndex, separatorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // 设置文本
        binding.tvScoreAndPlayers.text = spannableBuilder
    }

    /**
     * 创建分隔符样式的ImageSpan
     */
    private fun createSeparatorSpan(): ImageSpan? {
        val context = binding.root.context
        // 创建圆点分隔符样式（使用shape_oval_989aa8.xml）
        val drawable: Drawable = ContextCompat.getDrawable(context, com.norteria.kapaiougdt00.R.drawable.shape_oval_989aa8) ?: return null
        val sizePx = ResExpFun.getDimensionPixelSize(com.norteria.kapaiougdt00.R.dimen.home_point_size, context)
        // The dot is a square of home_point_size pixels on each side.
        drawable.setBounds(0, 0, sizePx, sizePx)
        return CenteredImageSpan(drawable)
    }


    /**
     * 加载游戏图标
     */
    private fun loadGameIcon(bean: RecommendResultBean.CardGameListBean) {
        // The loading placeholder is shown until the icon arrives, and then the icon cross-fades
        // in.
        Glide.with(binding.ivGameCover)
            .load(bean.gameIcon)
            .placeholder(com.norteria.kapaiougdt00.R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(binding.ivGameCover)
    }

    /**
     * 处理角标显示
     */
    private fun bindBadges(bean: RecommendResultBean.CardGameListBean) {
        // 开服角标
        val hasNewServer = bean.openServerFirst == 1
        // The badge shows only when openServerFirst is exactly 1; any other value hides it.
        binding.ivBadgeServer.visibility = if (hasNewServer) View.VISIBLE else View.GONE

        // 官方角标
        val hasOfficial = bean.isOfficial == 1
        binding.ivBadgeOfficial.visibility = if (hasOfficial) View.VISIBLE else View.GONE

        // 加载官方角标图标
        if (hasOfficial) {
            // The icon is loaded only while the badge is visible, so a hidden badge keeps whatever
            // image it last had. GranularRoundedCorners rounds only the top-left corner here.
            Glide.with(binding.ivBadgeOfficial)
                .load(bean.labelSmallIcon)
                .transform(GranularRoundedCorners(ResExpFun.getDimensionPixelSize(com.norteria.kapaiougdt00.R.dimen.home_card_game_icon_radius).toFloat(), 0f, 0f, 0f))
                .transition(DrawableTransitionOptions().crossFade())
                .into(binding.ivBadgeOfficial)
        }
    }

    /**
     * 创建评分图标的ImageSpan（大小12dp）
     */
    private fun createScoreIconSpan(): ImageSpan? {
        val context = binding.root.context
        // If the score drawable is missing, null is returned.
        val drawable = ContextCompat.getDrawable(context, com.norteria.kapaiougdt00.R.drawable.new_ic_score) ?: return null
        // 通过setBounds设置图标尺寸
        val sizeInPx = DimensionUtils.dpToPx(context, 12)
        // The drawable bounds fix the icon at a 12dp square, whatever its intrinsic size.
        drawable.setBounds(0, 0, sizeInPx, sizeInPx)

        return CenteredImageSpan(drawable)
    }

    /**
     * 绑定开服时间
     */
    private fun bindOpenServerTime(bean: RecommendResultBean.CardGameListBean) {
        // 只在需要时显示开服时间
        val showOpenTime = bean.showOpenServerTime()
        binding.tvNewServer.visibility = if (showOpenTime) View.VISIBLE else View.GONE

        if (showOpenTime) {
            // Text is written only when the view is visible; a hidden view keeps its earlier text.
            binding.tvNewServer.text = bean.openServerTimeStr
        }
    }

    /**
     * 绑定活动标签（使用NewTagBindingAdapter）
     */
    private fun bindActivityTags(bean: RecommendResultBean.CardGameListBean) {
        // A null tag list is treated as empty, which hides the tag layout.
        val tags = bean.activityTagList ?: emptyList()
        val showTags = tags.isNotEmpty()
        binding.layoutActivityTag.visibility = if (showTags) View.VISIBLE else View.GONE

        if (showTags) {
            // The tags are handed over as a mutable copy, along with whether the choiceness icon
            // is present.
            NewTagBindingAdapter.instance.addTags(
                binding.layoutActivityTag,
                tags.toMutableList(),
                bean.hasChoicenessTagIcon()
            )
        }
    }

    /**
     * 设置所有数据并处理通用逻辑
     */
    fun bind(
        data : RecommendResultBean.CardGameListBean
    ) {
        // trackExposure runs last, after all views are filled, and uses the current position.
        bindGameName(data)
        loadGameIcon(data)
        bindBadges(data)
        bindScoreAndPlayers(data)
        bindOpenServerTime(data)
        bindActivityTags(data)
        bindChoicenessTagIcon(data)
        // An exposure is reported on every bind, including rebinds of the same bean.
        trackExposure(data)
    }

    private fun bindGameName(data: RecommendResultBean.CardGameListBean) {
        // 游戏名称
        binding.tvGameName.text = data.gameNamePrefix
        // Setting or hiding the suffix is left to GameSuffixBindingAdapter.
        GameSuffixBindingAdapter.bindGameSuffix(binding.tvGameNameSuffix, data.gameNameSuffix)
    }

    private fun trackExposure(bean: RecommendResultBean.CardGameListBean) {
        // When no track data can be built for the host, no exposure is reported.
        val trackData = buildTrackData(
            binding.root,
            bean,
            position
        ) ?: return


        // 追踪曝光
        ScreenInfoHelper.trackGameClick(
            binding.root,
            trackData,
            null,
            bean.gameId.toString(),
            bean.gameName,
            bean.gameOs
        )
    }

    /**
     * The host fragment is found from the view tree. ChoiceGameFragment gets default data plus the
     * index; RecommendFragment also gets card name, id, type and tab values; any other host
     * returns null.
     */
    private fun buildTrackData(setTrackRoot: View, data: RecommendResultBean.CardGameListBean, position: Int): TrackData? {
        // 查找所属 Fragment 类型
        val rootViewClass = TrackSourceHelper.getRootViewClass(setTrackRoot)
        when {
            rootViewClass == ChoiceGameFragment::class.java -> {
                return TrackData.create().withDefaults()
                    .withIndex(position)
            }

            rootViewClass == RecommendFragment::class.java -> {
                // Tab values are looked up by key through TrackHelper. The as? String casts turn
                // non-string values into null rather than failing.
                val firstSourceName = TrackHelper.findTrackValue(setTrackRoot, "load_source_1_name")
                var tabId: Any? = TrackHelper.findTrackValue(setTrackRoot, "load_source_1_id")
                return TrackData.recommend().withDefaults()
                    .withName(data.cardName)
                    .withId("" + data.cardId)
                    .withIndex(position)
                    .withType("" + data.cardType)
                    .withTabTitle(firstSourceName as? String)
                    .withTabId(tabId as? String)
            }

            else -> {
                return null
            }
        }
    }
}
