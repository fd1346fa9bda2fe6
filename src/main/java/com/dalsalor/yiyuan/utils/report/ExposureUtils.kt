/*
 * Turns category game lists into ExposureReportBean entries and reports exposure events for them
 * through GGSMD. The reporting paths (reportVisibleItems for what is on screen, reportMapped for
 * chosen indices) only act on beans whose isNeedToReport is true. They collect beans, then run a
 * loop in a TaskUtils.submitToSingle task that calls postReport with a 20 ms sleep between events.
 * postReport posts each bean so that reportByType can pick the GGSMD call by the type code. The
 * caller owns the index record map and passes it on every call, so items already reported are not
 * sent again while they stay visible.
 */
package com.dalsalor.yiyuan.utils.report

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.assist.ExposureBase
import com.dalsalor.yiyuan.bean.assist.ExposureReportBean
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.home.view.MessVelocityRecyclerView
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlin.math.min

/**
 * @Description: 上报值工具类
 */
class ExposureUtils private constructor() {

    /**
     * 对一段上报的数据，进行上报
     */
    @SuppressLint("CheckResult")
    fun reportMapped(
        map: MutableMap<Int, Int>,
        type: Int,
        dataList: MutableList<ExposureReportBean>
    ) {

        // The map values are indices into dataList and the keys are not read; the iterator is
        // taken here but only walked inside the submitted task.
        val iterator = map.iterator()

        TaskUtils.submitToSingle {
            while (iterator.hasNext()) {
                val next = iterator.next()
                // An index at or past the end of dataList is skipped rather than read.
                if (next.value < dataList.size) {
                    val reportBean = dataList[next.value]
                    if (reportBean.isNeedToReport) {
                        postReport(type, reportBean)
                        Thread.sleep(20)
                    }
                }
            }
        }
    }

    /**
     * 对单条数据进行上报
     */
    fun postReport(type: Int, reportBean: ExposureReportBean) {
        // A zero delay still goes through postDelayed2, so reportByType runs from the posted task
        // instead of inside this loop.
        TaskUtils.postDelayed2({
            reportByType(type, reportBean)
        }, 0)
    }

    /**
     * 在子线程逐一上报
     */
    fun reportVisibleItems(
        recyclerView: MessVelocityRecyclerView, //当前的recyclerview
        reportIndexRecordSet: HashMap<Int, Int>, //记录已经上报的下标的记录集
        exposureBase: ExposureBase//上报的基础类，记录了上报的基础类
    ) {

        val layoutManager = recyclerView.layoutManager ?: return
        val adapter = recyclerView.adapter ?: return

        //线性布局
        if (layoutManager is LinearLayoutManager && recyclerView.isSlowScroll()) {

            // The reference position depends on direction: first visible item when sliding down,
            // otherwise last visible item.
            val first = if (exposureBase.isDownSlide) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()

            //下面的这个集合里面的是上报过的，清除掉不在当前屏幕区域的数据
            val iterator = reportIndexRecordSet.iterator()
            // Dropping records for positions outside the visible range lets an item be reported
            // again once it scrolls back into view.
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.key > layoutManager.findLastVisibleItemPosition() || next.key < layoutManager.findFirstVisibleItemPosition()) {
                    iterator.remove()
                }
            }

            // A negative position (nothing visible) or one already in the record map ends the call
            // without reporting.
            if (first >= 0 && !reportIndexRecordSet.containsKey(first)) {

                val itemCount = adapter.itemCount

                if(first >= itemCount){
                    return
                }

                if (first < itemCount) {

                    //最后设置一些需要上报的数据实体类
                    val reportBeans = ArrayList<ExposureReportBean>()

                    //如果是首次加载
                    if (exposureBase.isFirstLoadData) {
                        // On first load, every bean from index 0 up to the reference position is
                        // reported; e.g. first = 3 with 10 beans gives range 3 (indices 0 to 3),
                        // with 2 beans range 1, and with an empty list range -1, so nothing is
                        // collected.
                        val range = min(first, exposureBase.exposureReportList.size - 1)
                        if (range >= 0) {
                            for (i in 0..range) {

                                val bean = exposureBase.exposureReportList[i]

                                if (bean.isNeedToReport) {
                                    reportIndexRecordSet[i] = i
                                    //需要上报，则进行收集
                                    reportBeans.add(bean)
                                }

                            }
                        }
                    }
                    //将需要上报的数据放到做好的集合里面
                    else {
                        // After first load only the bean at the reference position is considered,
                        // and only if the bean list reaches it.
                        if (first < exposureBase.exposureReportList.size) {
                            val bean = exposureBase.exposureReportList[first]
                            if (bean.isNeedToReport) {
                                reportIndexRecordSet[first] = first
                                reportBeans.add(bean)
                            }
                        }
                    }


                    // Indices are recorded before the events are posted, so a repeat call while
                    // the task is still sleeping skips them.
                    TaskUtils.submitToSingle {
                        reportList(reportBeans, this, exposureBase)
                    }

                }

            }
        }

    }

    companion object {
        private fun reportList(
            reportBeans: ArrayList<ExposureReportBean>,
            exposureUtils: ExposureUtils,
            exposureBase: ExposureBase
        ) {
            // Events go out one at a time with the exposureBase type code, spaced by the sleep
            // below.
            for (b in reportBeans) {
                exposureUtils.postReport(exposureBase.type, b)
                //暂停每个事件20毫秒的时间
                Thread.sleep(20)
            }
        }

        /*
  上报的时候，按照分类进行上报
   */
        private fun reportByType(type: Int, reportBean: ExposureReportBean) {
            // Type 1 sends tag id and name along with the game, types 2 and 3 send game id and
            // name only, and any other code sends nothing.
            when (type) {
                1 -> {
                    //列表
                    GGSMD.reportCategoryGamelistExposure(
                        reportBean.gameId,
                        reportBean.gameName,
                        reportBean.tagId,
                        reportBean.tagName
                    )
                }
                2 -> {
                    //大图
                    GGSMD.trackCategoryGameCardExposure(
                        reportBean.gameId,
                        reportBean.gameName
                    )
                }
                3 -> {
                    GGSMD.reportCategoryKaiceGamecardsExposure(
                        reportBean.gameId,
                        reportBean.gameName
                    )
                }
                else -> {

                }
            }
        }

        /**
         * Shared instance, built on first access under a lock; the private constructor leaves this
         * as the only way to get one.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExposureUtils()
        }
    }


    fun buildReportBeans(
        gameBean: MutableList<CategoryGameBean>,
        tagId: String,
        tagName: String
    ): MutableList<ExposureReportBean> {

        // One bean per game, in list order; a gameId of -1 gives isNeedToReport false, so both
        // reporting paths skip that entry while it still keeps its index.
        val reportBeans = ArrayList<ExposureReportBean>()

        gameBean.forEach {
            reportBeans.add(
                ExposureReportBean(
                    it.gameId != -1,
                    it.gameId,
                    it.gameName,
                    tagId,
                    tagName
                )
            )
        }

        return reportBeans
    }

}
