/*
 * Holds a paged rank-list response: the outer bean wraps a status code, message and popup fields
 * around a DataPage, whose result list holds one Result per game. Each Result derives display
 * checks from its own fields: a positive score gates the score and the first divider, non-empty
 * strings gate the suffix and key point, and the player count must parse to a positive number.
 */
package com.dalsalor.yiyuan.bean.main

import org.apache.commons.lang.StringUtils

data class RankListBean(
    var code: Int,
    var dataPage:DataPage,
    var message: String,
    var popupWindow: Any,
    var popupWindowType: Int) {

    /**
     * Builds a placeholder with -1 for every number, an empty message, -1 boxed as popupWindow and
     * an empty result list.
     */
    constructor() : this(-1, DataPage(-1, -1, -1,
        -1, -1,ArrayList()), "", -1, -1)

    data class DataPage(
        var firstResult: Int = -1,
        var pageNo: Int,
        var pageSize: Int,
        var totalCount: Int,
        var totalPages: Int,
        var result: List<Result>
    ){

        data class Result(
            var gameId: Int ,
            var gameName: String ,
            var gameTag: String ,
            var iconUrl: String ,
            var status: Int ,
            var isFirst: Int ,
            var keyPoint: String ,
            var h5Game: Int ,
            var h5url: String ,
            var userReserveStatus: Int,
            var reserveStatus: Int ,
            var gameScreens: Int ,
            var score: Float ,
            var serviceTime: String ,
            var shortDesc: String ,
            var gameOs: String?,
            var position :Int,
            var playersNum: String ,
            var gameDiscountRatio: Float ,
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var downloadUrl: String = "",
            var gameTagList:List<GameTagListBean>,
            var tagList:List<String>,
            var miniGame: Int = 0,
            var miniGameAppid: String = "",
            var packageName:String="",
            ){
            /**
             * Needs both a positive score and at least one tag, so a score of 0 with tags still
             * gives false.
             */
            fun canShowDivision1(): Boolean = if (score<=0){
                false
            }else tagList.isNotEmpty()
            fun canShowScore(): Boolean {
                return !(score <= 0)
            }

            fun getScoreDesc(): String {
                // Uses Float's own text form, so 4.5 gives "4.5" and 8 gives "8.0".
                return score.toString() + ""
            }

            fun isH5Game(): Boolean {
                // Either flag must be exactly 1; a value such as 2 does not count.
                return h5Game == 1 || miniGame == 1
            }

            fun showGameNameSuffix(): Boolean {
                return StringUtils.isNotEmpty(gameNameSuffix)
            }

            fun showKeyPoint(): Boolean {
                return StringUtils.isNotEmpty(keyPoint)
            }

            /**
             * "0" parses to zero and gives false, while "12" gives true.
             */
            fun showPlayersNum(): Boolean {
                // A playersNum that is non-empty but not numeric, such as "1.2k", is treated as no
                // count.
                return playersNum.isNotEmpty() && (playersNum.toFloatOrNull() ?: 0F) > 0
            }

            /**
             * Also needs a non-empty gameTag.
             */
            fun showPlayersNumDiv(): Boolean {
                return showPlayersNum() && gameTag.isNotEmpty()
            }



        }
    }
}
