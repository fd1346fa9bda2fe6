/*
 * Holds a flat set of mutable values for one game entry and performs no logic of its own; every
 * property has a default, so an instance can be built with no arguments and filled in field by
 * field afterwards.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import com.dalsalor.yiyuan.bean.main.GameTagListBean

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including both
 * lists; pcIsShow is the only nullable field, and reserveStatus defaults to 2 while every other
 * Int field defaults to 0.
 */
data class SubGift648GameBean(

    var canDrawstatus: Int = 0,

    var categoryName: String = "",

    var gameIcon: String = "",

    var gameId: Int = 0,

    var gameName: String = "",

    var gameScoreStr: String = "",

    var pcIsShow: String? = "",

    var platfrom: String = "",

    var content: String = "",

    var pcImg: String = "",

    var gameDiscountRatio: String = "",

    var tagList: ArrayList<String> = ArrayList(),

    var gameTagList: ArrayList<GameTagListBean> = ArrayList(),

    var gameNamePrefix: String = "",

    var gameNameSuffix: String = "",

    var surplusRatio: String = "",

    var playersNum: String = "",

    var voucherMinusMoney: String = "",

    var voucherCount: String = "",

    var gameOs: Int = 0,

    var discountGameIcon: String = "",

    var status: Int = 0,

    var cloudGame: Int = 0,

    var downloadUrl: String = "",

    var gameScreens: Int = 0,

    var h5url: String = "",

    var h5Game: Int = 0,

    var miniGame: Int = 0,

    var miniGameAppid: String = "",


    var packageName: String = "",

    var md5code: String = "",

    var reserve: Int = 0,

    //预约状态
    var reserveStatus: Int = 2,

    var openServerTimeStr: String = ""

)
