/*
 * Shows a game's publicity material as a horizontal banner of video and image items. It keeps a
 * separate indicator strip in step with the scroll position, starts or pauses inline players as
 * they move in and out of view, and sends view, click and playback reports through GGSMD.
 * setDataList must run first: it attaches the banner listener, builds the banner and indicator
 * lists on an IO coroutine, swaps them into the shared lists on the main thread, and registers the
 * scroll listener. Scroll-idle events, indicator clicks, checkPlayersAbove and updatePlayback all
 * lead to checkPlayer. checkPlayer and resetPlayingState share playingPosition and isAutoPlaying,
 * so only one player is auto-started until that state is cleared.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.GameInfoIndicatorAdapter
import com.dalsalor.yiyuan.main.game.adapter.NewGameInfoBannerAdapter
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import x0.BannerListener
import x0.IndicatorListener

/**
 * Implements IndicatorListener so the indicator adapter built in init can call onIndicatorClick on
 * this view; the constructor needs a non-null AttributeSet, so the view is meant to be inflated
 * from layout.
 */
class GameInfoBannerRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs), IndicatorListener {
    /**
     * Set from the sign of dx in onScrolled; on scroll idle a leftward last scroll reverses the
     * order in which visible players are checked.
     */
    private var isSlidingLeft: Boolean = false
    /**
     * True when at least one entry produced a playable video item; onImageClick uses it to shift
     * item indexes into imageUrls indexes.
     */
    private var hasVideo = false
    /**
     * True for any non-idle scroll state; postPlaybackCheck does nothing while it is set.
     */
    private var isScrolling = false
    /**
     * Set once checkPlayer has resumed a player, so no second player is auto-started until
     * resetPlayingState clears it.
     */
    private var isAutoPlaying = false
    private var scrollOffset = 0 // 控件总共可以滑动的距离
    /**
     * Touch-down coordinates, compared with each ACTION_MOVE in dispatchTouchEvent.
     */
    private var touchStartX = 0
    private var touchStartY = 0

    private var cacheDataBean: GameInfoResult.DataBean? = null
    private val bannerDataList = arrayListOf<Any>()
    private val imageUrls = arrayListOf<String>()
    /**
     * 10dp in pixels; vertical movement must exceed horizontal movement by more than this before
     * the parent may take the gesture.
     */
    private var touchSlop = 0
    /**
     * Read once at construction; checkPlayer only auto-plays when this is not 4, or when
     * VideoViewManager allows playback on mobile network.
     */
    private var networkType : Int = 3
    /**
     * The same instance is held by indicatorAdapter, so setDataList refills it in place rather
     * than replacing it.
     */
    private val indicatorList: ArrayList<GameInfoIndicatorBean> = arrayListOf()
    /**
     * Adapter position of the player counted as playing; -1 means none.
     */
    private var playingPosition = -1
    private var bannerAdapter: NewGameInfoBannerAdapter? =null
    private var indicatorAdapter: GameInfoIndicatorAdapter? = null
    /**
     * Positions already sent as viewed; nothing in this class clears it, so each position is
     * reported at most once per view instance.
     */
    private val reportedPositions = mutableListOf<Int>()
    init {
        touchSlop = DimensionUtils.dpToPx(context, 10)
        // 初始化网络状态
        networkType = PlayerUtils.getNetworkType(context)
        // 设置适配器，高度按 16:9 计算
        val bannerH = (DimensionUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context, 28)) * 0.5625f
        // Example: a 1080px-wide screen at density 3 gives (1080 - 84) * 0.5625 = 560.25, so the
        // adapter receives a height of 560.
        bannerAdapter = NewGameInfoBannerAdapter(context, bannerDataList, bannerH.toInt())
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = bannerAdapter
        addItemDecoration(GameInfoBannerItemDecoration(context))
        // Built here but only attached to the indicator RecyclerView inside setDataList.
        indicatorAdapter = GameInfoIndicatorAdapter(indicatorList, this@GameInfoBannerRecyclerView)
    }

    /**
     * Reads the indicator's selected position (0 when the adapter is null) as an index into
     * bannerDataList. A video item whose title contains the customize string gets a fixed label,
     * another video item keeps its own title, and non-video or out-of-range positions get the
     * error string.
     */
    private fun getReportTitle(): String {
        return if (indicatorAdapter?.selectedPosition ?: 0 in 0 until bannerDataList.size) {
            val data = bannerDataList[indicatorAdapter?.selectedPosition ?: 0]
            if (data is GameVideoBannerBean) {
                if (data.bannerIndicatorTitle.contains(BTApp.getContext().getString(R.string.string_get_video_customize))) {
                    BTApp.getContext().getString(R.string.string_get_video_customize_video)
                } else {
                    data.bannerIndicatorTitle
                }
            } else {
                BTApp.getContext().getString(R.string.string_get_video_type_error)
            }
        } else BTApp.getContext().getString(R.string.string_get_video_type_error)
    }

    /**
     * Handed to the banner adapter in setDataList. The two lists record, by selected indicator
     * position, which playback milestones have been reported, so each milestone is sent once per
     * position until onReset.
     */
    private val indicatorListener = object : BannerListener {
        private val reportedHalfIds = mutableListOf<Int?>()
        private val reported10sIds = mutableListOf<Int?>()
        override fun onReset() {
            // Removes only the current selection's entries, so the next playback at that position
            // reports both milestones again.
            reported10sIds.remove(indicatorAdapter?.selectedPosition)
            reportedHalfIds.remove(indicatorAdapter?.selectedPosition)
        }

        override fun onImageClick(url: String, index: Int) {
            val gameId = cacheDataBean?.getGameId() ?: 0
            val gameName = cacheDataBean?.getGameName() ?: ""
            GGSMD.reportScreenshotsClick(gameId, gameName)
            // Video items that open no image are not in imageUrls, so the index is shifted by
            // their count. Example: 5 banner items and 4 image urls give an offset of 1, so item 3
            // opens image 2.
            val realIndex = if (hasVideo) index - (bannerDataList.size - imageUrls.size) else index
            // Clicks that map outside imageUrls, such as a negative result, open nothing.
            if (realIndex in 0 until imageUrls.size) {
                ImageReaderActivity.startReader(context, realIndex, imageUrls)
            }
        }

        override fun onVideoSoundClick() {
            val gameId = cacheDataBean?.getGameId() ?: 0
            val gameName = cacheDataBean?.getGameName() ?: ""
            GGSMD.reportVideoSoundClick(gameId, gameName, getReportTitle())
        }

        override fun onPlayProgress(totalDuration: Int, currentDuration: Int) {
            if (indicatorAdapter == null) return
            // Fires once currentDuration reaches 10000, in whatever unit the player reports.
            if (currentDuration >= 10000) {
                if (!reported10sIds.contains(indicatorAdapter?.selectedPosition)) {
                    GGSMD.trackVideo10sPlay(cacheDataBean?.getGameId() ?: 0, cacheDataBean?.getGameName() ?: "", getReportTitle())
                    reported10sIds.add(indicatorAdapter?.selectedPosition ?: 0)
                }
            }
            // Example: total 60000 reports at 30000 or later; a totalDuration of 0 passes on the
            // first callback.
            if (currentDuration >= totalDuration / 2) {
                if (!reportedHalfIds.contains(indicatorAdapter?.selectedPosition)) {
                    val gameId = cacheDataBean?.getGameId() ?: 0
                    val gameName = cacheDataBean?.getGameName() ?: ""
                    GGSMD.trackVideoHalfHourPlay(gameId, gameName, getReportTitle())
                    reportedHalfIds.add(indicatorAdapter?.selectedPosition ?: 0)
                }
            }
        }

        override fun onVideoPause() {}

        override fun onVideoFullScreenClick() {
            val gameId = cacheDataBean?.getGameId() ?: 0
            val gameName = cacheDataBean?.getGameName() ?: ""
            GGSMD.reportVideoFullScreenClick(gameId, gameName, getReportTitle())
        }
    }

    /**
     * Claims the gesture on touch-down so an enclosing scroller does not steal horizontal swipes,
     * then re-decides on every move; up, cancel and other actions release it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = it.x.toInt()
                    touchStartY = it.y.toInt()
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = it.x.toInt() - touchStartX
                    val dy = it.y.toInt() - touchStartY
                    val absDx = Math.abs(dx)
                    val absDy = Math.abs(dy)
                    // Example: dx 5 and dy 40 with touchSlop 30 give 40 - 5 = 35 > 30, so the
                    // parent may intercept a vertical scroll; dx 20 and dy 40 keep the gesture
                    // here.
                    if (absDy > absDx && Math.abs(absDy - absDx) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event is still dispatched normally, so this RecyclerView handles its own scrolling.
        return super.dispatchTouchEvent(ev)
    }

    // 滚动到指定指示器位置
    private fun scrollToIndicatorPosition(recyclerView: RecyclerView, view: View, item: GameInfoIndicatorBean) {
        // Puts the item's left edge 14dp from this list's left edge. Example: left 400px and 14dp
        // = 42px give smoothScrollBy(358).
        val scrollX = view.left - DimensionExt.dpToPx(14)
        recyclerView.smoothScrollBy(scrollX, 0)
        postPlaybackCheck(item)
    }

    // 滚动到指定轮播图位置
    private fun scrollToBanner(item: GameInfoIndicatorBean) {
        // The offset jump needs no laid-out view. Items of view type 1 get a second, smooth
        // alignment 100ms later, after layout has created their view holder.
        scrollToPosition(item.position)
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(item.position, DimensionExt.dpToPx(6))
        // 类型为1的条目延迟再对齐一次
        if (bannerAdapter != null && bannerAdapter?.getItemViewType(item.position) == 1) {
            postDelayed({ smoothScrollToIndicator(item) }, 100)
        }
        postPlaybackCheck(item)
    }

    private fun smoothScrollToIndicator(indicatorBean: GameInfoIndicatorBean) {
        val viewHolder = findViewHolderForAdapterPosition(indicatorBean.position)
        // With no view holder the placeholder View has left 0, so the scroll becomes -14dp.
        val view = viewHolder?.itemView ?: View(context)
        val scrollX = view.left - DimensionExt.dpToPx(14)
        smoothScrollBy(scrollX, 0)
    }

    /**
     * Returns early for an empty player view. When at least half its width is visible it may
     * resume the player; otherwise it pauses the player and clears the playing state if this
     * player's position was the playing one.
     */
    fun checkPlayer(dkPlayerView: YiYuanPlayerView) {
        val childCount = dkPlayerView.childCount
        if (childCount == 0) return
        val playerWidth = dkPlayerView.getWidth()
        val localVisibleRect = Rect()
        dkPlayerView.getLocalVisibleRect(localVisibleRect)
        val playerActive = dkPlayerView.isPlayerActive()
        val playerPosition = getPlayerPosition(dkPlayerView)

        // Example: a 900px-wide player with 450px visible takes this branch. An already active
        // player is left running, because of the return.
        if (localVisibleRect.width() >= playerWidth / 2) {
            // The player is resumed only when it is not active, this network check passes and no
            // auto-play is already recorded.
            val canPlay = networkType != 4 || VideoViewManager.instance().playOnMobileNetwork()
            if (!playerActive && canPlay && !isAutoPlaying) {
                dkPlayerView.resumeIfPaused()
                isAutoPlaying = true
                playingPosition = playerPosition
            }
            return
        }
        if (playerActive) {
            dkPlayerView.pauseIfPlaying()
        }
        // Passing false clears the state only when the tagged position matches playingPosition.
        resetPlayingState(playerPosition, false)
    }

    /**
     * Wires the listener and fragment at once and fills the lists asynchronously. The try covers
     * only the synchronous part; the launched coroutine runs outside it.
     */
    fun setDataList(
        activity: AppCompatActivity,
        dataBean: GameInfoResult.DataBean,
        rvIndicator: RecyclerView,
        gameInfoFragment: GameInfoFragment
    ) {
        try {
            cacheDataBean = dataBean
            bannerAdapter?.setBannerListener(indicatorListener)
            bannerAdapter?.fragment = gameInfoFragment
            // The new lists are built off the main thread. They replace the adapter data and the
            // adapters are notified only in the main-thread block below.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                var landsType = 0
                // Its colour, or an empty string, is copied into every video banner item built
                // below.
                val colourPicture = dataBean.getVideoColourPicture()
                // Fresh lists are filled here, so items from any earlier call are dropped when
                // they are swapped in.
                val newBannerList = arrayListOf<Any>()
                val newImageUrls = arrayListOf<String>()
                val newIndicatorList = arrayListOf<GameInfoIndicatorBean>()
                var newHasVideo = false
                val dataV2s = dataBean.getPublicityMaterialList() ?: arrayListOf()
                // Only the first entry's indicator bean gets true, because every branch below sets
                // it to false.
                var isObtain = true

                for (materialV2 in dataV2s) {
                    // The indicator's position is the banner index where this entry's items will
                    // start.
                    val indicatorBean = GameInfoIndicatorBean(materialV2.title, isObtain, newBannerList.size)
                    val pos = newBannerList.size
                    when {
                        // A video URL gives a view-type 2 item. With only a cover, the item has
                        // type 0 and its cover also goes to imageUrls, so the image reader can
                        // open it.
                        materialV2.type == 0 && StringUtils.isNotEmpty(materialV2.videoUrl) -> {
                            newBannerList.add(GameVideoBannerBean(materialV2.videoCoverUrl, colourPicture?.colour ?: "", materialV2.videoUrl, 2, materialV2.title))
                            newHasVideo = true
                            isObtain = false
                        }
                        materialV2.type == 0 && StringUtils.isNotEmpty(materialV2.videoCoverUrl) -> {
                            newBannerList.add(GameVideoBannerBean(materialV2.videoCoverUrl, colourPicture?.colour ?: "", materialV2.videoUrl, 0, materialV2.title))
                            newImageUrls.add(materialV2.videoCoverUrl)
                            isObtain = false
                        }
                        // Each image becomes its own banner item. isLandBanner suspends while it
                        // loads the last image, so landsType ends up reflecting only the last
                        // type-1 entry.
                        materialV2.type == 1 && materialV2.imgColourList.isNotEmpty() -> {
                            val imgList = materialV2.imgColourList.map {
                                it.img
                            }
                            val isLandingBanner = isLandBanner(imgList)
                            if (!isLandingBanner) {
                                landsType = 1
                            } else {
                                landsType = 0
                            }
                            newBannerList.addAll(imgList)
                            newImageUrls.addAll(imgList)
                            isObtain = false
                        }
                        else -> isObtain = false
                    }
                    // endPosition is exclusive, and entries that added nothing get no indicator.
                    // Example: a video then three images give indicators 0..1 and 1..4.
                    val newPos = newBannerList.size
                    indicatorBean.endPosition = newPos
                    if (newPos > pos) newIndicatorList.add(indicatorBean)
                }

                // Clearing and refilling keeps the list instances the adapters already hold, and
                // the swap happens only on the main thread.
                withContext(Dispatchers.Main) {
                    bannerDataList.clear()
                    bannerDataList.addAll(newBannerList)
                    imageUrls.clear()
                    imageUrls.addAll(newImageUrls)
                    indicatorList.clear()
                    indicatorList.addAll(newIndicatorList)
                    hasVideo = newHasVideo
                    bannerAdapter?.setDefaultViewType(landsType)
                    bannerAdapter?.notifyDataSetChanged()
                    // The 200ms delay gives the new items time to lay out before their visibility
                    // is measured.
                    postDelayed({ reportVisibleItems(this@GameInfoBannerRecyclerView) }, 200)
                    // With at most one indicator, the strip's height is set to 0.
                    if (indicatorList.size <= 1) {
                        val layoutParams = rvIndicator.layoutParams
                        layoutParams.height = 0
                        rvIndicator.layoutParams = layoutParams
                        rvIndicator.visibility = View.VISIBLE // 隐藏只有一个的指示器
                    }
                    rvIndicator.adapter = indicatorAdapter
                    rvIndicator.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    indicatorAdapter?.notifyDataSetChanged()
                }
            }
            // This runs synchronously, before the coroutine has filled the lists.
            addOnScrollListener(recyclerScrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On idle it checks every visible player, sends view reports and then clears the playing
     * bookkeeping. Any non-idle state marks the list as scrolling.
     */
    private val recyclerScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == SCROLL_STATE_IDLE) {
                // Players are checked in scroll direction, and the isAutoPlaying guard lets only
                // the first eligible one start; resetPlayingState then clears the flags without
                // stopping it.
                val dkPlayerViews = visibilityDkPlayerLogic
                if (dkPlayerViews.isNotEmpty()) {
                    // 向左滑动时倒序检查播放器
                    if (isSlidingLeft) dkPlayerViews.reverse()

                    for (dkPlayer in dkPlayerViews) {
                        checkPlayer(dkPlayer)
                    }
                }
                reportVisibleItems(recyclerView)
                resetPlayingState(-1, true)
                isScrolling = false
            } else {
                isScrolling = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 控件总共可以滑动的距离
            scrollOffset = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
            // Zero means the content fits without scrolling, so there is nothing to track.
            if (scrollOffset == 0) return
            if (recyclerView.layoutManager == null) return

            val manager = recyclerView.layoutManager as LinearLayoutManager
            val firstPos = manager.findFirstVisibleItemPosition()
            // Rightward scrolls test the item after the first visible one and leftward scrolls the
            // item before the last visible one. The indicator selects it once its leading edge
            // passes the screen middle.
            var tempPos = firstPos + 1

            isSlidingLeft = dx < 0
            if (dx < 0) tempPos = manager.findLastVisibleItemPosition() - 1

            // Bounds the candidate, for example -1 - 1 when nothing is visible.
            if (tempPos < 0 || tempPos >= manager.itemCount) return

            val view = manager.findViewByPosition(tempPos)

            if (view != null) {
                if (isViewMostlyVisible(view, isSlidingLeft)) {
                    indicatorAdapter?.updateSelection(tempPos)
                }
            }
        }
    }

    /**
     * Collects the adapter's player views for the visible positions and tags each with its
     * position for getPlayerPosition. This getter also resets the playing state when none are
     * visible.
     */
    private val visibilityDkPlayerLogic: ArrayList<YiYuanPlayerView>
        get() {
            val playerManager = ArrayList<YiYuanPlayerView>()
            if (layoutManager != null) {
                val manager = layoutManager as LinearLayoutManager
                val firstPos = manager.findFirstVisibleItemPosition()
                val lastPos = manager.findLastVisibleItemPosition()
                val firstActive = bannerAdapter?.getPlayerViews()
                for (i in firstPos..lastPos) {
                    val player = firstActive?.get(i)
                    if (player != null) {
                        player.tag = i
                        playerManager.add(player)
                    }
                }
            }
            if (playerManager.isEmpty()) resetPlayingState(-1, true)
            return playerManager
        }

    /**
     * Called by the indicator adapter. It scrolls the banner to the tapped entry, updates the
     * selection and playingPosition, and reports the tab click even when the position is out of
     * range.
     */
    override fun onIndicatorClick(indicatorBean: GameInfoIndicatorBean) {
        try {
            //防止重复点击
            if (indicatorAdapter != null && indicatorBean.position == indicatorAdapter!!.selectedPosition) return

            if (indicatorBean.position in 0 until (bannerAdapter?.itemCount ?: 0)) {
                val viewHolder = findViewHolderForAdapterPosition(indicatorBean.position)
                val view = viewHolder?.itemView
                // A laid-out target is smooth-scrolled by a measured offset; otherwise the list
                // jumps to the position.
                if (bannerAdapter != null && view != null) {
                    scrollToIndicatorPosition(this, view, indicatorBean)
                } else {
                    scrollToBanner(indicatorBean)
                }
                indicatorAdapter?.updateSelection(indicatorBean.position)
                // 更新当前播放位置
                playingPosition = indicatorBean.position
            }
            GGSMD.reportPublicityMaterialsTabClick(cacheDataBean?.getGameId() ?: 0, cacheDataBean?.getGameName() ?: "", getReportTitle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the position tag set in visibilityDkPlayerLogic; an untagged player gives -1.
     */
    private fun getPlayerPosition(dkPlayerView: YiYuanPlayerView): Int {
        val rawTag = dkPlayerView.tag
        return if (rawTag is Int) rawTag else -1
    }

    /**
     * Reports each unreported visible item whose on-screen width is over half its full width.
     * Example: 300 of 500px gives 0.6, so it is reported. The title comes from the selected
     * indicator, not from item i.
     */
    private fun reportVisibleItems(view: RecyclerView) {
        try {
            if (view.layoutManager == null) return
            val manager = view.layoutManager as LinearLayoutManager
            val startPos = manager.findFirstVisibleItemPosition()
            val endPos = manager.findLastVisibleItemPosition()
            for (i in startPos..endPos) {
                if (reportedPositions.contains(i)) continue
                var viewType = bannerAdapter?.getItemViewType(i)
                val viewHolder = view.findViewHolderForAdapterPosition(i)
                val itemView = viewHolder?.itemView
                val rect = Rect()
                if (viewType != null && itemView != null && itemView.getGlobalVisibleRect(rect)) {
                    val expose = abs(rect.right - rect.left).toFloat() / itemView.width
                    if (expose > 0.5) {
                        GGSMD.reportPublicityMaterialsView(getReportTitle(), cacheDataBean?.getGameId() ?: 0, cacheDataBean?.getGameName() ?: "")
                        reportedPositions.add(i)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads only the last URL through Coil's loader. An empty list, or a result that is not a
     * BitmapDrawable, counts as landscape; only width < height, for example 720x1280, returns
     * false.
     */
    suspend fun isLandBanner(otherImgUrls: List<String>): Boolean {
        if (otherImgUrls.isEmpty()) return true

        val loader = context.imageLoader
        val imageRequest = ImageRequest.Builder(context)
            .data(otherImgUrls.last())
            .build()
        val result = loader.execute(imageRequest)

        val drawable = result.drawable as? BitmapDrawable
        // 竖图返回 false
        return !(drawable != null && drawable.intrinsicWidth < drawable.intrinsicHeight)
    }

    /**
     * Skipped while scrolling. For a view-type 2 item, the pause-and-resume pass is posted so it
     * runs after the current scroll call.
     */
    private fun postPlaybackCheck(bean: GameInfoIndicatorBean) {
        if (isScrolling) return
        if (bannerAdapter != null && bannerAdapter!!.getItemViewType(bean.position) == 2) {
            post { pauseUnseenPlayers() }
            playingPosition = bean.position
        }
    }

    /**
     * Pauses every active visible player, clearing the playing state each time, then resumes the
     * last visible one.
     */
    private fun pauseUnseenPlayers() {
        val dkPlayerViews = visibilityDkPlayerLogic
        for (player in dkPlayerViews) {
            if (player.isPlayerActive()) {
                player.pauseIfPlaying()
                resetPlayingState(-1, true)
            }
        }
        dkPlayerViews.lastOrNull()?.resumeIfPaused()
    }


    /**
     * rvScrollOffset comes from the caller's outer scroll. Example: a 600px player gives a 400
     * threshold, so an offset of 300 triggers checkPlayer and 450 does not.
     */
    fun checkPlayersAbove(rvScrollOffset: Int) {
        val dkPlayerViews = visibilityDkPlayerLogic
        for (dkPlayerView in dkPlayerViews) {
            // Integer division runs first: 601 / 3 * 2 = 400.
            if (rvScrollOffset < dkPlayerView.measuredHeight / 3 * 2) {
                checkPlayer(dkPlayerView)
            }
        }
    }

    /**
     * The forceScroll, resume-reset, active-skip and pause branches all return after the first
     * visible player; only the checkPlayer path moves on to the next player. The thresholds use
     * the same two-thirds height as checkPlayersAbove.
     */
    fun updatePlayback(shouldResume: Int = 0, shouldPause: Int = 0, forceScroll: Boolean = false) {
        val dkPlayerViews = visibilityDkPlayerLogic
        if (forceScroll) resetPlayingState(-1, true)
        for (dkPlayerView in dkPlayerViews) {
            val isActive = dkPlayerView.isPlayerActive()
            if (forceScroll) {
                if (isActive) dkPlayerView.pauseIfPlaying()
                return
            }
            val h = dkPlayerView.measuredHeight / 3 * 2
            // 偏移量大于View高度的2/3且未在播放时，重置播放状态
            if (shouldResume > h && !isActive) {
                resetPlayingState(-1, true)
                return
            }
            if (shouldResume < h && isActive) return
            if (h < shouldPause) {
                dkPlayerView.pauseIfPlaying()
                return
            }
            checkPlayer(dkPlayerView)
        }
    }

    /**
     * A matching position or force clears both playingPosition and isAutoPlaying; other calls
     * leave them unchanged.
     */
    fun resetPlayingState(targetPosition: Int, force: Boolean) {
        if (playingPosition == targetPosition || force) {
            playingPosition = -1
            isAutoPlaying = false
        }
    }

    /**
     * 判断View的前沿是否已越过屏幕中线
     */
    private fun isViewMostlyVisible(view: View, slideLeft: Boolean): Boolean {
        // Example: on a 1080px screen, a rightward scroll accepts a view starting at x=500 (500 <
        // 540). Leftward, a 400px view at x=100 leaves 1080 - 100 - 400 = 580 to its right, which
        // is not less than 540, so it fails.
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val spaceLeft: Int = if (slideLeft) {
            DimensionUtils.getScreenWidth(context) - location[0] - view.width
        } else {
            location[0]
        }
        val minSpace = DimensionUtils.getScreenWidth(context) / 2
        return spaceLeft < minSpace
    }

}
