/*
 * Response model extending BaseResult that groups rows by game. The outer list holds one entry per
 * game with its name parts and icon, and each entry's inner list holds rows with nickname, game
 * user id and recycle and exchange amounts kept as strings.
 */
package com.dalsalor.yiyuan.bean.xiaohao

import com.dalsalor.yiyuan.base.BaseResult

class XHBean : BaseResult() {

    var dataList: List<DataListBeanX>? = null
        private set

    class DataListBeanX {

        val gameName: String = ""
        val gameNamePrefix: String = ""
        val gameNameSuffix: String = ""
        val gameIcon: String = ""
        var gameId: Int = 0
            private set
        /**
         * Both levels carry gameId, so a row keeps its game id without a link to its parent entry.
         */
        var dataList: List<DataListBean>? = null
            private set

        class DataListBean {

            val nickname: String = ""
            var gameId: Int = 0
                private set
            val recyclePtb: String = ""
            val gameUserId: String = ""
            // 回收游戏币的
            val payMoney: String = ""

            var jumpUrl: String = ""

            /* 回收至账号余额*/
            var accountPayMoney: String = ""
            /* 可兑换自营至宝*/
            var exchangeScore: String = ""
            /* 折合人民币*/
            var exchangePayMoney: String = ""
        }
    }

}
