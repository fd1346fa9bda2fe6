/*
 * Builds the game detail page: banner, welfare text or online welfare cards, coupon and gift
 * entry, owner welfare and forum lists, tags, related games and up to three comments. lazyLoad
 * runs initView, which creates the adapters and scroll listeners, then initData, which reads
 * gameId2, attaches observers to the fragment-scoped GameInfoVM and fires the first requests, then
 * setupClicks. Game data arrives through the activity-scoped GameDetailInfoVM and goes to
 * bindGameInfo. bindGameInfo stores gameInfo, which the dialogs, tracking and gift logic read
 * later. bindGameInfo and showComments may be called before the view exists, so they retry every
 * 500 ms until binding is set. Scroll position drives the title background alpha, the mode
 * delegate and banner playback.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.ObservableScrollView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.details.WelfareContent
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.game.OneClick648Bean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView
import com.dalsalor.yiyuan.databinding.FragmentGameInfoBinding
import com.dalsalor.yiyuan.dialog.GameIntroductionDialog
import com.dalsalor.yiyuan.dialog.gift.Get648giftResultDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.adapter.GameCommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoOnlineWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoRelateAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInfoTagAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameInformationAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameOwnerWelfareAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameWelfareContentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GiftContentAdapter
import com.dalsalor.yiyuan.main.game.dialog.GiftWelfareDialog
import com.dalsalor.yiyuan.main.game.dialog.OneClickReceiveDialog
import com.dalsalor.yiyuan.main.game.dialog.OpenServiceDialog
import com.dalsalor.yiyuan.main.game.help.DrainageHelper
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.home.view.BottomDecoration
import com.dalsalor.yiyuan.main.home.view.GameInfoGiftDecoration
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.manager.DownloadEntityFinder
import com.dalsalor.yiyuan.manager.DiscountGameManager
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setSafeOnClickListener
import com.dalsalor.yiyuan.utils.AccountUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.OnItemClickListener
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.norteria.kapaiougdt00.R
import okhttp3.internal.toImmutableList
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import app.util3.ToastUtil
import app.callback2.ReplyActionListener
import x0.MaxListener
import x0.ScrollOffsetListener
import w0.ModeChangeHost

/**
 * The delegate set through ModeChangeHost is told to change mode once the title background alpha
 * passes 0.2. OnItemClickListener opens the topic page for a tapped information item.
 */
class GameInfoFragment : BTBaseFragment(), OnItemClickListener, ModeChangeHost {
    private var relateAdapter: GameInfoRelateAdapter ?= null
    private var tagAdapter: GameInfoTagAdapter ?= null
    /**
     * Picks where a welfare-community response goes: 0 sends it to the owner-welfare block, 1
     * sends it to the forum block. createWelfareObserver moves it to 1 after the first successful
     * response.
     */
    private var pageIndex = 0    //当前页:第0页
    /**
     * Read from the activity intent extra "gameId" in bindGameInfo, -1 when absent, and used only
     * for related-game requests. gameId2 from the fragment arguments drives every other request.
     */
    internal var gameId = 0  //游戏id（从activity中取得）
    internal var gameInfo: GameInfoResult.DataBean? = null
    private var openServiceDialog: OpenServiceDialog? = null
    private var introductionDialog: GameIntroductionDialog? = null
    /**
     * Gates updateTitleAlpha. It is set in onResume and cleared in onPause, so a tab that is not
     * selected never changes the title, delegate or listener.
     */
    private var isVisibleToUser = false
    /**
     * Filled in initData from the "mGameId" argument and stays 0 until then. Every welfare, tag,
     * gift and tracking call uses this value.
     */
    private var gameId2: Int = 0
    private var informationAdapter: GameInformationAdapter? = null
    /**
     * Holds the like-count view of the comment row tapped most recently. Each like response from
     * updateLikeState is applied to whichever row these two fields point to at that moment.
     */
    private var likeCountView: TextView? = null
    private var commentResults: ArrayList<GameCommentBean.Data.DataPage.Result>? = null
    private var binding: FragmentGameInfoBinding? = null
    private var listener: ScrollOffsetListener? = null
    private var showOneKeyCollect = false
    private var likeIconView: ImageView? = null
    private var delegate: ModeChangeHost.Delegate? = null
    private var commentAdapter: GameCommentAdapter? = null
    /**
     * Last vertical offset reported by the ObservableScrollView listener. onResume passes it to
     * the banner so playback matches the current position.
     */
    private var scrollY = 0
    internal var giftWelfareDialog: GiftWelfareDialog? = null
    /**
     * Number of gifts with receiveStatus 1 in the latest gift response. It chooses the branch in
     * createOneClickObserver.
     */
    private var giftCount = 0
    internal val gameInfoVm by viewModels<GameInfoVM>()

    @Subscriber(mode = ThreadMode.MAIN, tag = "game_info_down_click")
    private fun showDrainageDialog(source: String) {
        drainageHelper?.showDialogAtAnchor(requireBinding().rvGameInfoBanner, source)
    }
    internal var gameName = ""
    private val tagList = ArrayList<GameInfoTagBean>()
    /**
     * bindGameInfo resets this to 1. The "all" button pre-increments it, so the first tap asks for
     * page 2. Only a page-1 response decides whether the related section is visible.
     */
    private var relatePage = 1  //推荐游戏，请求的页码，底部的按钮点一次重新请求并且递增页码
    private val relateList = ArrayList<GameRelateResult.DataPage.Result>()   //推荐游戏列表
    /**
     * Cleared at the start of every gift response, before the binding check, so it is emptied even
     * when the view is gone.
     */
    internal val giftList = ArrayList<GiftWelfareBean>()
    //引流助手；Activity 非 GameInfoActivity 时为 null
    private val drainageHelper: DrainageHelper? by lazy {
        (activity as? GameInfoActivity)?.drainageHelper
    }

    companion object {
        fun newInstance(gameId: Int) = GameInfoFragment().apply {
            // The id is stored under "mGameId", which initData reads back into gameId2.
            arguments = Bundle().apply {
                putInt("mGameId", gameId)
            }
        }
    }

    /**
     * An empty list hides the exclusive-welfare root. A non-empty list is limited to three rows
     * and may show the "more" button.
     */
    private fun showOwnerWelfare(communityList: List<GameWelfareCommunityBean>) {
        if (communityList.isEmpty()) {
            binding?.includeExclusiveWelfare?.llOwnerWelfareRoot?.visibility = View.GONE
            return
        }

        // The empty case above uses safe calls. From here on the view must exist, otherwise the
        // method returns quietly.
        val binding = this.binding ?: return

        binding.includeExclusiveWelfare.llOwnerWelfareRoot.visibility = View.VISIBLE
        setupWelfareList(binding.includeExclusiveWelfare.rvWelfare, communityList, true, true)
    }

    /**
     * 设置游戏福利列表（论坛和专属福利共用）
     * @param recyclerView RecyclerView 实例
     * @param communityList GameWelfareCommunityBean 列表
     * @param isLimited 是否需要限制数量为3个
     * @param shouldShowMore 是否需要显示更多
     */
    private fun setupWelfareList(recyclerView: RecyclerView, communityList: List<GameWelfareCommunityBean>, isLimited: Boolean, shouldShowMore: Boolean) {
        recyclerView.addItemDecorationCallbacks { _, _, _ -> }
        // Example: with isLimited true, 5 items become the first 3. With exactly 3 items the
        // original list object is kept, so the identity check below sees no truncation.
        val displayList = if (communityList.size > 3 && isLimited) {
            communityList.take(3)
        } else {
            communityList
        }

        val adapter = GameOwnerWelfareAdapter(displayList, gameInfo)

        // take returns a new list, so a reference mismatch means rows were cut off. The "more"
        // controls always belong to includeExclusiveWelfare, and the forum path passes
        // shouldShowMore=false so it never touches them.
        if (displayList !== communityList && shouldShowMore) {
            requireBinding().includeExclusiveWelfare.setShowMore(true)
            requireBinding().includeExclusiveWelfare.tvMore.setOnClickListener {
                // Tapping "more" hides the button and swaps the full list into the same adapter
                // instance, then redraws the container.
                requireBinding().includeExclusiveWelfare.setShowMore(false)
                adapter.data = communityList
                adapter.notifyDataSetChanged()
                requireBinding().includeExclusiveWelfare.llWelfareContent.postInvalidate()
            }
        } else if (shouldShowMore){
            requireBinding().includeExclusiveWelfare.setShowMore(false)
        }

        recyclerView.setAdapter(adapter)
    }
    /**
     * The forum shows every entry with no limit and no "more" button. An empty list hides the
     * whole forum include.
     */
    private fun showForum(communityList: List<GameWelfareCommunityBean>) {
        if (communityList.isEmpty()) {
            binding?.includeForum?.root?.visibility = View.GONE
            return
        }

        val binding = this.binding ?: return

        binding.includeForum.root.visibility = View.VISIBLE
        setupWelfareList(binding.includeForum.rvCommunity, communityList, false, false)
    }

    /**
     * A blank welfareName hides the welfare block. Type 1 with a non-empty welfareContentList gets
     * the horizontal online cards. Every other case renders welfareContent as text lines.
     */
    private fun showWelfare(defaultGameInfo: GameInfoResult.DataBean) {
        // 判断是否显示福利特权
        val welfareTitle = defaultGameInfo.welfareName
        if (TextUtils.isEmpty(welfareTitle)) {
            binding!!.includeWelfare.llWelfareRoot.visibility = View.GONE
            return
        }

        // 设置福利标题和内容
        if (defaultGameInfo.type == 1) {

            // 如果列表为空，字符串赋值
            if (defaultGameInfo.welfareContentList == null || defaultGameInfo.welfareContentList.size == 0) {
                showWelfareText(defaultGameInfo, welfareTitle)
            } else {
                val welfareContentBeans: ArrayList<WelfareContent> = defaultGameInfo.welfareContentList
                showNewOnlineWelfareContent(welfareContentBeans, defaultGameInfo.gameId, defaultGameInfo.gameName)
            }
        } else {
            showWelfareText(defaultGameInfo, welfareTitle)

        }
    }

    /**
     * 分割文本
     */
    private fun splitWelfareLines(btDesc: String): ArrayList<String>? {
        // Splits on "\n". For example, "a\nb" gives ["a", "b"], and a trailing newline adds a
        // trailing empty row. The result is a new mutable ArrayList.
        return btDesc.split("\n").toImmutableList().takeIf {
            it.isNotEmpty()
        }?.let {
            ArrayList(it)
        }
    }

    private fun showWelfareText(
        defaultGameInfo: GameInfoResult.DataBean,
        welfareTitle: String
    ) {
        val welfareContent = defaultGameInfo.welfareContent
        if (!TextUtils.isEmpty(welfareContent)) {
            // Switches the include to its text layout before filling it, so the online card list
            // stays hidden.
            binding!!.includeWelfare.setShowOnlineWelfare(false)
            val rows = splitWelfareLines(welfareContent)
            if (rows != null) {
                binding!!.includeWelfare.tvWelfareTitle.text = welfareTitle
                // Each line is paired with an empty second string to match the Pair rows the
                // content adapter takes.
                val newData = ArrayList(rows.map { Pair(it, "") })
                showWelfareContent(showMore = false, welfareContentList = newData)
            } else {
                val recyclerView = binding!!.includeWelfare.llWelfareRoot
                recyclerView.visibility = View.GONE
            }
        } else {
            val recyclerView = binding!!.includeWelfare.llWelfareRoot
            recyclerView.visibility = View.GONE
        }
        
    }

    /**
     * 显示线上福利列表
     * welfareContentList 福利内容集合
     */
    private fun showNewOnlineWelfareContent(welfareContentList: ArrayList<WelfareContent>, gameId: Int, gameName: String?) {
        // Shows the horizontal card list with an 8 dp right margin per card. The scroll listener
        // reports a slide event only when scrolling settles with the last card fully visible. For
        // example, with 5 cards the last fully visible position 4 equals 5-1, so the event is
        // tracked.
        binding!!.includeWelfare.setShowOnlineWelfare(true)
        val rightAndLeft = DimensionUtils.dpToPx(requireContext(), 8)
        val adapter = GameInfoOnlineWelfareAdapter(welfareContentList)
        binding!!.includeWelfare.rvOnlineWelfare.adapter = adapter
        binding!!.includeWelfare.rvOnlineWelfare.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.includeWelfare.rvOnlineWelfare.addItemDecoration(MarginDecoration(0, 0, rightAndLeft, 0))
        adapter.setGameInfo(gameId.toString(), gameName ?: "")
        binding!!.includeWelfare.rvOnlineWelfare.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    // 获取屏幕上最后一个完全可见的 item 的位置
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    // 获取适配器中所有 item 的总数
                    val totalItemCount = layoutManager.itemCount

                    // 检查是否已滚动到最右边
                    if (lastVisibleItemPosition == totalItemCount - 1) {
                        GGSMD.trackOnlineBenefitsSlideClick(gameId.toString(), gameName)
                    }
                }
            }
        })
    }

    /**
     * 显示福利展开视图
     */
    private fun showWelfareContent(showMore: Boolean, welfareContentList: ArrayList<Pair<String, String>>) {
        val rvWelfareContent = binding!!.includeWelfare.rvWelfareContent
        // The adapter is only created once. While one is attached, later calls leave the list
        // unchanged. The caller here passes showMore=false, so the adapter is built with mode 1.
        if (rvWelfareContent.adapter == null) {
            val welfareContentAdapter = GameWelfareContentAdapter(if(showMore) 2 else 1, welfareContentList)
            rvWelfareContent.layoutManager = LinearLayoutManager(activity)
            rvWelfareContent.adapter = welfareContentAdapter
            rvWelfareContent.isNestedScrollingEnabled = false
            // Each row gets a 12 dp bottom margin. Nested scrolling is off so the outer
            // NestedScrollView scrolls the whole page.
            rvWelfareContent.addItemDecoration(MarginDecoration(0, 0, 0, DimensionUtils.dpToPx(requireContext(), 12)))

            showWelfareMore(rvWelfareContent, welfareContentList)
        }
    }

    /**
     * 显示福利更多按钮
     */
    private fun showWelfareMore(welfareRecyclerView: HeightLimitRecyclerView, welfareContentList: ArrayList<Pair<String, String>>) {
        // The show-more flag starts false and is raised only when the height-limited list reports,
        // through MaxListener, that its content passed the maximum height. Tapping the button
        // removes the limit, hides the flag again and tracks the expand click with the current
        // game name.
        binding!!.includeWelfare.tvWelfareMore.visibility = View.VISIBLE
        binding!!.includeWelfare.tvWelfareMore.setOnClickListener {
            //点击福利更多  设置高度无限制
            binding!!.includeWelfare.rvWelfareContent.setMaxHeight(0)
            binding!!.includeWelfare.setShowMore(false)
            gameInfo?.let {
                // 点击上报埋点
                GGSMD.trackOnlineBenefitsExpandClick(gameId2, it.gameName)
            }
        }
        binding!!.includeWelfare.setShowMore(false)
        welfareRecyclerView.setMaxListener(object : MaxListener {
            override fun onMaxReached() {
                // 内容超出最大高度时显示展开按钮
                binding!!.includeWelfare.setShowMore(true)
            }
        })
    }

    /**
     * 领取更多
     */
    private fun jumpToGift() {
        // Does nothing until gameInfo is bound. giftOpenType 0 opens the native gift screen for
        // gameId2. Any other value opens the gift web page with track data whose second source is
        // "jumpGiftPage".
        gameInfo?.run {
            if (giftOpenType == 0) {
                GiftMainActivity.startByGame(requireActivity(), gameId2, gameName)
            } else {
                val data = createTrackData("jumpGiftPage")
                WebActivity.jump(requireActivity(), "https://share.gamebox.example/game/my/gift/${gameId2}", data)
            }
        }
    }

    /**
     * The first source is always this fragment's simple class name. Only the second source varies
     * between callers.
     */
    private fun createTrackData(secondSource: String) = TrackData.create(GameInfoFragment::class.java.simpleName, secondSource)

    /**
     *  标签刷新
     **/
    private fun createTagObserver(): Observer<BaseDataListModel<GameInfoTagBean>> {
        // The tag row is shown only for a successful, non-empty response. tagAdapter holds tagList
        // by reference, so refilling the list and calling notifyDataSetChanged is enough. initView
        // creates tagAdapter before initData registers this observer.
        return Observer {
            if (it != null && it.isSuccess() && !it.dataList.isNullOrEmpty()) {
                binding?.includeGameInfo?.rvTag?.visibility = View.VISIBLE
                tagList.clear()
                tagList.addAll(it.dataList)
                tagAdapter?.notifyDataSetChanged()
            } else {
                binding?.includeGameInfo?.rvTag?.visibility = View.GONE
            }
        }
    }
    /**
     *  648领取结果回调
     **/
    private fun createReceive648Observer(): Observer<BaseDataModel<Get648Bean>> {
        // On success, checkDownloadNeeded may start a download and decides the dialog's download
        // flag. Then the gift list is requested again so the entry reflects the claim, and any
        // open gift welfare dialog is closed. On failure only the server message is toasted.
        return Observer {
            if (it.isSuccess) {
                val show648giftResultDialog = checkDownloadNeeded(it.data.receiveType)

                val dialog = Get648giftResultDialog(show648giftResultDialog, it.data, gameInfo, requireActivity())
                dialog.show()
                gameInfoVm.getAll648Gift(gameId2)
                giftWelfareDialog?.dismiss()
            } else {
                val msg = it.message
                StringExt.showToast(msg)
            }
        }
    }

    private fun createWelfareObserver(): Observer<BaseDataListModel<GameWelfareCommunityBean>> {
        // Chains two requests. The first successful response fills owner welfare and asks for page
        // 1, and the next one fills the forum. A failed response is ignored, so if page 0 fails
        // the forum is never requested.
        return Observer {
            if (it.isSuccess()) {

                if (pageIndex == 0) {

                    showOwnerWelfare(it.dataList)
                    pageIndex = 1
                    gameInfoVm.getWelfareCommunity(gameId2, pageIndex)
                }else {
                    showForum(it.dataList)
                }
            }
        }
    }

    private fun initData() {
        arguments?.run {
            // Must run before anything below, because every request and tracking call uses
            // gameId2.
            gameId2 = getInt("mGameId")
        }
        gameInfoVm.data.observe(viewLifecycleOwner) {
            bindRelateResult(it)
        }
        gameInfoVm.getTopicLikeLiveData().observe(viewLifecycleOwner) {
            updateLikeState(it)
        }

        // All observers are attached before the requests below and in initGameInfo and observeUser
        // are fired.
        gameInfoVm.giftWelfareLiveData.observe(viewLifecycleOwner, createGiftObserver())
        gameInfoVm.get648GiftLiveData().observe(viewLifecycleOwner, createReceive648Observer())
        gameInfoVm.getWelfareCommunityLiveData().observe(viewLifecycleOwner, createWelfareObserver())
        gameInfoVm.getGameInfoTagLiveData().observe(viewLifecycleOwner, createTagObserver())
        gameInfoVm.oneClick648LiveData.observe(viewLifecycleOwner, createOneClickObserver())

        initGameInfo()

        observeUser()

        gameInfoVm.getWelfareCommunity(gameId2, pageIndex)
        gameInfoVm.getGameInfoTag(gameId2)
    }

    /**
     * 绑定游戏详情数据
     */
    fun bindGameInfo(dataBean: GameInfoResult.DataBean) {
        if (binding == null) {
            TaskUtils.postDelayed({ bindGameInfo(dataBean) }, 500)
            return
        }
        gameInfo = dataBean
        requireBinding().rvGameInfoBanner.setDataList((requireActivity() as AppCompatActivity), dataBean, requireBinding().rvIndicator, this)
        gameInfo?.apply {
            showWelfare(this)
            this@GameInfoFragment.gameName = this.gameName ?: ""
            tagAdapter?.setGameInfo(gameId2.toString(), this@GameInfoFragment.gameName)
        }
        relatePage = 1
        // Falls back to -1 when the activity intent lacks the extra, and that value is then sent
        // with related-game requests.
        gameId = requireActivity().intent.getIntExtra("gameId", -1)
        requestRelate(0, relatePage)
        binding?.setData(gameInfo)
        // 刷新游戏分数view
        binding?.includeGameInfo?.scoreLayout?.bindScoreData(gameInfo)
        binding?.includeGameInfo?.rvGiftContent?.run {
            // The gift grid has three columns with 14 dp and 8 dp spacing. Missing reserve gift
            // info gives an empty grid rather than a crash.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = GiftContentAdapter(
                dataBean.gameReserveGiftInfo?.contentExtendList ?: emptyList()
            )
            addItemDecoration(
                GameInfoGiftDecoration(
                    3,
                    DimensionUtils.dpToPx(this@GameInfoFragment.context, 14),
                    DimensionUtils.dpToPx(this@GameInfoFragment.context, 8)
                )
            )
        }
        binding?.includeGameInfo?.tvGiftTitle?.run {
            // 确保布局完成后再获取 bottom
            requireBinding().executePendingBindings()
            doOnLayout {
                val textPaint = paint
                textPaint.shader = LinearGradient(
                    0f, 0f, 0f, bottom.toFloat(),
                    intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70")),
                    null,
                    Shader.TileMode.MIRROR
                )
                // Fake bold plus a 1 px fill-and-stroke thickens the gradient text.
                textPaint.isFakeBoldText = true
                textPaint.strokeWidth = 1f
                textPaint.style = Paint.Style.FILL_AND_STROKE
            }
        }
    }

    /**
     * 观察游戏详情数据变化
     */
    private fun initGameInfo() {
        // activityViewModels shares this ViewModel with the host activity. Results whose data is
        // null are skipped, so nothing is bound for them.
        val gameDetailInfoVM: GameDetailInfoVM by activityViewModels()
        gameDetailInfoVM.data.observe(viewLifecycleOwner) { result ->
            val data = result?.data ?: return@observe
            bindGameInfo(data)
        }
    }

    // Called from onResume/onPause: ViewPager2 resumes only the selected tab.
    fun onVisible() {
        // The flag is set before updateTitleAlpha runs, because that method returns early while
        // the flag is false.
        isVisibleToUser = true
        if (view == null) return

        updateTitleAlpha(requireBinding().scrollView.scrollY)
    }

    fun onInvisible() {
        isVisibleToUser = false
    }

    /**
     * Tags the topic page opened from the information list with this fragment and the information
     * adapter as sources.
     */
    private fun createItemTrackData(): TrackData {
        val firstSource = GameInfoFragment::class.java.simpleName
        val secondSource = GameInformationAdapter::class.java.simpleName
        return TrackData.create(firstSource, secondSource)
    }



    override fun onItemClick(view: View, position: Int) {
        val list = informationAdapter!!.items
        if (list != null && list.size > 0) {
            val data = list[position]
            val info = gameInfo
            if (info != null && data != null) {
                // The tracked rank is 1-based, so the first item is reported as 1.
                GGSMD.trackDetailsNewsButtonClick(gameId2, info.gameName, data.subjectType, data.subjectId, data.title, position + 1)
                val trackData = createItemTrackData()
                val context = requireContext()
                GameTopicActivity.start(context, data.subjectId, trackData)
            }
        }
    }

    private fun updateLikeState(bean: TopicLikeBean) {
        // Code 0 means success. A like type of 0 shows the default color and normal icon, and any
        // other type shows the app color and selected icon. Code -1 shows a fixed system-error
        // toast, and any other code shows the server message.
        when (bean.code) {
            0 -> {
                likeCountView?.text = bean.data.likeShow
                likeCountView?.setTextColor(
                    if (bean.data.type == 0) ContextCompat.getColor(
                        requireContext(),
                        R.color.color_FF17171A
                    ) else
                        ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor)
                )
                likeIconView?.setImageResource(
                    if (bean.data.type == 0)
                        R.drawable.game_info_comment_like_icon_nor
                    else
                        R.drawable.game_info_comment_like_icon_sel
                )
            }
            -1 -> ToastUtil.show(requireActivity(), "系统错误")
            else -> ToastUtil.show(requireContext(), bean.message)
        }
    }

    private fun initView() {
        //禁止嵌套滚动
        binding!!.includeComment.rvComment.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.includeComment.rvComment.setHasFixedSize(true) // 性能优化
        binding!!.includeComment.rvComment.isNestedScrollingEnabled = false
        requireBinding().scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTitleAlpha(scrollY)
        })

        val rightAndLeft = DimensionUtils.dpToPx(requireContext(), 6)
        // Tags scroll horizontally with a 6 dp right margin per item. The adapter wraps tagList,
        // which createTagObserver refills.
        tagAdapter = GameInfoTagAdapter(tagList)
        binding!!.includeGameInfo.rvTag.adapter = tagAdapter
        binding!!.includeGameInfo.rvTag.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding!!.includeGameInfo.rvTag.addItemDecoration(MarginDecoration(0, 0, rightAndLeft, 0))
        // 推荐游戏
        val top = DimensionUtils.dpToPx(requireActivity(), 19)   //推荐游戏间距
        // Related games use a three-column grid with a 19 dp bottom decoration. The adapter wraps
        // relateList, which bindRelateResult replaces.
        relateAdapter = GameInfoRelateAdapter(relateList, requireActivity())
        binding!!.includeRelate.rvRelate.layoutManager = GridLayoutManager(context, 3)  //推荐游戏三列
        binding!!.includeRelate.rvRelate.addItemDecoration(BottomDecoration(top))
        binding!!.includeRelate.rvRelate.adapter = relateAdapter
        //推荐游戏全部按钮
        binding!!.includeRelate.tvRelateAll.setOnClickListener {
            //点击一次加载一次
            requestRelate(1, ++relatePage)
            GGSMD.reportRelatedGamesSwapClick(
                gameId2.toString(),
                gameName
            )
        }
        setupTypeface()
        adjustBanner()
        // Stores the latest offset for onResume and lets the banner start or stop playback based
        // on the scroll direction and position.
        binding!!.scrollView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: NestedScrollView?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                scrollY = y
                binding!!.rvGameInfoBanner.updatePlayback(y, oldy)
            }

            override fun onScrollEdge(left: Boolean) {}
        })
    }

    private fun setupTypeface() {
        val localBinding = binding ?: return
        // Loads the font from assets on each call. Typeface.createFromAsset throws if the asset is
        // missing. The same typeface is applied to the six amount and unit labels.
        val typefaceRegular = Typeface.createFromAsset(requireContext().assets, "fonts/semiBold.ttf")
        localBinding.includeGameInfo.gameinfoCouponGigt.tvCouponAmount.typeface = typefaceRegular
        localBinding.includeGameInfo.gameinfoCouponGigt.tvCouponUnit.typeface = typefaceRegular
        localBinding.includeGameInfo.gameinfoCouponGigt.tvGiftAmount.typeface = typefaceRegular
        localBinding.includeGameInfo.gameinfoCouponGigt.tvGiftUnit.typeface = typefaceRegular
        localBinding.includeGameInfo.gameinfoCouponGigt.tvWelfareAmount.typeface = typefaceRegular
        localBinding.includeGameInfo.gameinfoCouponGigt.tvWelfareUnit.typeface = typefaceRegular
    }

    private fun requestRelate(isRelate: Int, pageIndex: Int) {
        // When DiscountGameManager.shouldDismissEntrance() returns true, no related-game request
        // is sent at all.
        if (!DiscountGameManager.shouldDismissEntrance()) {
            gameInfoVm.getRelateData(gameId, isRelate, pageIndex)
        }
    }

    /**
     * 显示评论列表（最多3条）
     */
    fun showComments(bean: GameCommentBean, position: Int, gameName: String?) {
        if (binding == null) {
            TaskUtils.postDelayed({ showComments(bean, position, gameName) }, 500)
            return
        }
        val commentsResult = bean.data.dataPage.result
        if (commentsResult.size > 0) {
            binding!!.includeComment.llCommentRoot.visibility = View.VISIBLE
            this.commentResults = ArrayList()
            if (commentsResult.size >3) {
                for (i in 0..2) {
                    this.commentResults!!.add(commentsResult[i])
                }
            }else{
                this.commentResults!!.addAll(commentsResult)
            }
            // 最后一条不显示分割线并显示查看更多
            this.commentResults!![this.commentResults!!.size - 1].notShowSplit = true
            this.commentResults!![this.commentResults!!.size - 1].showLookMore = true
            commentAdapter = GameCommentAdapter(requireActivity(), this.commentResults!!, 0, position, gameName!!, viewLifecycleOwner.lifecycleScope)
            commentAdapter!!.setListener(object : ReplyActionListener {
                override fun onAction(position: Int, likeCount: TextView, likes: ImageView) {
                    // A user who is not logged in stops here. Otherwise the tapped row's views are
                    // remembered so updateLikeState can repaint them when the like response
                    // arrives.
                    if (!AccountUtils.checkLogin(requireContext())) {
                        return
                    }

                    likeCountView = likeCount
                    likeIconView = likes

                    gameInfoVm.likeComment(commentResults!![position].commentId)
                }

                override fun onActionWithText(position: Int, likeCount: TextView, likes: ImageView, collect: String) {

                }
                override fun onRemove(position: Int) {

                }
                override fun onMessage(it: MessageReplayBean.Data) {

                }
            })
            if(binding!!.includeComment.rvComment != null) {
                binding!!.includeComment.rvComment.adapter = commentAdapter
            }
        } else {
            if(binding!!.includeComment.llCommentRoot != null) {
                binding!!.includeComment.llCommentRoot.visibility = View.GONE
            }
        }
    }

    private fun showIntroductionDialog(binding: FragmentGameInfoBinding) {
        // Reads the data that bindGameInfo put into the binding, and does nothing before that. The
        // dialog is built once with the first data and reused afterwards. The click is tracked
        // only when the dialog is actually shown.
        val gameDetTorredor = binding.getData() ?: return
        if (introductionDialog == null) {
            introductionDialog = GameIntroductionDialog(requireActivity(), gameDetTorredor)
        }
        if (introductionDialog != null && !introductionDialog!!.isShowing) {
            introductionDialog?.show()
            //简介点击上报埋点
            GGSMD.reportIntroUpdateClick(gameId2.toString(), gameDetTorredor.gameName, gameDetTorredor.gameProfile)
        }
    }

    private fun showOpenServiceDialog(binding: FragmentGameInfoBinding) {
        val gameDetTorredor = binding.getData() ?: return
        // Unlike the introduction dialog, this click is tracked even when the dialog is already
        // showing. The dialog is created once and reused.
        GGSMD.reportOpenServerClick(this@GameInfoFragment.gameId2, gameDetTorredor.gameName)
        if (openServiceDialog == null) {
            openServiceDialog = OpenServiceDialog(requireActivity() as AppCompatActivity, gameId2, gameDetTorredor.gameName)
        }
        if (openServiceDialog != null && !openServiceDialog!!.isShowing) {
            openServiceDialog?.show()
        }
    }

    override fun setDelegate(delegate: ModeChangeHost.Delegate) {
        this.delegate = delegate
    }

    /**
     * Throws a NullPointerException when called before onCreateView assigns binding.
     */
    private fun requireBinding(): FragmentGameInfoBinding {
        return binding!!
    }

    fun setScrollListener(listener: ScrollOffsetListener) {
        this.listener = listener
    }

    /**
     * Example: with a title height of 200 and scrollY of 50, alpha is 0.25, which passes 0.2, so
     * changeMode(true) is called. A zero height gives alpha 0. Invisible fragments return before
     * touching the view, delegate or listener.
     */
    private fun updateTitleAlpha(scrollY:Int){
        if (!isVisibleToUser) return
        val height = requireBinding().viewTitleBg.height
        val alpha: Float = if (height == 0) 0.0f else scrollY.toFloat() / height
        requireBinding().viewTitleBg.alpha = alpha
        delegate?.changeMode(alpha > 0.2)
        listener?.onScrollChanged(scrollY)
    }

    private fun bindRelateResult(result: GameRelateResult?) {
        result ?: return

        // Visibility is decided only for page 1. A later empty page returns before clear, so the
        // current games stay. A non-empty page replaces the list rather than appending to it.
        if (relatePage == 1)
            binding!!.includeRelate.llRelateRoot.visibility = if (result.dataPage.result.isNotEmpty()) View.VISIBLE else View.GONE
        if (result.dataPage.result.isEmpty()) return
        relateList.clear()
        relateList.addAll(result.dataPage.result)
        relateAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns false with no side effects when gameInfo is missing, the game is H5, miniGame equals
     * 1, or the package is installed. Otherwise the result is true when there is no download
     * entity or its status is 7. Inside GameInfoActivity that case also starts a download whose
     * source text depends on type, where 1 means the 648 coupon.
     */
    private fun checkDownloadNeeded(type: Int): Boolean {
        val gameEntity = DownloadEntityFinder.findByGameId(gameId2)
        val gameInfo = this.gameInfo ?: return false

        if (gameInfo.isH5Game) {
            return false
        }

        val miniGame = gameInfo.miniGame
        if (miniGame != null && miniGame == 1) {
            return false
        }

        if (com.dalsalor.yiyuan.main.download.DownloadManager.isApkInstalled(requireActivity(), gameInfo.packageName)) {
            return false
        }

        val show648giftResultDialog = (gameEntity == null || gameEntity.status == 7)

        if (requireActivity() is GameInfoActivity && show648giftResultDialog) {
            if (type == 1) {
                // 领取 648 弹框
                (requireActivity() as GameInfoActivity).performDownGame("领取648券自动下载")
            } else {
                // 领取礼包弹框
                (requireActivity() as GameInfoActivity).performDownGame("领取礼包自动下载")
            }
        }

        return show648giftResultDialog
    }

    override fun lazyLoad() {
        // Order matters: adapters and listeners from initView must exist before initData's
        // observers fire, and setupClicks needs the bound views.
        initView()
        initData()
        setupClicks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so every later view access goes through it.
        binding = FragmentGameInfoBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isVisibleToUser is still false here until onResume, so this call returns early.
        updateTitleAlpha(requireBinding().scrollView.scrollY)
    }

    private fun adjustBanner() {
        val localBinding = binding ?: return
        // Posted so it runs after the header is attached. A negative status bar height falls back
        // to 20 dp. Example at density 3 on a 1080 px screen: width is 1080-84=996, the 16:9 image
        // is 560.25, plus 306 and a 72 px status bar gives a header height of 938. The layout
        // params are changed in place.
        localBinding.clHeader.post {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight()
                .takeIf { it >= 0 } ?: DimensionUtils.dpToPx(requireContext(), 20)
            val screenWidth = DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context, 28)
            val imageHeight = screenWidth * (9f / 16f) // 16:9比例
            val scrollHeight = DimensionUtils.dpToPx(requireContext(), 102)
            val totalHeight = statusBarHeight + scrollHeight + imageHeight

            val params = localBinding.clHeader.layoutParams
            params.height = totalHeight.toInt()
        }
    }

    private fun setupClicks() {
        // Each section has two entry points, a row and a "more" text, and both open the same
        // dialog. The coupon, gift and welfare cards all go through openGiftPage.
        val localBinding = binding ?: return
        // 简介弹窗
        localBinding.includeGameInfo.llIntroduction.setOnClickListener {
            showIntroductionDialog(localBinding)
        }
        //简介弹窗
        localBinding.includeGameInfo.tvIntroductionMore.setOnClickListener {
            showIntroductionDialog(localBinding)
        }
        //更多福利
        localBinding.includeForum.tvForumMore.setSafeOnClickListener {
            jumpToGift()
        }
        localBinding.includeGameInfo.gameinfoCouponGigt.clCoupon.setSafeOnClickListener {
            openGiftPage()
        }
        localBinding.includeGameInfo.gameinfoCouponGigt.clGift.setSafeOnClickListener {
            openGiftPage()
        }

        localBinding.includeGameInfo.gameinfoCouponGigt.clWelfare.setSafeOnClickListener {
            openGiftPage()
        }

        localBinding.includeGameInfo.llOpenService.setOnClickListener {
            showOpenServiceDialog(localBinding)
        }

        localBinding.includeGameInfo.tvOpenServiceMore.setOnClickListener {
            showOpenServiceDialog(localBinding)
        }
    }

    /**
     * 登录状态变化后刷新礼包数据，并设置礼包按钮点击
     */
    private fun observeUser() {
        // The observer removes itself on its first callback, so only the first emitted user value
        // is handled. If that value is non-null, another gift request follows the unconditional
        // one at the end of this method.
        UserManager.getInstance().getUserDataLiveData().observe(viewLifecycleOwner, object : Observer<UserData?> {
            override fun onChanged(data: UserData?) {
                UserManager.getInstance().getUserDataLiveData().removeObserver(this)
                if (data != null) {
                    gameInfoVm.getAll648Gift(gameId2)
                }
            }
        })
        val localBinding = binding
        if (localBinding != null) {
            localBinding.includeGameInfo.gameinfoCouponGigt.tvReceive.setSafeOnClickListener {
                openGiftPage()
            }
            localBinding.includeGameInfo.gameinfoCouponGigt.tvAllGift.setSafeOnClickListener {
                jumpToGift()
            }
        }
        gameInfoVm.getAll648Gift(gameId2)
    }

    private fun createGiftObserver(): Observer<BaseDataListModel<GiftWelfareBean>> {
        // The block is shown only when code is not 1 and the list is non-empty. Example: 3 gifts
        // with 2 receivable give count 2, so the double-gift label appears and the button reads
        // one-key-collect. With 0 receivable the button reads the to-user-gift text.
        return Observer {
            giftList.clear()
            val localBinding = binding ?: return@Observer
            // 没有数据的时候需要隐藏这个view
            if (it.code != 1 && it.dataList.isNotEmpty()) {
                giftList.addAll(it.dataList)
                val canReceive = it.dataList.filter { it.receiveStatus == 1 }
                val count = canReceive.size
                val giftName: String = if (count > 0) {//有可领取的礼包
                    requireContext().getString(R.string.string_one_key_collect)
                        .also { showOneKeyCollect = false }
                } else {//没有可以领取的礼包
                    requireContext().getString(R.string.string_to_user_gift)
                        .also { showOneKeyCollect = true }
                }
                // 只有两条记录时候才显示同时领取
                val isShow = count == 2
                localBinding.includeGameInfo.gameinfoCouponGigt.tvDoubleGift.visibility = if (isShow) View.VISIBLE else View.GONE
                giftCount = count
                localBinding.includeGameInfo.gameinfoCouponGigt.setButtonText(giftName)
                localBinding.includeGameInfo.gameinfoCouponGigt.setHasGift(true)
            } else {
                localBinding.includeGameInfo.gameinfoCouponGigt.setHasGift(false)
            }
        }
    }

    private fun createOneClickObserver() = Observer<BaseDataListModel<OneClick648Bean>> {
        // Null or failed responses are dropped. With one receivable gift, the dialog is shown and
        // the button switches to the to-user-gift text if that gift succeeded. With two, a
        // successful first gift hides the double label, and the text switches only when both
        // results exist and both succeeded. For any other count nothing is shown.
        if (it == null || !it.isSuccess()) {
            return@Observer
        }
        if (giftCount == 1){
            if (!it.dataList.first().isSuccess) {
                OneClickReceiveDialog(requireContext(), it, gameInfo).show()
            }else{
                OneClickReceiveDialog(requireContext(), it, gameInfo).show()
                requireContext().getString(R.string.string_to_user_gift).also { text ->
                    binding!!.includeGameInfo.gameinfoCouponGigt.setButtonText(text)
                }
            }

        }else if (giftCount == 2){
            // 弹框
            OneClickReceiveDialog(requireContext(), it, gameInfo).show()
            if (it.dataList.first().isSuccess) {
                binding!!.includeGameInfo.gameinfoCouponGigt.tvDoubleGift.visibility = View.GONE
            }
            // 按钮文案
            if (it.dataList.size == 2){
                if (it.dataList.first().isSuccess){
                    if (it.dataList.last().isSuccess){
                        requireContext().getString(R.string.string_to_user_gift).also { text ->
                            binding!!.includeGameInfo.gameinfoCouponGigt.setButtonText(text)
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry used by the coupon, gift and welfare cards and the receive button. It simply forwards
     * to jumpToGift.
     */
    internal fun openGiftPage() {
        jumpToGift()
    }

    override fun onDestroyView() {
        // 释放引流助手
        drainageHelper?.dismissWebDialog()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing visibility first stops title updates. The forced playback update then runs the
        // banner's pause logic for the hidden tab.
        onInvisible()
        binding?.rvGameInfoBanner?.updatePlayback(forceScroll = true)
    }

    override fun onResume() {
        super.onResume()
        // Visibility is restored before the banner check, which uses the last stored scroll
        // offset.
        onVisible()
        binding?.rvGameInfoBanner?.checkPlayersAbove(scrollY)
    }
}
