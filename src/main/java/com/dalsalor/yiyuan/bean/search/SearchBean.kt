/*
 * Mutable search-result model whose derived getters and show* checks turn raw server fields into
 * display text and visibility flags. Tag text comes from tagList: tag joins two entries, while
 * firstTag and secondTag each pick one. Several flags build on others; for example,
 * showPlayersNumDiv needs both a positive playerNum and a non-empty first tag.
 */
package com.dalsalor.yiyuan.bean.search

import com.dalsalor.yiyuan.bean.main.GameTagListBean
import org.apache.commons.lang.StringUtils

class SearchBean {
    var gameName: String? = null
    var activityList: List<String>? = null   //活动标签
    var score = 0.0
    /**
     * A zero score shows the placeholder text, and any other value shows its Double string, e.g.
     * 4.5 gives "4.5".
     */
    val scoreS: String?
        get() = if (score == 0.0) "暂无评分" else score.toString()
    var searchRatio = 0.0
    var isFirstServer = 0    //是否有首发
    val isFirstServerS: Boolean
        get() = isFirstServer == 1
    var reserve = 0  //是否可以预约
    var gameDiscountRatio = 0f   //折扣
    var reserveStatus = 0
    var status = 0
    val tag: String?  //要双标签
        get() {
            // The two tags appear reversed, so ["RPG","Card"] gives "Card | RPG"; a single tag
            // shows alone, and a null or empty list gives "".
            if (tagList?.getOrNull(1) != null) {
                return tagList!![1] + " | " + tagList!![0]
            }
            if (tagList?.getOrNull(0) != null) {
                return tagList!![0]
            }
            return ""
        }
    var tagList: List<String>? = null  //游戏标签
    var gameIcon: String? = null
    var packageType = 0
    var gameId = 0

    var recommend = false

    var isDone = false
    var h5Game = 0
    val isH5Game: Boolean
        get() = h5Game == 1 || miniGame == 1
    val isH5GameOrReserve: Boolean
        get() = isH5Game || reserveStatus == 1 && status == 2

    var gameOs: String? = ""
    var packageName: String = ""
    var md5code: String = ""
    var gameNamePrefix: String = ""
    var gameNameSuffix: String = ""
    var gameMixServer: String = ""
    fun showGameMixServer(): Boolean {
        return gameMixServer.isNotEmpty()
    }

    fun showGameNameSuffix(): Boolean {
        return StringUtils.isNotEmpty(gameNameSuffix)
    }

    var playerNum = 0
    val playerNumStr: String
        get() = playerNum.toString()
    var downloadUrl: String? = null
    val firstTag: String
        get() {
            if (tagList == null || tagList!!.isEmpty()) {
                return ""
            }
            return tagList!![0]
        }
    var gameScreens = 0
    var vipTag: String? = null
    var customTag: List<String>? = null
    var h5url: String = ""
    val hotIcon: String = ""
    var cashBackTag: String? = null
    var userReserveStatus = 0
    var miniGame = 1    //是否小游戏了
    var miniGameAppid: String = ""   //小游戏id
    var choicenessTagIcon: String? = null

    /***
     * 游戏开服时间描述
     */
    var openServer: String? = null

    var onlineStatus = 0
    val secondTag: String
        get() {
            // Returns the second tag only when at least two tags exist.
            if (tagList != null && tagList!!.size >= 2) {
                return tagList!![1]
            }
            return ""
        }
    var exchangeTag: String? = null

    fun showHotIcon(): Boolean {
        return StringUtils.isNotEmpty(hotIcon)
    }

    fun showPlayersNum(): Boolean {
        return playerNum > 0
    }

    fun showPlayersNumDiv(): Boolean {
        // The divider between player count and first tag needs both to be present.
        return showPlayersNum() && firstTag.isNotEmpty()
    }

    fun showScorePoint(): Boolean {
        // The point shows when either the player count or the first tag is present.
        return showPlayersNum() || firstTag.isNotEmpty()
    }

    fun hasChoicenessTagIcon(): Boolean {
        return !choicenessTagIcon.isNullOrEmpty()
    }

    fun showServerDiv(): Boolean {
        // The server divider needs both an open-server description and mixed-server text.
        return !openServer.isNullOrEmpty() && showGameMixServer()
    }

    var gameTagList: List<GameTagListBean>? = null
}
