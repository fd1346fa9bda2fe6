/*
 * Holds one game entry from a category listing, with helper methods that turn its fields into
 * show-or-hide decisions for descriptions, dividers, scores, player counts and tags. The helpers
 * only read fields and often call each other. Most of them test a few conditions: a score above
 * zero, a non-blank gameTag, a positive numeric playersNum, and a non-blank serviceTime or
 * gameMixServer. toString returns only dateStr.
 */
package com.dalsalor.yiyuan.bean.category

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.utils.AppUtils

data class CategoryGameBean(
    val dateStr: String,
    val gameId: Int,
    val gameName: String,
    var gameOs: String? = "",
    val gameTag: String,
    val tagList: List<String>? ,
    val gameTagList:List<GameTagListBean>,
    val iconUrl: String,
    val isFirst: Int,
    val score: Float,
    val serviceTime: String,
    var shortDesc: String,
    var video: String,
    var videoPicture: String,
    var playersNum: String,
    var gameDiscountRatio: Float = 0F,
    var gameNamePrefix: String = "",
    var gameNameSuffix: String = "",
    var recommendReason: String = "", //推荐理由
    var gameMixServer: String = "", //服务器
    val choicenessTagIcon: String? = null,//精选游戏，标签图标
    var status: Int = 0,
    var reserve: Int,//是否预约
    var reserveStatus: Int,//预约状态
    var downloadUrl: String = "",  // 游戏包下载地址
    var h5Game: Int,//是否H5游戏
    var h5url: String,//H5游戏链接
    var gameScreens: Int,// 横竖屏
    var miniGame: Int = 0,
    var miniGameAppid: String = "",
    var secondName: String = "",
    var cloudGame: Int = 0,
    var packageName: String = "",
    var md5code: String = "",
    var startServiceTime: Long = 0,
    var firstServiceTime: String = ""
) {

    /**
     * 是否显示描述
     * */
    fun canShowDes(): Boolean {
        // True only when score is exactly 0 and both gameTag and serviceTime are null or empty;
        // TextUtils.isEmpty treats a whitespace-only string as not empty.
        return if (score == 0F && TextUtils.isEmpty(gameTag) && TextUtils.isEmpty(serviceTime)) {
            true
        } else {
            false
        }
    }

    /**
     * 是否显示描述
     * */
    fun canShowDes2(): Boolean {
        // Unlike canShowDes, gameTag is ignored, so a game with a tag but no score and no service
        // time still returns true.
        return if (score == 0F && TextUtils.isEmpty(serviceTime)) {
            true
        } else {
            false
        }
    }


    /***
     * 是否显示第一条分割线
     *
     */
    fun canShowDivision1(): Boolean {
        return if (score > 0F && gameTagIsEmpty().not()) {
            true
        } else false
    }

    /***
     * 是否显示第二条分割线
     */
    fun canShowDivision2(): Boolean {
        // Needs content on both sides of the divider: a score or tag before it, and a service time
        // or mixed server after it. Example: score 4.5, blank tag, serviceTime "10:00" gives true.
        return if ((score > 0F || gameTagIsEmpty().not()) && (AppUtils.isBlank(serviceTime).not() || AppUtils.isBlank(gameMixServer).not())) {
            true
        } else false
    }

    /**
     * 是否显示第三条分割线
     */
    fun canShowDivision3(): Boolean {
        // True only when both the mixed server and the service time are non-blank.
        return if (AppUtils.isBlank(gameMixServer).not() && AppUtils.isBlank(serviceTime).not()) {
            true
        } else false
    }

    /**
     * 是否显示第四条分割线
     */
    fun canShowDivision4(): Boolean {
        // A player count alone is not enough; a score or a tag must also be present.
        return if ((score > 0F || gameTagIsEmpty().not()) && showPlayersNum()) {
            true
        } else false
    }

    /**
     * 是否显示第五条分割线
     */
    fun canShowDivision5(): Boolean {
        // Same as canShowDivision2, except a positive player count also counts on the first side.
        // Example: score 0, blank tag, playersNum "120", gameMixServer "S1" gives true.
        return if ((score > 0F || gameTagIsEmpty().not() || showPlayersNum()) && (AppUtils.isBlank(serviceTime).not() || AppUtils.isBlank(gameMixServer).not())) true else false
    }

    fun canShowScore() : Boolean{
        return score>0F
    }


    /**
     * 游戏标签是否为空
     */
    fun gameTagIsEmpty(): Boolean {
        return AppUtils.isBlank(gameTag)
    }

    /**
     * 是否显示拥有游戏icon
     */
    fun hasChoicenessTagIcon(): Boolean {
        return choicenessTagIcon.isNullOrEmpty().not()
    }

    /**
     * 游戏评分文本
     */
    fun getScoreDesc(): String? {
        // Float.toString keeps the decimal, so a score of 8 becomes "8.0".
        return score.toString()
    }

    /**
     * 是否显示拥有游戏icon
     */
    fun hasChoicenessGameIcon(): Boolean {
        // Same result as hasChoicenessTagIcon: a null icon gives false through the elvis operator.
        return (choicenessTagIcon?.isNotEmpty()) ?: false
    }

    /**
     * 是否显示游戏混服标签
     */
    fun showGameMixServer(): Boolean {
        // Uses isNotEmpty, so a whitespace-only gameMixServer counts as present.
        return gameMixServer.isNotEmpty()
    }

    /**
     * 是否显示时间
     */
    fun showServerDiv(): Boolean {
        var result = false
        // Result becomes true only when serviceTime and gameMixServer are both non-empty;
        // otherwise it stays false.
        if (serviceTime.isNotEmpty()) {
            result = if (showGameMixServer()) true
            else false
        }
        return result
    }

    /**
     * 是否显示拥有游戏的人数
     */
    fun showPlayersNum(): Boolean {
        // A playersNum that is non-empty but not numeric, such as "1.2k", is treated as no count.
        return playersNum.isNotEmpty() && (playersNum.toFloatOrNull() ?: 0F)>0F
    }

    /**
     * 是否显示拥有游戏的人数
     */
    fun showPlayersNumByMixServer(): Boolean {
        // The player count is hidden whenever a choiceness icon is present, even if the count is
        // positive.
        return if (showPlayersNum() && !hasChoicenessGameIcon()) {
            true
        } else {
            false
        }
    }

    /**
     * 是否显示拥有游戏的人数
     */
    fun showPlayersNumDiv(): Boolean {
        // Checks gameTag with isNotEmpty directly rather than gameTagIsEmpty.
        return showPlayersNum() && gameTag.isNotEmpty()
    }

    /**
     * 是否显示拥有游戏的人数
     */
    fun showPlayersNumDivByMixServer(): Boolean {
        return if (showPlayersNumDiv() && !hasChoicenessGameIcon()) {
            true
        } else {
            false
        }
    }

    fun isH5Game(): Boolean {
        // Only a value of exactly 1 in either flag counts, so a value such as 2 gives false.
        return h5Game == 1 || miniGame == 1
    }

    override fun toString() = dateStr
}
