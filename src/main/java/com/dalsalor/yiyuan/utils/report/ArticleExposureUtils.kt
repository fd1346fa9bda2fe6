/*
 * Turns the positions visible in a RecyclerView with a LinearLayoutManager into exposure reports
 * for articles and circles. exposureArticle is called repeatedly. It adds up per-position dwell
 * time in exposureTimes, records newly seen positions in exposedArticlePositions, calls the
 * listener for them and queues them in pendingArticlePositions. reportExposures drains that queue
 * as type 0 and sends articles whose dwell exceeds 2000 ms as type 1. exposePendingArticles sends
 * every visible article as type 1 at once. Both type-1 paths share reportedArticleIds, so an
 * articleId is sent once until exposureArticle sees it leave the screen and removes it.
 */
package com.dalsalor.yiyuan.utils.report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.main.community.adapter.ArticleItemAdapter
import com.dalsalor.yiyuan.main.community.adapter.CircleItemAdapter
import com.dalsalor.yiyuan.main.community.fragment.ArticleItemFragment
import com.dalsalor.yiyuan.main.community.viewmodel.ArticleVM
import kotlinx.coroutines.launch

/**
 * 文章曝光统计工具类
 *
 * 功能说明：
 * 1. 管理文章列表和圈子列表的曝光统计逻辑
 * 2. 记录曝光位置和时长，避免重复上报
 * 3. 支持首次曝光和停留曝光两种上报
 */
class ArticleExposureUtils {
    // 已被曝光的文章 position 记录
    private val exposedArticlePositions = mutableListOf<Int>()
    // 记录所有可见的文章 position 在 RecyclerView 中曝光时长
    private val exposureTimes = hashMapOf<Int, Pair<Long, Long>>()
    // 被记录为用户首次划到，但是还未上报数据的文章 position
    private val pendingArticlePositions = HashSet<Int>()
    // 已被上报数据的文章 articleId 记录
    private val reportedArticleIds = hashSetOf<Int>()
    // 已被曝光的圈子 position 记录
    private val exposedCirclePositions = mutableListOf<Int>()

    // 是否第一个可见
    fun isFirstItemVisible(rv: RecyclerView): Boolean {
        // False for a missing adapter, zero items or a layout manager that is not linear;
        // otherwise true only when position 0 is the first visible one.
        val itemCount = rv.adapter?.itemCount ?: return false
        if (itemCount == 0) return false
        return (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0
    }

    // 获取当前可见 item 的 position 列表
    fun getVisiblePositions(rv: RecyclerView): List<Int>? {
        val itemCount = rv.adapter?.itemCount ?: return null
        if (itemCount == 0) return null
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return null
        // The first and last visible lookups give NO_POSITION (-1) when nothing is laid out, and
        // the filter drops it; for example, first 3 and last 6 give [3, 4, 5, 6].
        return (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()).filter { it >= 0 }
    }

    /**
     * 上报当前可见的文章（按 articleId 去重），并移除其停留时长记录
     */
    fun exposePendingArticles(
        rv: RecyclerView,
        vm: ArticleVM,
        articleAdapter: ArticleItemAdapter?,
        collision: Int
    ) {
        val adapter = articleAdapter ?: return
        val exposedArticles =
            getVisiblePositions(rv)?.filter {
                // Visible positions past the end of adapter.data, or holding items that are not
                // ArticleInfoBean, are skipped.
                adapter.data.size > it && adapter.data[it] is ArticleInfoBean
            }?.map {
                // Dropping the timer keeps reportExposures from also sending this position as a
                // dwell exposure; exposureArticle restarts it at zero the next time the position
                // is visible.
                exposureTimes.remove(it)
                adapter.data[it] as ArticleInfoBean
            } ?: return
        if (exposedArticles.isNotEmpty()) {
            // The id set is shared with reportExposures, so an article sent here is filtered out
            // there until it scrolls off screen.
            val needExposedArticle = exposedArticles.filter { !reportedArticleIds.contains(it.articleId) }
            needExposedArticle.forEach {
                reportedArticleIds.add(it.articleId)
            }
            // This is the same type 1 that reportExposures uses for dwell reports; if every
            // article was already reported, the call still happens with an empty list.
            vm.exposeArticles(needExposedArticle,1,collision)
        }
    }

    /**
     * 圈子推荐流曝光
     * @param data 圈子数据列表
     */
    fun exposureCircle(
        rv: RecyclerView,
        data: List<CommunityCircleInfo>,
        circleInfoAdapter: CircleItemAdapter?,
        gioListener: ArticleItemFragment.ArticleClickListener,
    ) {
        if (data.isEmpty()) return
        val adapter = circleInfoAdapter ?: return
        // 已曝光过的 position
        val currentViewPositionRecord = exposedCirclePositions

        // 如果当前已记录的曝光 position 与现在可见区域完全一致，直接返回
        if (currentViewPositionRecord.isNotEmpty() && getVisiblePositions(rv)
                ?.let { it.containsAll(currentViewPositionRecord) && currentViewPositionRecord.containsAll(it) } == true
        ) {
            // When the record already equals the visible set, nothing is added or pruned.
            return
        }

        // currentViewPositionRecord 是曝光过的 position，可见范围 - 曝光范围 就是当前需要曝光的 position
        val newVisiblePositions =
            filterNewVisiblePositions(rv, ArrayList(currentViewPositionRecord)) ?: return
        // 将新的 position 记录到 exposedPositions 里
        exposedCirclePositions.addAll(newVisiblePositions)
        // 遍历 exposedPositions 将已滚出屏幕被回收的 position 从中移出
        exposedCirclePositions.removeAll {
            // If getVisiblePositions returns null, the condition is true for every entry and the
            // whole record is cleared.
            getVisiblePositions(rv)?.contains(it) != true
        }
        //gio 上报
        newVisiblePositions.forEach { position ->
            if (position >= adapter.data.size) return
            // The plain return in the size check above leaves exposureCircle itself, so positions
            // after the first out-of-range one get no callback.
            val communityCircleInfo = adapter.data[position]
            if (communityCircleInfo is CommunityCircleInfo) {
                gioListener.onCircleClick(communityCircleInfo)
            }
        }
    }

    /**
     * For example, visible [2, 3, 4, 5] with record [2, 3] gives [4, 5]; null when there is no
     * adapter, no items or no linear layout manager.
     */
    private fun filterNewVisiblePositions(rv: RecyclerView, currentViewPositionRecord: List<Int>): List<Int>? {
        return getVisiblePositions(rv)?.filter { !currentViewPositionRecord.contains(it) }
    }

    /**
     * 文章流曝光统计核心方法
     *
     * @param data 文章数据列表
     * @param isFirstInGame 为 true 时先清空已记录的曝光数据
     */
    fun exposureArticle(
        lifecycle: Lifecycle,
        rv: RecyclerView,
        data: List<ArticleInfoBean>,
        articleItemAdapter: ArticleItemAdapter?,
        isFirstInGame: Boolean,
        gioListener: ArticleItemFragment.ArticleClickListener,
    ) {
        if (data.isEmpty()) return
        val adapter = articleItemAdapter ?: return

        // 首次进入时清理数据
        if (isFirstInGame) {
            // reportedArticleIds is not cleared here, so ids sent before still count as reported.
            exposedArticlePositions.clear()
            pendingArticlePositions.clear()
            exposureTimes.clear()
        }

        try {
            // 1: 统计每一个可见 position 的停留时间
            getVisiblePositions(rv)?.forEach { position ->
                val durationPair = exposureTimes[position]
                // 已经被记录过的累加停留时长，不然从当前时间开始记录
                if (durationPair != null) {
                    // first 为累计停留时长，second 为上次记录时间
                    val updateDuration =
                        durationPair.first + (System.currentTimeMillis() - durationPair.second)
                    // For example, (1500, t0) seen again at t0 + 800 becomes (2300, now), which
                    // passes the 2000 ms threshold in reportExposures; time is only added between
                    // calls while the position stays visible.
                    exposureTimes[position] = updateDuration to System.currentTimeMillis()
                } else {
                    // 未记录过：累计时长为 0，记录当前时间
                    exposureTimes[position] = 0L to System.currentTimeMillis()
                }
            }
            // 2: 已不可见的 position 重置停留时间，并移除对应文章的上报记录
            val exposureTimesCopy = exposureTimes.filterNot { entry ->
                getVisiblePositions(rv)?.contains(entry.key) == true
            }
            // Off-screen positions stay in the map but restart at zero on every call, so they
            // cannot reach the dwell threshold until they are visible again; removing their id
            // lets the article be reported again later.
            exposureTimesCopy.forEach { (position, durationPair) ->
                // 滚出屏幕，重新记录时间
                exposureTimes[position] = 0L to System.currentTimeMillis()
                // NO_POSITION is excluded so that a -1 key never indexes adapter.data.
                if (position < adapter.data.size && position != RecyclerView.NO_POSITION) {
                    (adapter.data[position] as? ArticleInfoBean)?.articleId?.let { id ->
                        reportedArticleIds.remove(id)
                    }
                }
            }


            // 已曝光过的 position
            val currentViewPositionRecord = exposedArticlePositions

            // 如果当前已记录的曝光 position 与现在可见区域完全一致，直接返回
            if (currentViewPositionRecord.isNotEmpty() && getVisiblePositions(rv)
                    ?.let { it.containsAll(currentViewPositionRecord) && currentViewPositionRecord.containsAll(it) } == true
            ) {
                // If the recorded positions match the visible ones exactly, nothing new is added,
                // and exposedArticlePositions is not pruned either.
                return
            }

            // currentViewPositionRecord 是曝光过的 position，可见范围 - 曝光范围 就是当前需要曝光的 position
            val newVisiblePositions =
                filterNewVisiblePositions(rv, ArrayList(currentViewPositionRecord)) ?: return
            // 将新的 position 记录到 exposedPositions 里
            exposedArticlePositions.addAll(newVisiblePositions)
            // 遍历 exposedPositions 将已滚出屏幕被回收的 position 从中移出
            exposedArticlePositions.removeAll {
                // After the add and this prune, the record holds exactly the currently visible
                // positions.
                getVisiblePositions(rv)?.contains(it) != true
            }
            // 用户第一次划到能看到的item曝光
            lifecycle.coroutineScope.launch {
                // The loop runs in lifecycle.coroutineScope and is cancelled with that lifecycle;
                // return@launch ends the whole loop at the first out-of-range position, not just
                // that item.
                newVisiblePositions.forEach { position ->
                    if (position >= adapter.data.size || position == RecyclerView.NO_POSITION) return@launch
                    val articleInfo = adapter.data[position]
                    if (articleInfo is ArticleInfoBean) {
                        // gio 上报
                        gioListener.onArticleClick(articleInfo)
                        // Queued positions are sent as type 0 by the next reportExposures call.
                        pendingArticlePositions.add(position)
                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * 文章曝光上报
     *
     * 该方法负责提交两类文章曝光数据
     * 1. 用户第一次曝光到文章
     *    文章第一次可见时会被记录到 pendingArticlePositions 缓存，这里以类型 0 上报后清空缓存
     * 2. 用户停留曝光到文章
     *    停留时长超过 2s 的文章重置计时，按 articleId 去重后以类型 1 上报
     */
    fun reportExposures(
        vm: ArticleVM,
        articleItemAdapter: ArticleItemAdapter?,
        collision: Int
    ) {
        val adapter = articleItemAdapter ?: return
        try {
            // Positions are looked up against the adapter at report time, so a position whose data
            // changed since it was queued sends whatever article is there now.
            if (pendingArticlePositions.isNotEmpty()) {
                val pendingArticles =
                    pendingArticlePositions.filter {
                        adapter.data.size > it && adapter.data[it] is ArticleInfoBean
                    }.map { adapter.data[it] as ArticleInfoBean }
                if (pendingArticles.isNotEmpty()) {
                    // 提交第一次曝光到文章
                    vm.exposeArticles(pendingArticles,0,collision)
                }
                // The queue is cleared even when no entry matched, so stale positions are not
                // kept.
                pendingArticlePositions.clear()
            }
            if (exposureTimes.isNotEmpty()) {
                // 排除已不在数据范围内的 position，只保留停留时长超过 2s 的文章
                val needReportExposureTime = exposureTimes.filter { (position, durationPair) ->
                    adapter.data.size > position && adapter.data[position] is ArticleInfoBean && durationPair.first > 2 * 1000
                }
                // Each selected entry is reset, for example (2300, t) to (0, now), so one stretch
                // of dwell is counted once; exactly 2000 ms does not qualify, because the
                // comparison is strict.
                val articleList = needReportExposureTime.entries.map { pair ->
                    // 重置 exposureTimes 计时
                    exposureTimes[pair.key] = 0L to System.currentTimeMillis()
                    adapter.data[pair.key] as ArticleInfoBean
                }
                if (articleList.isNotEmpty()) {
                    // Articles already sent by exposePendingArticles or an earlier dwell report
                    // are skipped until exposureArticle removes their id.
                    val needReportList = articleList.filter { !reportedArticleIds.contains(it.articleId) }
                    // 提交用户停留时长曝光到文章
                    needReportList.forEach {
                        reportedArticleIds.add(it.articleId)
                    }
                    vm.exposeArticles(needReportList,1,collision)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
