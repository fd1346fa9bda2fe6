/*
 * Shows a game's comment list inside a scroll view, with sorting, liking, deleting, paging, a gift
 * banner and a score header, all driven through a GameInfoVM whose LiveData results are observed
 * here. onCreateView resets the paging state, subscribes the observers and requests page 1. Later
 * pages are requested when the scroll view reaches its bottom, and a sort change or the
 * "update_game_comment" bus event clears the list and starts again from page 1. Like and delete
 * requests store the tapped position or views in fields that the matching observer reads when the
 * result arrives. A timer counts resumed seconds and a set collects the positions of items seen on
 * screen, and both are reported when the fragment is destroyed.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.ObservableScrollView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseMVVMSelectedAdapter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.OrderType
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.GameinfoCommentBinding
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.adapter.CommentAdapter
import com.dalsalor.yiyuan.main.game.adapter.GameCommentOrderTypeAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.kapaiougdt00.R
import com.norteria.webgame.R as WebGameR
import app.callback2.ReplyActionListener
import app.util3.MessageUtil
import app.util3.ToastUtil
import t0.BackPressHandler
import t0.BackPressHelper
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Receives sort-option selections from the options adapter, item clicks and back presses. A back
 * press first closes the open sort card before normal handling runs.
 */
class CommentFragment : BTBaseFragment(), BaseMVVMSelectedAdapter.OnItemSelectListener<OrderType>, OnItemClickListener, BackPressHandler {

    /**
     * Created in onCreateView. All view access goes through it, mostly with safe calls, so calls
     * made before the view exists do nothing.
     */
    private var binding: GameinfoCommentBinding? = null
    private var gameId = 0
    private var gameName: String? = null
    private lateinit var adapter: CommentAdapter

    /**
     * Passed to CommentAdapter by reference, so every clear, addAll or removeAt here must be
     * followed by a notify call on the adapter.
     */
    private val comments = ArrayList<GameCommentBean.Data.DataPage.Result>()
    private var likeText: TextView? = null
    private var likeIcon: ImageView? = null
    /**
     * Set by onRemove just before the delete request, and read by onDeleteResult to know which row
     * to drop.
     */
    private var deletePosition = -1
    /**
     * Together with loadingMore, stops the scroll listener from asking for more pages once
     * totalPages is reached.
     */
    private var lastPage = false
    private var loadingMore = false
    /**
     * Kept only for an identity check, so the same result object is never appended twice.
     */
    private var lastCommentsBean: GameCommentBean? = null
    /**
     * Taken from the last successful page and checked before the write-comment screen opens.
     */
    private var canComment = false
    /**
     * Starts at 3, which none of the menu sort cases (1, 0, 2) match, so the first sort choice
     * always reloads the list.
     */
    private var orderType = 3
    private var gameInfo: GameInfoResult.DataBean? = null
    private var selectedPosition = -1
    private val viewModelLazy by viewModels<GameInfoVM>()

    companion object {
        // Stores the id under "game_id". List, like and sort requests read that argument, while
        // the gameId field is set separately through setGameId.
        fun newInstance(gameId: Int): CommentFragment {
            val args = Bundle()
            args.putInt("game_id", gameId)
            val fragment = CommentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    interface OnMenuClickListener {
        fun onClick(position: Int)
    }

    /**
     * Runs for Long.MAX_VALUE ms, so in practice it never finishes and only ticks. It is started
     * in onResume and cancelled in onPause, so staySeconds counts seconds spent resumed.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            staySeconds++
        }

        override fun onFinish() {

        }
    }

    private val giftObserver = Observer<BaseDataModel<CommentGiftBean>> { bean ->
        updateGiftVisibility(bean)
    }

    /**
     * The banner is visible only when the result succeeded, has data, and its status is 0. A
     * status of 1, a failed result, or a null model or null data hides it.
     */
    private fun updateGiftVisibility(bean: BaseDataModel<CommentGiftBean>?) {
        if (bean != null && bean.data != null) {
            binding?.rootLayout?.apply {
                val gift = if (bean.isSuccess) bean.data else null
                visibility = if (bean.isSuccess && gift != null && gift.status == 0) View.VISIBLE else View.GONE
            }
        } else {
            binding?.rootLayout?.apply {
                visibility = View.GONE
            }

        }
    }

    /**
     * The gift check needs a nonzero gameId from setGameId. Its result arrives through
     * giftObserver, which was subscribed in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        timer.start()
        if (gameId != 0) {
            viewModelLazy.getHasGameCommentGift(gameId)
        }
    }

    /**
     * Sends the resumed seconds and the number of distinct item positions that were seen.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsEvents.reportCommentStayTime(staySeconds)
        AnalyticsEvents.trackCommentNumberCount(exposedItems.size)
    }

    private var staySeconds = 0
    /**
     * An ArraySet keeps each position once, so scrolling back over the same item does not raise
     * the count.
     */
    private val exposedItems by lazy { ArraySet<Int>() }

    /**
     * Runs only while resumed. It walks every adapter position, but findViewByPosition returns a
     * view only for laid-out items. An item counts when its top lies between the recycler's top
     * and the scroll view's bottom, in window coordinates. For example, with recycler top 400 and
     * scroll bottom 1800, an item at 1750 counts and one at 1900 does not.
     */
    fun recordExposure() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            try {
                val target = getViewRect(binding?.commentRecycler)
                val parent = getViewRect(binding?.scrollView)
                val layoutManager = (binding?.commentRecycler?.layoutManager as? LinearLayoutManager) ?: return@launchWhenResumed
                binding?.commentRecycler?.adapter?.itemCount?.let { itemCount ->
                    for (index in 0 until itemCount) {
                        layoutManager.findViewByPosition(index)?.let { view ->
                            val viewRect = getViewRect(view)
                            if (target.top <= viewRect.top && viewRect.top < parent.bottom) {
                                exposedItems.add(index)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any failure while measuring is printed and ignored, so exposure tracking never
                // stops the screen.
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        timer.cancel()
    }

    fun setGameId(gameId: Int) {
        this.gameId = gameId
    }

    /**
     * If the adapter does not exist yet, the name is handed to it later when setupRecyclerView
     * constructs it.
     */
    fun setGameName(gameName: String) {
        this.gameName = gameName
        if (::adapter.isInitialized) {
            adapter.gameName = gameName
        }
    }

    /**
     * Before the view exists the binding is null, so the info is only stored. onCreateView then
     * binds it.
     */
    fun setGameInfo(gameInfo: GameInfoResult.DataBean?) {
        this.gameInfo = gameInfo
        binding?.scoreLayout?.bindScoreData(gameInfo)
    }

    /**
     * Paging state is reset and the page number set to 1 before the first request. The observers
     * are tied to the view lifecycle, so LiveData delivers results only once the view is started,
     * which is after setupRecyclerView has created the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GameinfoCommentBinding.inflate(inflater, container, false)
        comments.clear()
        lastPage = false
        loadingMore = false
        viewModelLazy.setPageNo(1)
        viewModelLazy.getCommentGameListLiveData().observe(viewLifecycleOwner, commentsObserver)
        viewModelLazy.getGameComment(requireArguments().getInt("game_id"), false)
        viewModelLazy.getTopicLikeLiveData().observe(viewLifecycleOwner, likeObserver)
        viewModelLazy.getDeleteBeanLiveData().observe(viewLifecycleOwner, deleteObserver)
        viewModelLazy.getCommentGiftLiveData().observe(viewLifecycleOwner, giftObserver)
        setupRecyclerView()
        gameInfo?.let { binding!!.scoreLayout.bindScoreData(it) }
        return binding!!.root
    }


    /**
     * Change animations are off so that like updates do not flash the row. Nested scrolling is off
     * because the outer scroll view does the scrolling, and its bottom edge drives paging.
     */
    private fun setupRecyclerView() {
        (binding?.commentRecycler?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.commentRecycler?.setHasFixedSize(true)
        binding?.commentRecycler?.isNestedScrollingEnabled = false
        binding?.commentRecycler?.layoutManager = LinearLayoutManager(requireContext())
        adapter = CommentAdapter(requireActivity(), comments, requireContext(), requireArguments().getInt("game_id"),
            gameName, viewLifecycleOwner.lifecycleScope)
        binding?.commentRecycler?.adapter = adapter

        // Menu codes: -1 closes the sort card, 0 opens the rules page, 1 toggles the card, and 2,
        // 3 and 4 pick order types 1, 0 and 2. Code 5 opens the comment editor. Each sort case
        // highlights one of three labels in the app colour, sets the other two to c333333, and
        // reloads through update.
        binding?.commentListener = object : OnMenuClickListener {
            override fun onClick(position: Int) {
                when (position) {
                    -1 -> {
                        binding?.isExpanded = false
                    }
                    0 -> {
                        // 查看规则
                        gameName?.let { AnalyticsEvents.reportCommentRuleClick(requireArguments().getInt("game_id").toString(), it) }
                        binding?.isExpanded = false
                        WebActivity.jump(context, "https://share.app.example/protocol/comment/rule")
                    }
                    1 -> {
                        // A null isExpanded counts as not expanded, so the first toggle opens the
                        // card.
                        binding?.isExpanded = binding?.isExpanded != true
                    }
                    2 -> {
                        gameName?.let {
                            AnalyticsEvents.reportDetailsCommentSortClick(requireArguments().getInt("game_id").toString(), it, "最热")
                        }
                        if (orderType == 1) {
                            binding?.isExpanded = false
                            // Choosing the sort already in use only closes the card, and the list
                            // is not reloaded.
                            return
                        }
                        orderType = 1
                        binding?.timeView?.text = "最热评价"
                        binding?.countView?.setTextColor(ContextCompat.getColor(requireContext(), WebGameR.color.appColor))
                        binding?.nameView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.isExpanded = false
                        update("update")
                    }
                    3 -> {
                        gameName?.let {
                            AnalyticsEvents.reportDetailsCommentSortClick(requireArguments().getInt("game_id").toString(), it, "最新")
                        }
                        if (orderType == 0) {
                            binding?.isExpanded = false
                            return
                        }
                        orderType = 0
                        binding?.timeView?.text = "最新评价"
                        binding?.countView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.nameView?.setTextColor(ContextCompat.getColor(requireContext(), WebGameR.color.appColor))
                        binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.isExpanded = false
                        update("update")
                    }
                    4 -> {
                        gameName?.let {
                            AnalyticsEvents.reportDetailsCommentSortClick(requireArguments().getInt("game_id").toString(), it, "游戏时长")
                        }
                        if (orderType == 2) {
                            binding?.isExpanded = false
                            return
                        }
                        orderType = 2
                        binding?.timeView?.text = "游戏时长"
                        binding?.countView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.nameView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.c333333))
                        binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), WebGameR.color.appColor))
                        binding?.isExpanded = false
                        update("update")
                    }
                    5 -> {
                        AnalyticsEvents.reportWriteCommentClick(gameId.toString(), gameName ?: "")
                        // Stops here if the user is not logged in, because checkLoginOrJump has
                        // already redirected them.
                        if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                            return
                        }
                        if (!canComment) {
                            MessageUtil.showMessage("只有玩过游戏的玩家才能评价哦")
                            return
                        }
                        AnalyticsEvents.reportWriteCommentPageView(gameId.toString(), gameName ?: "")
                        gameName?.let {
                            // The editor is opened only when gameName is known, because the title
                            // is built from it.
                            GameCommentActivity.start(requireContext(), "评价《$it》", gameId, it, -1, 0)
                        }
                    }
                }
            }
        }

        // The sort options list. Its adapter is attached later in setupGameOrderType, once a page
        // arrives with orderTypeList.
        binding?.replyRecycler?.layoutManager = LinearLayoutManager(requireContext())
        adapter.setActionListener(object : ReplyActionListener {
            override fun onActionWithText(position: Int, collectText: TextView, collectIcon: ImageView, collectModel: String) {

            }

            // The position and views are kept so that likeObserver can update this exact row when
            // the result arrives. A second tap before then replaces them.
            override fun onAction(position: Int, likeText: TextView, likeIcon: ImageView) {
                if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                    return
                }
                this@CommentFragment.selectedPosition = position
                this@CommentFragment.likeText = likeText
                this@CommentFragment.likeIcon = likeIcon
                viewModelLazy.likeComment(comments[position].commentId)
            }

            override fun onRemove(position: Int) {
                // The event with tag "game_comment_delete" is posted before the request is sent,
                // whatever the outcome.
                EventBus.getDefault().post("", "game_comment_delete")
                this@CommentFragment.deletePosition = position
                viewModelLazy.deleteComment(comments[position].commentId)
            }

            override fun onMessage(dataBean: MessageReplayBean.Data) {

            }
        })

        binding?.scrollView?.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. For example, with 3000 px of content and a 1000 px viewport, that happens at
            // scrollY 2000.
            override fun onScrollChanged(scrollView: NestedScrollView?, x: Int, y: Int, oldl: Int, oldt: Int) {
                val observedView = binding?.scrollView
                val scrollBottom = (observedView != null && observedView.scrollY == (observedView.getChildAt(0)?.measuredHeight
                    ?: 0) - observedView.measuredHeight)
                if (scrollBottom) {
                    // No new page is requested while one is loading, after the last page, or while
                    // the list is empty.
                    if (loadingMore || lastPage || comments.isEmpty()) {
                        return
                    }
                    loadingMore = true
                    adapter.setLoadState(1)
                    // The next page number is stored in the view model before the request, so the
                    // view model can report which page was asked for.
                    viewModelLazy.setPageNo(viewModelLazy.getPageNo() + 1)
                    viewModelLazy.getGameComment(requireArguments().getInt("game_id"), false, orderType)
                }
                // Exposure is checked on every scroll step, not only at the bottom.
                recordExposure()
            }

            override fun onScrollEdge(left: Boolean) {

            }


        })

        //添加手机页面点击，筛选框隐藏
        binding?.dividerView?.setOnTouchListener(object : View.OnTouchListener {
            // Raw coordinates are screen-based, which matches getLocationOnScreen in
            // isTouchInView. A touch outside the sort card hides it. Returning false lets the
            // touch continue to other handlers.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                //判断触摸点是不是在控件外，是则筛选框隐藏
                if (!isTouchInView(binding?.cardView, x, y)) {
                    if (binding?.cardView != null) {
                        val cardView = binding?.cardView
                        cardView?.visibility = View.GONE
                    }
                }
                v.performClick()
                return false
            }
        })
    }

    //判断触摸点是不是在view上面
    fun isTouchInView(view: View?,x:Int,y:Int): Boolean{
        var result = false
        if (view == null) {
            return false
        }
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        val left = locations[0]
        val top = locations[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        if(y>=top && y<=bottom && x>=left && x<=right)
            result = true
        return result
    }

    /**
     * When the sort card is showing, the back press only hides it and is consumed. Otherwise the
     * press is passed to BackPressHelper.
     */
    override fun onBackPressed(): Boolean {
        return if (binding?.cardView!!.visibility == View.VISIBLE) {
            binding?.cardView!!.visibility = View.GONE
            true
        } else{
            return BackPressHelper.handleBackPress(this);
        }
    }

    /**
     * Window coordinates let item views and their containers be compared directly. A null view
     * gives an empty Rect at 0,0.
     */
    private fun getViewRect(view: View?): Rect {
        if (view == null) {
            return Rect()
        }

        val location = IntArray(2)
        view.getLocationInWindow(location)

        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /**
     * Reached both through the event bus and directly from sort changes. Only the "update" type
     * triggers a reload. Setting loadingMore to true blocks scroll paging until onCommentsLoaded
     * clears it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    fun update(type: String) {
        if (!::adapter.isInitialized) {
            return
        }
        if ("update" == type) {
            adapter.setLoadState(0)
            comments.clear()
            adapter.notifyDataSetChanged()
            lastPage = false
            loadingMore = true
            viewModelLazy.setPageNo(1)
            viewModelLazy.getGameComment(requireArguments().getInt("game_id"), false, orderType)
        }
    }

    /**
     * The getter builds a new Observer on each access, and the observer is subscribed once per
     * onCreateView.
     */
    private val likeObserver get() = Observer<TopicLikeBean> { bean ->
        updateLikeState(bean)
    }

    /**
     * On code 0, the stored text and icon take the new count. Type 0 shows the plain colour and
     * the "nor" icon, and any other type shows the app colour and the "sel" icon. Code -1 shows a
     * generic error, and any other code shows the server message.
     */
    private fun updateLikeState(bean: TopicLikeBean?) {
        when (bean!!.code) {
            0 -> {
                likeText?.text = bean.data.likeShow
                likeText?.setTextColor(if (bean.data.type == 0)
                    ContextCompat.getColor(requireContext(), R.color.color_FF17171A)
                else
                    ContextCompat.getColor(requireContext(), WebGameR.color.appColor))
                if (bean.data.type == 0) {
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_nor)
                } else {
                    likeIcon?.setImageResource(R.drawable.game_info_comment_like_icon_sel)
                }
            }
            -1 -> ToastUtil.show(requireContext(), "系统错误")
            else -> ToastUtil.show(requireContext(), bean.message)
        }
    }

    private val deleteObserver get() = Observer<BaseResult> { bean ->
        onDeleteResult(bean)
    }

    /**
     * The stored position is removed only if it is still below the list size, and then the whole
     * list is redrawn.
     */
    private fun onDeleteResult(bean: BaseResult) {
        when (bean.code) {
            0 -> {
                if (!::adapter.isInitialized) {
                    return
                }
                ToastUtil.show(requireContext(), "删除成功")
                if (deletePosition < comments.size) {
                    comments.removeAt(deletePosition)
                }
                adapter.notifyDataSetChanged()
            }
            -1 -> ToastUtil.show(requireContext(), "系统错误")
            else -> ToastUtil.show(requireContext(), bean.message)
        }
    }

    private val commentsObserver get() = Observer<GameCommentBean> { bean ->
        onCommentsLoaded(bean)
    }

    /**
     * On success, canComment and the load state are refreshed first. The items are appended next,
     * and then the sort options are rebuilt. Exposure is recorded at the next pre-draw, once the
     * new rows are laid out.
     */
    private fun onCommentsLoaded(bean: GameCommentBean) {
        if (!::adapter.isInitialized) {
            return
        }
        // A result already handled is redelivered when the view is recreated, so it is skipped.
        if (bean === lastCommentsBean) {
            return
        }
        lastCommentsBean = bean
        val mAdapter = adapter
        when (bean.code) {
            0 -> {
                canComment = bean.data.canComment
                loadingMore = false
                mAdapter.setLoadState(0)
                // If the current page is at or beyond totalPages, the list is marked finished. For
                // example, page 3 of 3 sets load state 2, and the scroll listener stops.
                if (viewModelLazy.getPageNo() >= bean.data!!.dataPage!!.totalPages) {
                    lastPage = true
                    mAdapter.setLoadState(2)
                }
                binding?.setCommentData(bean.data)
                // The first page needs a full refresh. Later pages insert only the new range: with
                // 20 items shown and 10 arriving, rows 20 to 29 are inserted.
                if (comments.size == 0) {
                    comments.addAll(bean.data!!.dataPage!!.result)
                    mAdapter.notifyDataSetChanged()
                } else {
                    val positionStart: Int = comments.size
                    comments.addAll(bean.data!!.dataPage!!.result)
                    mAdapter.notifyItemRangeInserted(positionStart, bean.data!!.dataPage!!.result.size)
                }
                setupGameOrderType(bean)
                binding?.commentRecycler?.let { recyclerView ->
                    OneShotPreDrawListener.add(recyclerView) {
                        recordExposure()
                    }
                }
            }
            -1 -> {
                // Failure clears the loading indicator but leaves the list and loadingMore as they
                // were.
                mAdapter.setLoadState(0)
                showToast_("系统错误")
            }
            else -> {
                mAdapter.setLoadState(0)
                showToast_(bean.message)
            }
        }
    }

    /**
     * The options adapter is rebuilt after every successful page. It first selects item 0, and
     * then the loop selects each item flagged nowOrderType, so the last flagged item wins and sets
     * the label.
     */
    private fun setupGameOrderType(bean: GameCommentBean) {
        bean.data.takeUnless { it.orderTypeList == null }?.let {
            val list = it.orderTypeList as ArrayList<OrderType>
            AppLogUtil.logDebug("setGameOrderType", GsonUtils.toJson(bean.data))
            if (ListUtils.isNotEmpty(list)) {
                val etAdapter = GameCommentOrderTypeAdapter(list).apply {
                    setSelectedPosition(0)
                    binding?.timeView?.text = list[0].desc
                }
                binding?.replyRecycler?.adapter = etAdapter
                etAdapter.setOnItemClickListener(this)
                etAdapter.setSelectClickListener(this)
                etAdapter.setNewInstance(list)
                etAdapter.notifyDataSetChanged()
                var i = 0
                list.forEach { type ->
                    if (type.nowOrderType) {
                        etAdapter.setSelectedPosition(i)
                        binding?.timeView?.text = list[i].desc
                    }
                    i++
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {


    }

    override fun onBindSelected(holder: BaseViewHolder?, item: OrderType, selected: Boolean) {

    }

    /**
     * Any bus event with this tag collapses the sort card, whatever flag is passed.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close_game_select_type")
    fun closeGameSelectType(flag: String?) {
        binding?.isExpanded = false
    }

    /**
     * Order types 0, 1 and 2 map to their own label and comparison value. Any other type uses its
     * desc and is compared as 2, so with orderType 2 already in use it only closes the card.
     * Otherwise orderType takes the item's raw value and the list reloads.
     */
    override fun onItemSelected(view: View?, item: OrderType, position: Int) {
        var rankName = ""
        var sortType = 0
        when (item.orderType) {
            0 -> {
                rankName = "最新"
                sortType = 0
            }
            1 -> {
                rankName = "最热"
                sortType = 1
            }
            2 -> {
                rankName = "游戏时长"
                sortType = 2
            }
            else -> {
                rankName = item.desc
                sortType = 2
            }
        }
        gameName?.let {
            AnalyticsEvents.reportDetailsCommentSortClick(requireArguments().getInt("game_id").toString(), it, rankName)
        }
        if (orderType == sortType) {
            binding?.isExpanded = false
            return
        }
        orderType = item.orderType
        binding?.timeView?.text = item.desc
        binding?.isExpanded = false
        update("update")
    }

    override fun onItemChecked(view: View?, item: OrderType, position: Int) {

    }

    override fun onItemUnchecked(view: View?, item: OrderType, position: Int) {

    }


}
