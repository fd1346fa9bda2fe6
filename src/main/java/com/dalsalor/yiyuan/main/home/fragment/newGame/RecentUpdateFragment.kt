/*
 * Shows a refreshable list of recently updated games grouped under time headers, and auto-plays
 * the inline video of the item that sits in the screen's play area. Topic data from NewGameTopicVM
 * is flattened into the items list that RecentUpdateAdapter shares, and each successful load posts
 * a delayed visibility check. updatePlayback is the hub: the delayed check, scroll settling and
 * onPause all call it. It walks positions through updateItemPlayback, which claims playback by
 * setting playingPosition and playerPausedByScroll. After each non-pausing pass, visible game
 * cards are reported as exposures.
 */
package com.dalsalor.yiyuan.main.home.fragment.newGame

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.FragmentRecentUpdateBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.home.adapter.RecentUpdateAdapter
import com.dalsalor.yiyuan.main.home.adapter.viewholder.RecentGamesViewHolder
import com.dalsalor.yiyuan.main.home.viewmodel.NewGameTopicVM
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.TaskUtils

/**
 * 最近更新列表
 */
class RecentUpdateFragment : BTBaseFragment() {

    private val viewModel: NewGameTopicVM by viewModels()

    /**
     * Flattened list of NewGameTimeBean headers and topic data items. The adapter holds this same
     * list, so it is rebuilt in place and then followed by notifyDataSetChanged.
     */
    private val items: ArrayList<Any> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var adapter: RecentUpdateAdapter? = null
    private var binding: FragmentRecentUpdateBinding? = null

    /**
     * Main-thread handler used only to post and cancel visibilityCheck.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Forward-scanning playback pass, posted 200 ms after data arrives or the fragment resumes.
     */
    private val visibilityCheck = Runnable {
        updatePlayback(false, false)
    }

    /**
     * Layout position of the item that last claimed playback; -1 means none.
     */
    private var playingPosition = -1
    /**
     * Set true by updateItemPlayback when an item claims playback; the scan loops in
     * updatePlayback stop as soon as it turns true.
     */
    private var playerPausedByScroll = false
    /**
     * True between onPause and the next onResume. It blocks pull-to-refresh reloads and lets
     * onResume tell a return apart from the first start.
     */
    private var paused = false

    /**
     * Direction of the last onScrolled delta (dy > 0), passed to isViewInTriggerZone to choose
     * which edge test applies.
     */
    private var scrollingDown = false
    private var scrollOffset = 0

    /**
     * With pausing=true it pauses every visible player and clears the claim. Otherwise the middle
     * visible item gets the first chance to play, and then visible positions are scanned until one
     * claims playback, from last to first when reverse is true. Every other item is then paused.
     * Example: with visible range 4..9, if position 6 is playable and in the play area it claims
     * at the mid step, so both loops are skipped.
     */
    private fun updatePlayback(pausing: Boolean, reverse: Boolean) {
        val rvLastUpdated = binding?.rvLastUpdated
        if (rvLastUpdated != null && adapter != null) {
            val totalItemCount = adapter!!.itemCount
            // The current player is handled first so that a pause request reaches it even after it
            // has scrolled away.
            if (playingPosition in 0 until totalItemCount) {
                updateItemPlayback(playingPosition, pausing)
            }

            val visibleRange = getVisibleRange(rvLastUpdated)
            // The range is dropped when its positions reach past itemCount, e.g. while the adapter
            // is changing.
            val filteredRange = visibleRange?.takeIf { range ->
                totalItemCount > 0 && range.first < totalItemCount && range.second < totalItemCount
            }

            if (filteredRange != null) {
                if (!pausing) {
                    // Cleared so that this pass can detect a fresh claim.
                    playerPausedByScroll = false
                    val midIndex = findMidIndex(filteredRange.first, filteredRange.second)

                    if (!playerPausedByScroll) {
                        updateItemPlayback(midIndex, false)
                    }

                    // 可见范围只有一项时直接结束
                    if (filteredRange.second <= filteredRange.first) {
                        // This return also skips the pause-all loop and the exposure report below.
                        return
                    }
                    if (!playerPausedByScroll && reverse) {
                        if (filteredRange.first <= filteredRange.second) {
                            for (position in filteredRange.second downTo filteredRange.first) {
                                if (!playerPausedByScroll) {
                                    updateItemPlayback(position, false)
                                } else {
                                    break
                                }
                            }
                        }
                    } else if (!playerPausedByScroll) {
                        if (filteredRange.first <= filteredRange.second) {
                            for (position in filteredRange.first..filteredRange.second) {
                                if (!playerPausedByScroll) {
                                    updateItemPlayback(position, false)
                                } else {
                                    break
                                }
                            }
                        }
                    }
                } else {
                    // When pausing, playingPosition always matches itself, so this clears both the
                    // claim and the flag.
                    resetPlayingPosition(playingPosition)
                }
            }

            // Pauses players at every position except the claimed one; while pausing, the claimed
            // one is included too. Positions where findViewHolderForLayoutPosition yields no
            // RecentGamesViewHolder are skipped by updateItemPlayback.
            for (i in 0 until totalItemCount) {
                if (i != playingPosition || pausing) { // 不对正在播放的视频调用pause
                    updateItemPlayback(i, true)
                }
            }
        }
        if (!pausing) {
            reportExposure()
        }
    }

    /**
     * Despite the name, it returns true when the view has left the play area. With upSlideAction,
     * that means its bottom is within the top third of the screen; otherwise its top is at or
     * below three quarters. Example: a 1920 px screen gives limits 640 and 1920/4*3 = 1440.
     */
    private fun isViewInTriggerZone(itemView: View, upSlideAction: Boolean): Boolean {
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val itemTopY = location[1]
        val itemBottomY = itemTopY + itemView.height
        val screenHeight: Int = DimensionUtils.getScreenHeight(context)
        val middleZoneThreshold = screenHeight / 3

        return if (upSlideAction) {
            // 向上滑动时，view的bottom小于等于屏高的1/3即视为离开播放区域
            itemBottomY <= middleZoneThreshold
        } else {
            // 向下滑动时，view的top大于等于屏高的3/4即视为离开播放区域
            itemTopY >= screenHeight / 4 * 3
        }
    }

    /**
     * Reports each visible RecentGamesViewHolder that has a game bound, using fixed card-list
     * values. A range reaching past itemCount aborts the whole report.
     */
    private fun reportExposure() {
        val rvLastUpdated = binding?.rvLastUpdated ?: return
        val adapter = adapter ?: return
        val visibleRange = getVisibleRange(rvLastUpdated)?.takeIf { range ->
            adapter.itemCount > 0 && range.first < adapter.itemCount && range.second < adapter.itemCount
        } ?: return

        for (i in visibleRange.first..visibleRange.second) {
            val holder = rvLastUpdated.findViewHolderForLayoutPosition(i)
            if (holder is RecentGamesViewHolder) {
                val gameBean = holder.game
                if (gameBean != null) {
                    GGSMD.reportHomeCardListGameExposure(
                        23,
                        "新游列表卡片",
                        0,
                        gameBean.gameId,
                        gameBean.gameName)
                }
            }
        }
    }

    /**
     * Clears state only when the given position holds the claim, so pausing other items leaves the
     * claim intact.
     */
    private fun resetPlayingPosition(position: Int) {
        if (playingPosition == position) {
            playingPosition = -1
            playerPausedByScroll = false
        }
    }

    /**
     * Returns start + (end - start) / 2, stepping one forward when the holder found there is not a
     * game card, such as a time header. Example: range 4..9 gives 6, or 7 if 6 is a header. A
     * single-position range returns 0.
     */
    private fun findMidIndex(startIndex: Int, endIndex: Int): Int {
        var midIndex = 0
        if (endIndex > startIndex) {
            val totalItems = endIndex - startIndex
            midIndex = startIndex + totalItems / 2

            // 中间项不是RecentGamesViewHolder时取下一项
            val holder = binding?.rvLastUpdated?.findViewHolderForLayoutPosition(midIndex)
            if (holder != null && holder !is RecentGamesViewHolder) {
                val nextMidIndex = midIndex + 1
                // The step is kept only if it stays inside the visible range.
                if (nextMidIndex in startIndex..endIndex) {
                    midIndex = nextMidIndex
                }
            }
        }
        return midIndex
    }

    private fun configureRefreshLayout(binding: FragmentRecentUpdateBinding) {
        // Only pull-to-refresh is enabled; load-more and overscroll behaviour are all switched
        // off.
        binding.customRefreshView.setDragRate(0.5f)
        binding.customRefreshView.setReboundDuration(300)
        binding.customRefreshView.setEnableRefresh(true)
        binding.customRefreshView.setEnableLoadMore(false)
        binding.customRefreshView.setEnableAutoLoadMore(false)
        binding.customRefreshView.setEnableOverScrollBounce(false)
        binding.customRefreshView.setEnableOverScrollDrag(false)
        binding.customRefreshView.setEnableLoadMoreWhenContentNotFull(false)
        binding.customRefreshView.setEnableFooterFollowWhenNoMoreData(false)
        // requireArguments throws if the fragment was not created with arguments, as newInstance
        // does.
        val tabDesc = requireArguments().getString("tabDesc", "")
        binding.customRefreshView.setHeaderText(tabDesc)
        binding.customRefreshView.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(1000)
            if (!paused) {
                viewModel.loadNewGameTopic()
            }
        }
    }

    companion object {
        /**
         * Only tabDesc is read back in this class.
         */
        fun newInstance(tagId: Int, name: String, tabDesc: String): RecentUpdateFragment {
            val args = Bundle()
            args.putInt("tagId", tagId)
            args.putString("tagName", name)
            args.putString("tabDesc", tabDesc)
            val fragment = RecentUpdateFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRecentUpdateBinding.inflate(inflater, container, false)
        this.binding = binding
        setupRecyclerView(binding)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Cancels a pending check so that it cannot restart playback after the pause pass.
        handler.removeCallbacks(visibilityCheck)
        updatePlayback(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, because the initial check is posted by the topic observer once
        // data arrives.
        if (paused) {
            paused = false
            handler.postDelayed(visibilityCheck, 200)
        }
    }

    /**
     * Acts only on a RecentGamesViewHolder that has a player view. With pause=true, a visible
     * player is paused and keeps its claim. Otherwise, a visible player outside the leaving zone
     * resumes unless mobile-network restricted, and claims playback even when the resume is
     * skipped. Anything else is paused and loses any claim.
     */
    private fun updateItemPlayback(position: Int, pause: Boolean) {
        val layoutManager = binding?.rvLastUpdated
        val holder = layoutManager?.findViewHolderForLayoutPosition(position)
        if (holder is RecentGamesViewHolder) {
            val playerView: YiYuanPlayerView? = holder.playerView
            if (playerView == null) return
            if (playerView.getVisibility() == View.VISIBLE && pause) {
                playerView.pauseIfPlaying()
            } else if (playerView.getVisibility() == View.VISIBLE && !isViewInTriggerZone(
                    playerView as View, scrollingDown)) {
                if (!playerView.isMobileNetworkRestricted()) {
                    playerView.resumeIfPaused()
                }
                playingPosition = position
                playerPausedByScroll = true
            } else {
                playerView.pauseIfPlaying()
                resetPlayingPosition(position)
            }
        }
    }

    private fun setupRecyclerView(binding: FragmentRecentUpdateBinding) {
        configureRefreshLayout(binding)
        this.recyclerView = binding.rvLastUpdated
        val context = requireContext()
        // The adapter shares items, so the observer's in-place rebuild is what it renders.
        this.adapter = RecentUpdateAdapter(context, items)
        binding.rvLastUpdated.layoutManager = LinearLayoutManager(this.context)
        binding.rvLastUpdated.addItemDecoration(StickHeaderItemDecoration(adapter!!))
        binding.rvLastUpdated.adapter = adapter
        // Bound to the view lifecycle, so observation ends when the view is destroyed even if the
        // fragment lives on.
        viewModel.newGameTopicData.observe(viewLifecycleOwner, createTopicObserver())

        viewModel.loadNewGameTopic() // 触发首次数据加载
        addScrollListener(binding)
    }

    /**
     * On success, it rebuilds items as one NewGameTimeBean header per topic followed by that
     * topic's data items. showSpace marks a header whose isTop differs from the previous topic's,
     * so isTop values 1,1,0 give false,false,true. On failure, items are left as they were.
     */
    private fun createTopicObserver(): Observer<BaseDataModel<ArrayList<NewGameTopicBean>>> {
        return Observer<BaseDataModel<ArrayList<NewGameTopicBean>>> { model ->
            val data = model.data
            if (model.isSuccess && data != null) {
                items.clear()
                var topState = -1
                for (topicBean in data) {
                    val showSpace = topState != -1 && topState != topicBean.isTop
                    items.add(
                        NewGameTimeBean(
                            topicBean.upTimeStr,
                            topicBean.isTop,
                            showSpace
                        )
                    )
                    topState = topicBean.isTop

                    for (dataBean in topicBean.dataList) {
                        items.add(dataBean)
                    }
                }

                // Cache size matches the item count, so off-screen item views stay in the view
                // cache up to that count before going to the recycled pool.
                binding?.rvLastUpdated?.setItemViewCacheSize(items.size)
                adapter?.notifyDataSetChanged()
                handler.postDelayed(visibilityCheck, 200)
            }

            // 检查items是否为空，为空则显示空数据视图
            if (items.isEmpty()) {
                // The empty-state toggle runs after every result, success or not, and follows
                // whatever items now holds.
                TaskUtils.instance.post2 {
                    binding?.recentGameEmpty?.visibility = View.VISIBLE
                    binding?.rvLastUpdated?.visibility = View.GONE
                }
            } else {
                TaskUtils.instance.post2 {
                    binding?.recentGameEmpty?.visibility = View.GONE
                    binding?.rvLastUpdated?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getVisibleRange(recyclerView: RecyclerView): Pair<Int, Int>? {
        // Returns null when the layout manager is not linear or either edge is NO_POSITION, as for
        // an empty list.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // 确保返回有效的可见范围
        return if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            Pair(firstVisible, lastVisible)
        } else {
            null
        }
    }

    private fun addScrollListener(binding: FragmentRecentUpdateBinding) {
        binding.rvLastUpdated.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Settling triggers a reverse scan, so after the middle item the lowest
                    // visible playable item is tried first.
                    updatePlayback(false, true)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A zero dy also counts as not down.
                scrollingDown = dy > 0  // 判断是否向上滑动
                // Running sum of vertical deltas since the listener was added.
                scrollOffset += dy  // 上下滑动总距离
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

}
