package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean
import com.dalsalor.yiyuan.utils.StringUtils

/**
 * Every property has a default, so the class can be built with no arguments and unset fields are
 * empty strings or zeros. As a data class, equality and hashCode cover every property, including
 * the mutable lists, so changing a list after the object is put in a hash set or map changes its
 * hash.
 */
data class DiscoverGameBean(
    var gameTagList: ArrayList<GameTagListBean> = arrayListOf(),
    /**游戏id*/
    var gameId: Int = 0,
    /**游戏名*/
    var gameName: String = "",
    /**游戏头像*/
    var gameIcon: String = "",
    /**游戏评分*/
    var score: String = "",
    /**游戏标签*/
    var gameTag: String = "",
    /**是否最先*/
    var isFirst: String = "",
    /**开服时间*/
    var serviceTime: String = "",
    /**服务器*/
    var servername: String = "",
    /**游戏简介*/
    var shortDesc: String = "",
    /**游戏介绍*/
    var gameDesc: String = "",
    /**游戏标签list*/
    var tagList: ArrayList<String> = arrayListOf(),
    /**实时开黑人数*/
    var playerTotal: String = "",
    /**视频url*/
    var video: String = "",
    /**视频封面CG图片*/
    var videoPicture: String = "",
    /**开服时间 英文月份+号数*/
    var dateStr: String = "",
    /**右下角标识*/
    var gameExtIcon: String = "",
    /**海报图 和 APP详情轮播图 使用*/
    var pcImg: String = "",
    /**appDetail轮播图*/
    var pcDetailImg: String = "",
    /**返利*/
    var rebate: String = "",
    /**额外返利*/
    var giftCount: String = "",
    /**代金券*/
    var voucherSum: String = "",

    /**游戏状态*/
    var status: Int = 0,
    /**
     *IOS游戏是否允许下载:0:不允许,1:允许
     */
    var iosStatus: Int = 0,

    /**是否支持云游戏*/
    var cloudGame: Int = 0,
    /**折扣*/
    var gameDiscountRatio: String = "",
    /**游戏名前缀*/
    var gameNamePrefix: String = "",
    /**游戏名后缀*/
    var gameNameSuffix: String = "",
    /**游戏合服信息*/
    var gameMixServer: String = "",

    //黑暗风格特殊字段
    /**下载链接*/
    var downloadUrl: String = "",
    /**是否截图，1:是，0:否*/
    var gameScreens: Int = 0,
    var h5url: String = "",
    /**是否h5游戏 0否 1是*/
    var h5Game: Int = 0,
    /**游戏支持操作系统 0:-- 1:安卓 2:iOS*/
    var gameOs: Int = 0,
    /**是否微信小游戏 0否 1是*/
    var miniGame: Int = 0,
    /**微信小游戏APPid*/
    var miniGameAppid: String = "",
    /**首页推荐游戏icon*/
    var choicenessGameIcon: String = "",
    /**是否平台首发 1:是 其他：否*/
    var isPlatformFirst: Int = 0,
    /**首页推荐标签icon*/
    var choicenessTagIcon: String = "",
    /**包名*/
    var packageName: String = "",
    /**md5code*/
    var md5code: String = "",
    /**开测类型 0:公测，1:首发，2:不显示*/
    var reserve: Int = 0,
    /**预约状态 0:还未预约，1:已经预约*/
    var reserveStatus: Int = 2,
    /**游戏预约数量*/
    var reserveNum: String = "",
    /**开测类型为两天倒计时显示的时间"今天 18:00开测"*/
    var openServerTimeStr: String = "",
    /**开服时间，两天倒计时方式计算*/
    var remindTime:Long = 0,
    /**开服时间，两天倒计时方式计算 时间戳*/
    var startServiceTime:Long = 0,
    /**开服时间，月 号*/
    var firstServiceTime: String = "",
) {
    //分类游戏-评分（无评分显示文案）
    fun gameScoreVisibility(): Boolean {
        // Only the exact strings "0" and "0.0" are treated as no score, so a value such as "0.00"
        // or " 0" still shows as a score.
        return StringUtils.isNotEmpty(score) && "0" != score && "0.0" != score
    }

    //分类游戏-竖排热门标签（平台首发）
    fun hasChoicenessTagIcon() = choicenessTagIcon.isNotEmpty()

    //分类游戏-是否显示下载按钮,h5与微信小游戏隐藏下载按钮
    fun showDownLoadBt() = h5Game != 1 && miniGame != 1

    //分类游戏-游戏开服时间/开测类型文案（两天倒计时）
    fun getServerOrServerString(type: Int): String {
        // Type 7 shows the two-day countdown text in openServerTimeStr; every other type,
        // including unknown ones, falls back to serviceTime.
        return if (type == 7) openServerTimeStr else serviceTime
    }

    //评分与标签都显示时才显示间隔
    fun visibilityGap01(): Boolean {
        // The gap depends on the same score rule, so a "0.0" score with a non-empty tag shows no
        // gap.
        return gameScoreVisibility() && StringUtils.isNotEmpty(gameTag)
    }
}
