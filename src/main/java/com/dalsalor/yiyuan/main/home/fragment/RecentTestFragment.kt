/*
 * Shows a paged game list in a RecyclerView with sticky headers and a load-state footer, fed by
 * the view model's paging flow, and reports item clicks and exposures to analytics. The
 * classify-entry argument picks one of two tracking modes for every report. Exposure reporting
 * runs when scrolling stops and one second after each resume; it finds the visible positions,
 * skips ones already reported and remembers the rest in exposedItems. onCreateView must run before
 * onViewCreated, because the lateinit binding is only set there.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.FragmentRecentTestBinding
import com.dalsalor.yiyuan.main.category.widget.StickHeaderItemDecoration
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.adapter.NewGameTopicFooterAdapter
import com.dalsalor.yiyuan.main.home.adapter.RecentTestAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.RecentTestVM
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RecentTestFragment : BTBaseFragment() {

    /**
     * Starts true and is false only between onViewCreated and onDestroyView; resumeLayout checks
     * it because viewLifecycleOwner throws when there is no view.
     */
    private var viewDestroyed = true
    /**
     * Set in onResume and cleared in onPause; reportExposedItems returns early while it is false,
     * so a delayed report that fires after a pause sends nothing.
     */
    private var resumed = false

    private val viewModel: RecentTestVM by viewModels()
    private lateinit var adapter: RecentTestAdapter

    /**
     * 标记是否是从分类进入
     */
    private var classifyEnter = false

    /**
     * 记录已经曝光过的位置
     */
    private val exposedItems by lazy { ArraySet<Int>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            classifyEnter = getBoolean(KEY_CL_ENTER)
        }
        viewDestroyed = false
        // Hides the list while the empty view is shown and restores it otherwise.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) {
            applyEmptyState(it)
        }
        // The adapter gets track data built with an empty name, while each click builds its own
        // before opening the game page.
        val trackData = buildTrackData("")
        adapter = RecentTestAdapter(trackData) { gameBean ->
            reportItemClick(gameBean)
            GameInfoActivity.jumpSimple(view.context, gameBean.gameId, buildTrackData(gameBean.secondName))
        }
        // withLoadStateFooter wraps the adapter with the footer after the games, so RecyclerView
        // positions of games match adapter positions.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(NewGameTopicFooterAdapter())
        binding.recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))
        // Each page update schedules a wait for the next layout one second later.
        adapter.addOnPagesUpdatedListener {
            // 延迟1s后重新布局
            TaskUtils.postDelayed2({
                resumeLayout()
            }, 1000L)
        }
        binding.customRefreshView.setHeaderText(arguments?.getString(KEY_TIELE_DESC))
        binding.customRefreshView.setOnRefreshListener {
            binding.customRefreshView.finishRefresh(1000)
            // Clearing before refresh lets reloaded items count as new exposures.
            exposedItems.clear()
            adapter.refresh()
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recentTestPagingData().collect {
                adapter.submitData(it)
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once the list settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposedItems()
                }
            }
        })


        // Sets the empty view to the same visibility that applyEmptyState gives it.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) {
            binding.emptyView.isVisible = it
        }
    }

    private fun applyEmptyState(show: Boolean) {
        if (show) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun resumeLayout(){
        if (!viewDestroyed) {
            // launchWhenResumed suspends until the view lifecycle is at least RESUMED, then waits
            // for the next layout pass.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                binding.recyclerView.awaitLayout()
            }
        }
    }

    private lateinit var binding: FragmentRecentTestBinding

    companion object {
        private const val KEY_TIELE_DESC = "key_title_desc"
        private const val KEY_CL_ENTER = "key_classify_enter"

        /**
         * Both arguments are optional; a null title is stored as is and passed to the refresh
         * header.
         */
        fun newInstance(titleDes: String? = null, classifyEnter: Boolean = false) =
            RecentTestFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TIELE_DESC, titleDes)
                    putBoolean(KEY_CL_ENTER, classifyEnter)
                }
            }
    }

    /**
     * The classify path uses fixed tab and item names; the home path takes the tab title and id
     * from the current track template, or empty strings when there is none.
     */
    private fun buildTrackData(secondName: String): TrackData {
        return if (classifyEnter) {
            TrackData
                .create()
                .withDefaults()
                .withTabTitle("新游")
                .withTabId("")
                .withName("开测")
                .withId("")
        } else {
            TrackData.create("首页", "开测表")
                .withTabTitle(TrackStackHelper.getCurrentTrackTemplate()?.name ?: "")
                .withName("新游列表卡片")
                .withTabId(TrackStackHelper.getCurrentTrackTemplate()?.id ?: "")
        }
    }

    /**
     * The first branch uses the classify click tracker; the other sends a home card click with
     * fixed card values.
     */
    private fun reportItemClick(gameBean: CategoryGameBean) {
        if (classifyEnter) {
            GGSMD.trackClassifyGameClickSimple(gameBean.gameName, gameBean.gameId, 3)
        } else {
            GGSMD.reportHomeCardClick(
                23, 0, "首页开测", "", "",
                2, gameBean.gameId.toString(), gameBean.gameName, 2
            )
        }
    }

    /**
     * Classify entry reports through TrackHelper against the root view; home entry reports a home
     * card list exposure.
     */
    private fun reportItemExposure(gameBean: CategoryGameBean) {
        if (classifyEnter) {
            val td = buildTrackData(gameBean.secondName)
            TrackHelper.trackExposure(
                binding.root,
                td,
                null,
                gameBean.gameId,
                gameBean.gameName,
                gameBean.gameOs
            )
        } else {
            GGSMD.reportHomeCardListGameExposure(
                23, "首页开测", 0, gameBean.gameId,
                gameBean.gameName
            )
        }
    }

    /**
     * 挂起直到View完成一次布局。
     */
    private suspend fun View.awaitLayout() {
        // If the view is laid out with no pending layout request it resumes at once; otherwise a
        // listener removes itself before resuming, so it fires only once.
        suspendCancellableCoroutine<Unit> { continuation ->
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        continuation.resume(Unit)
                    }
                })
            } else {
                continuation.resume(Unit)
            }
        }

    }

    /**
     * Does nothing for classify entry or while paused, and catches any exception so a failed
     * report never breaks scrolling.
     */
    private fun reportExposedItems() {
        try {
            if (classifyEnter) {
                return
            }
            if (!resumed) {
                return
            }
            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                ?: return
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            var lastPos = layoutManager.findLastVisibleItemPosition()
            // Unless the last visible position is the final item, it is dropped; for example, with
            // positions 3 to 8 visible and 20 items, positions 3 to 7 are checked.
            if (lastPos != adapter.itemCount - 1) {
                lastPos -= 1
            }
            // A single visible non-final row leaves lastPos below firstPos, so nothing is
            // reported.
            if (lastPos < firstPos) return
            if (this::adapter.isInitialized) {
                var firstVisible = false
                // Positions before the first unreported one are skipped, and from there on all are
                // kept; for example, range 2 to 6 with 2 and 3 already reported gives 4, 5 and 6.
                val pendingExp = firstPos.rangeTo(lastPos).mapNotNull {
                    if (firstVisible) {
                        // 已经找到了，剩下全部上报
                        return@mapNotNull it
                    } else {
                        if (!exposedItems.contains(it)) {
                            // 没有上报过则进行上报，并标记为已经找到了
                            firstVisible = true
                            return@mapNotNull it
                        } else {
                            return@mapNotNull null
                        }
                    }
                }

                exposedItems.addAll(pendingExp)

                pendingExp.mapNotNull {
                    // peek reads loaded items without causing page loads, and items that are not
                    // CategoryGameBean are dropped.
                    adapter.peek(it) as? CategoryGameBean
                }.forEach {
                    reportItemExposure(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onResume() {
        // Set before the delayed report so that report is not ignored.
        resumed = true
        super.onResume()
        // 重置曝光
        exposedItems.clear()
        // 延迟1s后上报曝光
        TaskUtils.postDelayed2({
            reportExposedItems()
        }, 1000)
    }
    override fun onPause() {
        // Cleared so scroll and delayed reports stop while the fragment is not resumed.
        resumed = false
        super.onPause()
    }
    override fun onDestroyView() {
        viewDestroyed = true
        super.onDestroyView()
    }

}
