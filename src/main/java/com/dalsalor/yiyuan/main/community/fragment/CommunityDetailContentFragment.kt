/*
 * Renders the body of one community post inside a parent fragment: the title badges, images, HTML
 * content, vote, author row, linked game card, reward summary and prize activity. The article id,
 * user-info flag and track data come from the arguments; post detail and follow status come from
 * the parent fragment's CommunityDetailViewModel, while parsed content, game info and reward
 * ranking come from this fragment's own CommunityDetailContentVm. Each new detail value makes the
 * local view model request the reward ranking, parse the HTML once tvContent has a width, and
 * fetch the game, then rebinds every section. Game info then chooses between a custom-styled state
 * button and a download binding. EventBus registration in initView is paired with unregistering in
 * onDestroyView, and a login result reloads the detail through the parent view model.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import coil.load
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.CommentActivityStatus
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.FragmentCommunityDetailContentBinding
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.main.community.activity.RewardRankingActivity
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.community.adapter.RewardIconAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.CommunityDetailContentPicPagerAdapter
import com.dalsalor.yiyuan.main.community.dialog.CommunityRewardDialog
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailContentHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityVoteHelper
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailContentVm
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityDetailViewModel
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusHelper
import com.dalsalor.yiyuan.utils.getDes
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.internal.ViewUtils
import com.norteria.kapaiougdt00.R
import app.community.CommunityDetailController
import kotlinx.coroutines.delay
import logger.Logger
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import config.AppConfig
import app.util3.MessageUtil

class CommunityDetailContentFragment : Fragment() {

    companion object {
        /**
         * Packs the three values into the argument bundle under the same keys the lazy properties
         * below read back; a null trackData is stored as a null Parcelable.
         */
        fun newInstance(articleId: String, showUserInfo: Boolean, trackData: TrackData?): Fragment {
            val fragment = CommunityDetailContentFragment()
            val bundle = Bundle()
            bundle.putString("key_article_Id", articleId)
            bundle.putBoolean("key_show_user_info", showUserInfo)
            bundle.putParcelable("key_track_data", trackData)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Assigned in onCreateView and read by every bind method, so no bind method may run before
     * onCreateView.
     */
    private lateinit var binding: FragmentCommunityDetailContentBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), unlike the parent view model, which
     * getParentViewModel resolves from parentFragment.
     */
    internal lateinit var contentVm: CommunityDetailContentVm

    /**
     * Null when the fragment has no arguments. Calls that use articleId.toString() then pass the
     * text "null", while the reward paths check for null first.
     */
    internal val articleId: String? by lazy {
        arguments?.getString("key_article_Id")
    }

    /**
     * Falls back to false when arguments are absent; getBoolean also yields false for a missing
     * key.
     */
    private val isShowUserInfo: Boolean by lazy {
        arguments?.getBoolean("key_show_user_info") ?: false
    }

    /**
     * Forwarded to the H5 game view and the download button for tracking; null when not supplied.
     */
    private val trackData: TrackData? by lazy {
        arguments?.getParcelable<TrackData>("key_track_data")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentCommunityDetailContentBinding.inflate(inflater, container, false)
        // Obtained here, before onViewCreated, so the observers set up in observeData can use it.
        contentVm = ViewModelProvider(this).get(CommunityDetailContentVm::class.java)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // bindPics adds a new page listener on every detail emission, and this call drops all of
        // them together with the view.
        binding.vpPic.clearOnPageChangeListeners()
        // Paired with the register call in initView, so each view lifetime holds exactly one
        // subscription.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it gives rvRewardIcons its layout manager before the
        // rewardRanking observer assigns an adapter, and it registers for the login event.
        initView()
        initData()
        observeData()
    }

    private fun initData() {

    }

    private fun initView() {
        EventBus.getDefault().register(this)

        // Horizontal row of rewarder avatars, filled by the rewardRanking observer.
        binding.rvRewardIcons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvRewardIcons.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Returns without an offset while no adapter is set yet.
                val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> = parent.adapter ?: return
                // Gives every item except the last a negative right offset of 4dp, so neighbours
                // overlap. With 3 icons, positions 0 and 1 get -4dp and position 2 keeps 0.
                if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
                    outRect.right = -DimensionUtils.dpToPx(requireContext(), 4)
                }
            }
        })

        binding.btnRewardAuthor.setOnClickListener {
            // Stops here when the user is not logged in; checkLoginOrJump handles the redirect.
            if (!AppSessionHelper.checkLoginOrJump(context)) return@setOnClickListener
            // The dialog opens only if the parent already holds a detail value; otherwise the tap
            // does nothing.
            getParentViewModel()?.getDetailLiveData()?.value?.let { bean ->
                CommunityDetailGioHelper.reportCommunityTippingClick()
                // After a reward, the callback reloads the detail. That re-runs the detail
                // observer, which in turn requests the reward ranking again.
                CommunityRewardDialog(bean) {
                    getParentViewModel()?.getDetail(articleId.toString())
                }.show(childFragmentManager, null)
            }
        }

        binding.vgRewardMessage.setOnClickListener {
            CommunityDetailGioHelper.reportTippingRecord()
            // Copied to a local so the null check smart-casts; the delegated property cannot be
            // smart-cast.
            val articleId = articleId
            if (articleId != null) {
                RewardRankingActivity.start(requireActivity(), articleId)
            }
        }
    }

    /**
     * Null when the hosting activity does not implement CommunityDetailController; requireActivity
     * throws if the fragment is detached.
     */
    internal val host: CommunityDetailController?
        get() = requireActivity() as? CommunityDetailController


    /**
     * dialogMode is true only when a host exists and reports false. A null host compares unequal
     * to false, so dialogMode is false in that case.
     */
    private fun observeData() {
        // 宿主未全屏展示详情时按弹窗模式处理
        val dialogMode = host?.openFullScreenCommunityDetail == false
        // When the fragment has no parent fragment, getParentViewModel is null and none of the
        // detail or follow observers are attached.
        getParentViewModel()?.run {
            getDetailLiveData().observe(viewLifecycleOwner) { detailBean ->
                articleId?.let { contentVm.getRewardRankingSimpleInfo(it) }
                // The HTML is parsed only after tvContent has been laid out, because parseHtml
                // needs its width. doOnLayout runs at once if the view is already laid out. Null
                // content is parsed as an empty string.
                binding.tvContent.doOnLayout {
                    contentVm.parseHtml(detailBean.content ?: "", it.width)
                }

                // Only the hide branch touches the card here; the gameInfo observer shows it. If
                // isShowGame is true but gameId is null, the card keeps whatever visibility it
                // had.
                if (detailBean.isShowGame()) {
                    detailBean.gameId?.let {
                        contentVm.getGameDetail(it.toLong())
                    }
                } else {
                    binding.vgGameCard.isVisible = false
                }
                bindUserInfo(detailBean)
                //精华文
                val goodFlag = detailBean.goodFlag
                // Any positive goodFlag marks the post as featured. A null or non-positive value
                // hides both the icon and the tag.
                val hasGood = goodFlag != null && goodFlag > 0
                //标题
                binding.tvTitle.isVisible = detailBean.title.isNullOrEmpty().not()
                binding.tvTitle.text = detailBean.title
                //优贴
                val hasTitle = binding.tvTitle.isVisible
                // The featured tag appears only beside a visible title. Without a title, only
                // ivGoodPost shows.
                binding.tvGoodPost.isVisible = hasTitle && hasGood
                //宜推广
                val hasPopularize = detailBean.isPopularize()
                binding.tvPopularize.isVisible = hasPopularize
                // title vg
                binding.vgTitle.isVisible = binding.tvTitle.isVisible || binding.tvGoodPost.isVisible || binding.tvPopularize.isVisible

                //精华icon
                binding.ivGoodPost.isVisible = hasGood
                //精华icon显示分
                binding.ivGoodPost.setImageResource(
                    when (goodFlag) {
                        // goodFlag 3 and 2 pick their own icons, and every other value falls to
                        // the default. For example, goodFlag 1 gives ic_good_article; null also
                        // lands there but the icon is hidden.
                        3 -> R.drawable.ic_good_comment
                        2 -> R.drawable.ic_good_article1
                        else-> R.drawable.ic_good_article
                    }
                )

                // Runs on every detail emission, so each reload adds another page listener until
                // onDestroyView clears them.
                bindPics(detailBean.getPicListList())

                // listOfNotNull drops missing parts before joining. For example, viewNumStr "12",
                // createTime null and moduleName "X" give "12浏览 . X".
                binding.tvSubTitle.text = listOfNotNull(
                    detailBean.viewNumStr?.run { "${this}浏览" },
                    detailBean.createTime,
                    detailBean.moduleName
                ).joinToString(separator = " . ")

                // 投票区域
                binding.flContainer.isVisible = detailBean.isVoteBoolean()
                // The vote helper binds the included layout and gets a callback that reloads the
                // detail after a vote action.
                CommunityVoteHelper.bindVote(requireContext(), binding.voteContentBinding, detailBean.communityVote){
                    getParentViewModel()?.getDetail(articleId.toString())
                }

                // 奖品活动
                bindPrizeActivity(detailBean)

                // Uses the same test as bindPrizeActivity, so the indent matches whether the
                // activity block is shown.
                val hasActivity = detailBean.commentActivity?.activityId?.isNotEmpty() == true
                // Indents the title's first line to leave room for badges. Title, an activity, and
                // either featured or promoted gives 68dp. Title with only one of the three
                // conditions gives 34dp. Without a title, or with none of the three, no indent is
                // applied. indentText reads back the plain text set just above.
                if (detailBean.title.isNullOrEmpty().not() && (hasGood || hasPopularize) && hasActivity) {
                    indentText(binding.tvTitle, binding.tvTitle.text.toString(), SpaceType.TWOITEM)
                } else if (detailBean.title.isNullOrEmpty().not() && (hasGood || hasActivity || hasPopularize)) {
                    // The single-item indent leaves room for one badge drawn in front of the first
                    // title line. It runs only when the two-item indent was not applied.
                    indentText(binding.tvTitle, binding.tvTitle.text.toString())
                }
            }
            // Passes no isMe argument, so on this path the follow button is always made visible.
            getFollowStatusLiveData().observe(viewLifecycleOwner) { focusStatus ->
                bindFocusButton(focusStatus)
            }
        }

        // LinkMovementMethod is what lets the ClickableSpans added by replaceImageSpans receive
        // taps.
        contentVm.content.observe(viewLifecycleOwner){ spanned->
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.text = replaceImageSpans(spanned)
        }

        // Reads the parent detail at the moment game info arrives; it may be null, and toTrackData
        // accepts a null receiver.
        contentVm.gameInfo.observe(viewLifecycleOwner){ gameInfoBean->
            val detailBean = getParentViewModel()?.getDetailLiveData()?.value
            //游戏
            binding.vgGameCard.isVisible = true
            binding.ivGameIcon.load(gameInfoBean.gameIcon)
            binding.tvGameName.text = gameInfoBean.gameName
            binding.tvGameScore.text = "${gameInfoBean.gameScore}分"
            binding.tvGameTag.text = "${gameInfoBean.tagList.joinToString(" | ")}分"
            // Attaches game tracking to the card, using the post's title and id as the track data.
            TrackHelper.bindGameTrack(
                binding.vgGameCard,
                detailBean.toTrackData(),
                null,
                gameInfoBean.gameId,
                gameInfoBean.gameName,
                gameInfoBean.gameOs
            )
            // Runs for every game, including one whose h5GameTextView is then hidden.
            bindGameInfo(gameInfoBean)
            // These two assignments are complementary, so exactly one of downloadButton or
            // h5GameTextView is visible. H5 and mini games use the text view; all others use the
            // download button.
            binding.downloadButton.isVisible =
                gameInfoBean.h5Game != 1 && gameInfoBean.miniGame != 1
            binding.h5GameTextView.isVisible =
                gameInfoBean.h5Game == 1 || gameInfoBean.miniGame == 1
            //是否能下载
            if (!canDownload(gameInfoBean)) {
                //不能下载
                bindDownloadButton(gameInfoBean)
            } else {
                // Reached when canDownload is true, meaning the game is not sold out, not awaiting
                // listing, and not an appointment game; every other case goes to
                // bindDownloadButton.
                startDownload(gameInfoBean)
            }
            // The label depends on whether the host shows the detail full screen; the click below
            // receives the same dialogMode.
            if (dialogMode) {
                binding.btnEnterRoom.text = "更多帖子"
            } else {
                binding.btnEnterRoom.text = "进群"
            }
            // Opens the game page, tracking with the detail captured when this game info was
            // delivered.
            binding.vgGameCard.setOnClickListener {
                CommunityDetailGioHelper.reportGameClick()
                GameInfoActivity.jump(
                    requireActivity(),
                    gameInfoBean.gameId,
                    null,
                    detailBean.toTrackData()
                )
            }
            binding.btnEnterRoom.setOnClickListener {
                jumpToGamersCircle(gameInfoBean, dialogMode)
            }
        }

        // 打赏
        contentVm.rewardRanking.observe(viewLifecycleOwner) { bean->
            if (bean == null) return@observe
            //打赏人数
            val rewardUserCount = bean.rewardUserCount
            // The message row and the exposure report appear only when the count is above zero,
            // and the report fires on every emission that meets that.
            val hasNumber = rewardUserCount != null && rewardUserCount.toInt() > 0
            if (hasNumber) {
                CommunityDetailGioHelper.reportTippingExposure()
            }
            binding.vgRewardMessage.isVisible = hasNumber
            // A new adapter is created on each emission and uses the layout manager set in
            // initView.
            binding.rvRewardIcons.adapter = RewardIconAdapter(bean.limitHeadImgList)
            // Stays null when there is no parent view model or no detail yet, in which case
            // tvReward omits the coin part.
            var communityCoinTotal: CharSequence? = null
            getParentViewModel()?.run {
                getDetailLiveData().value?.let {
                    val coinString = SpannableStringBuilder().run {
                        append("共")
                        // Only the number is colored. For example, communityCoinTotal 25 gives
                        // "共25源币" with "25" in red; a null total prints 0.
                        append("${it.communityCoinTotal ?: 0}", ForegroundColorSpan(Color.parseColor("#FF6D6D")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append("源币")
                        SpannedString(this)
                    }
                    communityCoinTotal = coinString
                }
            }

            // Concatenates count, optional coin text and ">". For example, 3 rewarders and 25
            // coins give "3人打赏共25源币>".
            binding.tvReward.text = SpannableStringBuilder().run {
                append("${bean.rewardUserCount}人打赏")
                append(communityCoinTotal ?: "")
                append(">")
                SpannedString(this)
            }
        }
    }

    /**
     * Resolved from parentFragment, so this fragment shares the parent's instance and its
     * LiveData. Returns null when not nested in a fragment.
     */
    private fun getParentViewModel(): CommunityDetailViewModel? {
        return parentFragment?.let { ViewModelProvider(it).get(CommunityDetailViewModel::class.java) }
    }

    /**
     * A null bean makes the inner expression null, the elvis turns it into false, and the negation
     * returns true. Any one of sold out, awaiting listing or appointment game returns false.
     */
    private fun canDownload(gameInfoScBean: GameInfoResult.DataBean?): Boolean {
        return !(gameInfoScBean?.run { hasSoldOut() || hasStayGrounding() || isAppointGame() } ?: false)
    }

    private fun bindGameInfo(gameInfoBean: GameInfoResult.DataBean?) {
        if (gameInfoBean == null) return
        binding.h5GameTextView.setReserveTitle(gameInfoBean.reserveTitle)
        binding.h5GameTextView.updateState(
            gameInfoBean.status,
            gameInfoBean.reserve,
            gameInfoBean.reserveStatus,
            trackData,
            "游戏详情页"
        )
        // Normalizes miniGame to exactly 1 or 0; for example, 2 becomes 0.
        val miniGame = if (gameInfoBean.miniGame == 1) 1 else 0
        binding.h5GameTextView.bindGame(
            requireActivity(),
            H5GameInfo(gameInfoBean.gameId, gameInfoBean.gameName, gameInfoBean.gameIcon),
            miniGame,
            gameInfoBean.gameName,
            "游戏详情页",
            gameInfoBean.gameScreens
        )
        // Confirming the subscribe dialog asks contentVm to reserve the game by id.
        binding.h5GameTextView.setSubscribeDialogListener {
            contentVm.reserveGame(gameInfoBean.gameId.toLong())
        }
    }

    private fun bindPics(picList: List<String>) {
        //图片
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(500)
            binding.tvPicCount.text = "${binding.vpPic.currentItem + 1}/${picList.size}"
        }

        // An empty list hides the whole picture block; the counter and dots also need more than
        // one picture.
        binding.vgPic.isVisible = picList.isNotEmpty()
        // Passes the picture count and the same count capped at 5; for example, 8 pictures give
        // setIndicators(8, 5).
        binding.picIndicatorView.setIndicators(picList.size, minOf(picList.size, 5))
        binding.tvPicCount.isVisible = picList.size > 1
        binding.picIndicatorView.isVisible = picList.size > 1

        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the counter text and the selected dot in step with the visible page.
            override fun onPageSelected(position: Int) {
                binding.tvPicCount.text = "${position + 1}/${picList.size}"
                binding.picIndicatorView.setSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        binding.vpPic.addOnPageChangeListener(pageChangeListener)
        // Tapping a page opens the image reader at that position with the full list.
        binding.vpPic.adapter =
            CommunityDetailContentPicPagerAdapter(picList) { position, s ->
                CommunityDetailGioHelper.reportArticleClick()
                val imgSourceStr =
                    CommunityDetailGioHelper.getImageSourceType(this@CommunityDetailContentFragment.articleId ?: "", 2)
                ImageReaderActivity.startReader(requireActivity(), position, picList, imgSourceStr)
            }
        //手动执行一次切换
        if (picList.isNotEmpty()) {
            binding.vpPic.currentItem = 0
            pageChangeListener.onPageSelected(0)
        }
    }

    private fun bindUserInfo(detailBean: CommunityDetailBean) {
        // The flag only controls visibility; the avatar, frame, titles and name are still bound
        // when the row is hidden.
        binding.vgUserInfo.isVisible = isShowUserInfo
        binding.ivUserIcon.load(detailBean.author?.userIcon)

        binding.ivUserFrame.load(detailBean.author?.frameImg)

        // Passes a mutable copy of memberIdentityList to setData.
        binding.rvPersonalTitle.setData(detailBean.memberIdentityList.toMutableList())

        binding.tvUserNickName.text = detailBean.author?.nickName

        //勋章
        binding.rvMedal.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Medals are sized at 22dp. A tap on any medal opens the author's member card, whichever
        // medal was tapped.
        binding.rvMedal.adapter =
            MedalAdapter(detailBean.userMedalDetailList, DimensionExt.dpToPx(22), object : MedalAdapter.OnMedalClickListener {
                override fun onItemClick(position: Int, userMedal: UserMedal) {
                    MemberTitleCardDialog.show(
                        requireActivity(),
                        userId = detailBean.author?.userId.toString(),
                        fromSource = 4
                    )
                }
            })
        // isOneself hides the follow button on the user's own post. The later follow-status
        // observer calls without this flag.
        bindFocusButton(detailBean.focusStatus, detailBean.isOneself())

        // One listener is shared by the avatar and the nickname, so both open the same member
        // card.
        View.OnClickListener {
            MemberTitleCardDialog.show(
                        requireActivity(),
                        userId = detailBean.author?.userId.toString(),
                        fromSource = 4
                    )
        }.let {
            binding.vgUserIcon.setOnClickListener(it)
            binding.tvUserNickName.setOnClickListener(it)
        }
        // Reuses the author id string built the same way as for the dialogs.
        binding.rvPersonalTitle.setupListener(
            requireActivity(),
            1,
            4,
            null,
            UserTitleRecycleView.MemberTitleDetailParams(detailBean.author?.userId.toString())
        )
    }

    /**
     * Only focusStatus 1 counts as followed; null or any other value shows the follow style. The
     * button is hidden only when isMe is true.
     */
    private fun bindFocusButton(focusStatus: Int?, isMe: Boolean? = null) {
        val isFollowed = focusStatus == 1
        binding.btnFocus.isVisible = isMe != true
        binding.btnFocus.text = if (isFollowed) "已关注" else "关注"
        binding.btnFocus.setBackgroundResource(if(isFollowed) R.drawable.shape_ffe8e8e8_radius_4 else R.drawable.shape_app_gradient_r4)
        binding.btnFocus.setTextColor(Color.parseColor(if(isFollowed) "#8A8A8F" else "#FFFFFF"))
        binding.btnFocus.setOnClickListener {
            // The click is reported with the intended new state before the login check, so it is
            // logged even when the login redirect follows.
            CommunityDetailGioHelper.reportCircleToggle(!isFollowed)
            if (!AppSessionHelper.checkLoginOrJump(requireActivity())) {
                return@setOnClickListener
            }
            // The follow call goes through the parent view model. The button restyles when
            // getFollowStatusLiveData emits, not here.
            getParentViewModel()?.followMember()
        }
    }

    private fun bindDownloadButton(resultBean: GameInfoResult.DataBean) {
        // Styles only states 9, 10, 16 and 17; other states get no custom styling from this
        // callback.
        binding.downloadButton.setOnCustomStyle { state, progress, progressBar, textView, text ->
            when (state) {
                9 -> {
                    // State 9 shows the game's reserveTitle, or "首发" when that is empty.
                    if (StringUtils.isNotEmpty(resultBean.reserveTitle)) {
                        textView.text = resultBean.reserveTitle
                    } else {
                        textView.text = "首发"
                    }
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_FFFFFFFF))
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_app_gradient_r4)
                }
                // States 10, 16 and 17 share grey text and background and take their label from
                // StatusHelper.
                10 -> {
                    textView.text = StatusHelper.fromStatus(state).getDes()
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_e8e8e8)
                }
                16 -> {
                    textView.text = StatusHelper.fromStatus(state).getDes()
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_e8e8e8)
                }
                17 -> {
                    textView.text = StatusHelper.fromStatus(state).getDes()
                    textView.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_e8e8e8)
                }
            }
        }
        // The click checks login first, then shows a message and stops for status 0. It reserves
        // only when AppConfig reports the game reservable and reserve is 2; any other case does
        // nothing.
        binding.downloadButton.setOnClickListener {
            if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                return@setOnClickListener
            }
            if (resultBean.status == 0) {
                MessageUtil.showMessageWithContext(requireContext(), "该游戏已下架")
                return@setOnClickListener
            }
            val hasReserveStatus = AppConfig.isReservable(resultBean.status, resultBean.reserveStatus)
            if (hasReserveStatus && resultBean.reserve == 2) {
                contentVm.reserveGame(resultBean.gameId.toLong())
            }
        }
        when {
            // Checks run in order and the first match wins. For example, a game that is both sold
            // out and has reserve 1 gets state 16, not 10.
            resultBean.hasSoldOut() -> {
                binding.downloadButton.setState(16)
            }
            resultBean.hasStayGrounding() -> {
                binding.downloadButton.setState(17)
            }
            resultBean.reserve == 1 -> {
                binding.downloadButton.setState(10)
            }
            else -> {
                binding.downloadButton.setState(9)
            }
        }
    }

    /**
     * Returns before any binding when the URL is empty, so the button keeps whatever style and
     * state it already had.
     */
    private fun startDownload(resultScBean: GameInfoResult.DataBean) {
        if (StringUtils.isEmpty(resultScBean.downloadUrl)) {
            return
        }
        // Reuses the stored download record for this game if one exists; otherwise it builds a new
        // one with status 0 from the game info.
        var downloadEntity = DownloadEntityManager.getInstance(requireContext().applicationContext).findByGameId(resultScBean.gameId)
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity()
            downloadEntity.gameId = resultScBean.gameId
            downloadEntity.url = resultScBean.downloadUrl
            downloadEntity.icon = resultScBean.gameIcon
            downloadEntity.status = 0
            downloadEntity.gameName = resultScBean.gameName
            downloadEntity.gameNamePrefix = resultScBean.gameNamePrefix
            downloadEntity.gameNameSuffix = resultScBean.gameNameSuffix
        }
        // Package name and md5 are overwritten on both paths, so a reused record takes the current
        // values.
        downloadEntity.packageName = resultScBean.packageName
        downloadEntity.md5 = resultScBean.md5code
        binding.downloadButton.setOnCustomStyle { statusNow, progressNow, progressBar, textView, s ->
            if (statusNow == 3 || statusNow == 8) {
                textView.text = "打开"
                textView.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                progressBar.progressDrawable =
                    ResExpFun.getDrawableById(R.drawable.bg_border_radius_4_app_color_transparent)
            } else {
                binding.downloadButton.applyState(statusNow)
                if (statusNow == 0) {
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_app_gradient_r4)
                    textView.setTextColor(ResExpFun.getColorById(R.color.white))
                } else if (statusNow == 1 || statusNow == 7) {
                    progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_transparent)
                }
            }
        }
        // Binds the record with the fragment's track data and an empty status callback.
        binding.downloadButton.bind(downloadEntity, trackData, 0) { downloadStatusData, _, _ -> }

        // A status of 3 or 8 on the game info sets "打开" directly, independent of the download
        // record's status.
        if (resultScBean.status == 3 || resultScBean.status == 8) {
            binding.downloadButton.setCurrentText("打开")
        }
    }

    /**
     * Suppresses the lint check because ViewUtils belongs to Material's restricted internal
     * package.
     */
    @SuppressLint("RestrictedApi")
    private fun indentText(view: TextView, text: String?, type: SpaceType = SpaceType.ONEITEM) {
        // Null or empty text returns early, leaving the view unchanged.
        if (text == null || text.isEmpty()) return
        // The margin is 34dp for one badge or 68dp for two; on a 3x-density screen, 34dp becomes
        // 102px.
        val offset = if (type == SpaceType.ONEITEM) 34 else 68

        val content2 = SpannableString(text)
        val firstLineSpace2 = ViewUtils.dpToPx(requireActivity(), offset).toInt()
        try {
            // LeadingMarginSpan.Standard(first, 0) indents only the first line; wrapped lines
            // start at 0. A failure is printed and leaves the previous text in place.
            run { content2.setSpan(LeadingMarginSpan.Standard(firstLineSpace2, 0), 0, content2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            view.text = content2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindPrizeActivity(detailBean: CommunityDetailBean) {

        Logger.log("")
        // The block shows only for a non-empty activityId; otherwise both views are set to GONE.
        val hasActivities = detailBean.commentActivity?.activityId?.isNotEmpty() == true

        if (hasActivities) {
            val actId = detailBean.commentActivity?.activityId
            binding.clPrizeActivesRoot.visibility = View.VISIBLE
            binding.tvHaveActivity.visibility = View.VISIBLE
            // Formats the end time into a string resource through the application instance.
            val contentTxt = BTApp.getInstances().getString(R.string.community_activity_time, detailBean.commentActivity?.endTimeStr)
            binding.tvPrizeActivesEndTime.text = contentTxt
            binding.tvPrizeActivesTitle.text = detailBean.commentActivity?.activityName

            // The status picks the label, background and click action. A status matching no branch
            // keeps the previous label and listener.
            when (detailBean.commentActivity?.status) {
                // The login state opens phone authentication, then reports the click.
                CommentActivityStatus.GOTO_LOGIN.value -> {
                    //登录
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_login)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_29bccc)
                    binding.llActivityAction.setOnClickListener {

                        PhoneAuthActivity.jump(requireActivity())
                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }
                // The not-started state uses the faded background, and its click only reports,
                // with no navigation.
                CommentActivityStatus.NOT_STARTED.value -> {
                    //活动未开始
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_not_start)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_8029bccc)
                    binding.llActivityAction.setOnClickListener {

                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }
                // The remaining states each open the activity's jumpUrl in WebActivity, then
                // report the click.
                CommentActivityStatus.NOT_JOIN.value -> {
                    //未参与活动
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_join)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_29bccc)
                    binding.llActivityAction.setOnClickListener {

                        WebActivity.jump(requireActivity(), detailBean.commentActivity?.jumpUrl)
                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }
                CommentActivityStatus.HAVE_JOINED.value -> {
                    //已经参与活动
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_wait_draw)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_29bccc)
                    binding.llActivityAction.setOnClickListener {

                        WebActivity.jump(requireActivity(), detailBean.commentActivity?.jumpUrl)
                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }
                CommentActivityStatus.LOSING_REWARDS.value -> {
                    //活动开奖 未中奖
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_losing_lottery)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_29bccc)
                    binding.llActivityAction.setOnClickListener {

                        WebActivity.jump(requireActivity(), detailBean.commentActivity?.jumpUrl)
                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }
                CommentActivityStatus.WIN_REWARDS.value -> {
                    //活动开奖 中奖
                    binding.tvPrizeActivesAction.text = BTApp.getInstances().getString(R.string.community_activity_winning_lottery)
                    binding.llActivityAction.setBackgroundResource(R.drawable.bg_semicircle_29bccc)
                    binding.llActivityAction.setOnClickListener {

                        WebActivity.jump(requireActivity(), detailBean.commentActivity?.jumpUrl)
                        GGSMD.reportActivityModuleClick(
                            detailBean.communityId?.toInt(),
                            detailBean.communityType,
                            actId,
                            "帖子详情页",
                            detailBean.getActivityStatus()
                        )
                    }
                }

            }
            // The exposure is reported on every bind that has an activity, so each detail reload
            // reports again.
            GGSMD.reportActivityModuleExpose(
                detailBean.communityId?.toInt(),
                detailBean.communityType,
                actId,
                "帖子详情页",
                detailBean.getActivityStatus()
            )
        } else {
            binding.clPrizeActivesRoot.visibility = View.GONE
            binding.tvHaveActivity.visibility = View.GONE
        }
    }

    private fun replaceImageSpans(spanned: Spanned): Spanned {
        // SpannableString.valueOf reuses an existing SpannableString and otherwise copies, so
        // spans are added to a mutable text.
        val spannable = SpannableString.valueOf(spanned)
        val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        imageSpans.forEachIndexed { index, imageSpan ->
            val imgStart = spannable.getSpanStart(imageSpan)
            val imgEnd = spannable.getSpanEnd(imageSpan)
            // An image whose range carries a URLSpan with exactly the same start and end keeps its
            // link and gets no viewer span.
            val hasUrlSpan = urlSpans.find {
                spannable.getSpanStart(it) == imgStart && spannable.getSpanEnd(it) == imgEnd
            } != null
            if (hasUrlSpan) return@forEachIndexed
            // 图片未带链接时点击打开大图
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL list is built at tap time from every image span that has a source,
                    // and the index is the image's position in imageSpans.
                    val imageUrls = imageSpans.mapNotNull { it.source }
                    ImageReaderActivity.startReader(
                        requireActivity(),
                        index,
                        imageUrls,
                        CommunityDetailGioHelper.getImageSourceType(articleId ?: "", 2)
                    )
                }
            }, imgStart, imgEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // After the image pass, URL spans are rewritten by the helper with an empty click
        // callback.
        return CommunityDetailContentHelper.replaceUrlSpans(spannable) { _, _ -> }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * A null receiver gives a null name and the id text "null".
     */
    private fun CommunityDetailBean?.toTrackData(): TrackData {
        return TrackData.create()
            .withName(this?.title)
            .withId(this?.articleId.toString())
    }

    /**
     * Delivered on the main thread for the "login_result_data" tag. Reloading the detail refreshes
     * every section now that the user is logged in.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private fun loginSuccess(data: UserData) {
        getParentViewModel()?.run {
            getDetail(articleId.toString())
        }
    }

    /**
     * Selects the first-line margin in indentText: ONEITEM gives 34dp and TWOITEM gives 68dp.
     */
    enum class SpaceType {
        ONEITEM,
        TWOITEM
    }
}
