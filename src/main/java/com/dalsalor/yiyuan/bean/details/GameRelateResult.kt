/*
 * Holds a paged list of related games and gives each entry checks and tag lookups for what a view
 * shows; each reads only that entry's fields, so call order does not matter.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.utils.hasText

data class GameRelateResult(
    var code: Int,
    var dataPage: DataPage,
    var message: String,
    var popupWindow: Any,
    var popupWindowType: Int
) {

    data class DataPage(
        var firstResult: Int,
        var pageNo: Int,
        var pageSize: Int,
        var totalCount: Int,
        var totalPages: Int,
        var result:MutableList<Result>
    ) {

        data class Result(
            var cashBackTag: String,
            var exchangeTag: String,
            var gameIcon: String,
            var gameId: Int,
            var gameName: String,
            var isFirstServer: Int,
            var onlineStatus: Int,
            var openServer: String,
            var playerNum: Int,
            var score: Float,
            var searchRatio: Int,
            var vipTag: String,
            var gameNamePrefix: String = "",
            var gameNameSuffix: String = "",
            var customTag: List<String>,
            var tagList: MutableList<String>
        ) {


           /**
            * Needs both a positive score and at least one tag; a score of 0.0 with tags gives
            * false.
            */
           fun canShowTagDiv1():Boolean = score > 0f && tagList.isNotEmpty()

           /**
            * The size check alone decides it: two tags give true, one gives false.
            */
           fun canShowTagDiv2():Boolean = tagList.isNotEmpty() && tagList.size > 1

            fun getClassifyTag():String = if(tagList.isNotEmpty()) tagList[0] else ""

            /**
             * Returns the second tag, or an empty string when fewer than two tags exist, matching
             * canShowTagDiv2.
             */
            fun getClassifyTag2():String = if(tagList.isNotEmpty() && tagList.size > 1) tagList[1] else ""

            fun showClassifyTag():Boolean = tagList.isNotEmpty()

            fun showExchangeTag():Boolean = exchangeTag.hasText()

            fun showScore():Boolean = score > 0f

            fun showSuffix():Boolean = gameNameSuffix.isNotEmpty()
        }
    }
}
