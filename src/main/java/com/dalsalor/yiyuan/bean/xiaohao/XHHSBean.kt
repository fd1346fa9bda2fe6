/*
 * Paged response model extending BaseResult. dataPage carries the paging counters and a result
 * list of order records, each with game name parts, account nickname, payMoney as a Float, and
 * recyclePtb, createTime and status as numbers. Paging fields can only be assigned inside the
 * class, while requestPage can still be written by callers.
 */
package com.dalsalor.yiyuan.bean.xiaohao

import com.dalsalor.yiyuan.base.BaseResult

class XHHSBean : BaseResult() {

    /**
     * dataPage : {"firstResult":0,"pageNo":1,"pageSize":20,"result":[],"totalCount":0,"totalPages":1}
     * success : true
     */

    var dataPage: DataPageBean? = null
        private set
    /**
     * Not part of the sample response; it starts at 1, matching pageNo there.
     */
    var requestPage = 1

    class DataPageBean {
        /**
         * firstResult : 0
         * pageNo : 1
         * pageSize : 20
         * result : []
         * totalCount : 0
         * totalPages : 1
         */

        var firstResult: Int = 0
            private set
        var pageNo: Int = 0
            private set
        var pageSize: Int = 0
            private set
        var totalCount: Int = 0
            private set
        var totalPages: Int = 0
            private set
        /**
         * Nullable; the sample shows an empty list when totalCount is 0.
         */
        var result: List<ResultBean>? = null
            private set

        class ResultBean {

            val orderId: String = ""
            var gameId: Int = 0
                private set
            val gameIcon: String = ""
            val gameName: String = ""
            val gameNamePrefix: String = ""
            val gameNameSuffix: String = ""
            val gameUserId: String = ""
            val nickname: String = ""
            var payMoney: Float = 0.toFloat()
                private set

            var recyclePtb: Int = 0
                private set
            var createTime: Long = 0
                private set
            var status: Int = 0
                private set
        }
    }

}
