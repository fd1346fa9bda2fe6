/*
 * Paged list of recharge records. DataPageBean holds the paging counters and the ResultBean rows.
 * Each row's time text is rebuilt from createTime through DateUtils every time it is read.
 */
package com.dalsalor.yiyuan.bean.recharge

import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.utils.DateUtils

class TBBListBean : BaseResult() {
    var dataPage: DataPageBean? = null

    class DataPageBean {
        /**
         * These counters default to zero rather than null.
         */
        var totalPages: Int = 0
        var pageNo: Int = 0
        var firstResult: Int = 0
        var pageSize: Int = 0
        var totalCount: Int = 0

        /**
         * Stays null until assigned, unlike the counters above it.
         */
        var result: List<ResultBean>? = null

        class ResultBean {
            var id: Int = 0
            var orderid: String? = null
            /**
             * Kept as text and defaults to "0" rather than null.
             */
            var amount: String = "0"
            var givePtb: Double = 0.0
            var paytype: String? = null
            var ttb: String = ""
            var createTime: Long = 0
            var type: String = ""

            // createTime formatted as display text
            val time: String
                get() = DateUtils.formatTime(createTime)
        }
    }
}
