/*
 * Holds one game's listing data with empty or zero defaults and derives display text from it: a
 * first-server flag, a score label and a label built from at most two tags.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/**
 * 合集游戏
 */
data class GroupGameBean(
    var gameExtIcon: String = "",
    var isBtGame: Int = 0,
    var onlineStatus: Int = 0,
    var pcImg: String = "",
    var voucherSum: Int = 0,
    var discount: Int = 0,
    var giftCount: Int = 0,
    var gameIcon: String = "",
    var categoryName: String = "",
    var score: Double = 0.0,
    var gameName: String = "",
    var gameOs: String? = "",
    var packageName: String = "",
    var categoryid: Int = 0,
    var gameId: Int = 0,
    var rebate: String = "",
    var shortdesc: String = "",
    var vipTag: String = "",
    var md5code: String = "",
    var isFirst: Int = 0,
    var title: String = "",
    var tagList: MutableList<String> = mutableListOf(),
    var openServerTimeStr: String = "",
    var gameTagList: MutableList<GameTagListBean> = mutableListOf(),
    var gameDownUrl: String = "",
    var exchange: String = "",
    var openServerFirst: String = ""
) {
    val isFirstServer: Boolean
        get() {
            // Only exactly 1 counts; any other value, such as 2, gives false.
            return isFirst == 1
        }
    val scoreStr: String
        get() {
            // A zero or negative score shows the no-rating text; 8.5 gives "8.5".
            return if (score <= 0.0) "暂无评分" else score.toString()
        }

    fun getTagStr(): String {
        tagList.run {
            // Tags after the second are dropped, so ["RPG","PK","Free"] gives "RPG | PK".
            if (size > 1) return String.format("%s | %s", get(0), get(1))
            if (size == 1) return get(0)
        }
        // Reached only when the tag list is empty.
        return ""
    }
}
