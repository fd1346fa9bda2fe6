/*
 * Holds one parsed reply-message response: a status code, a message, a popup type and a Data
 * payload describing a comment. Data can nest further Data through replyList, so replies share the
 * comment's shape. Its helper methods turn fields into layout values and visibility flags for
 * display code.
 */
package com.dalsalor.yiyuan.bean.messagereplay

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor; unset numeric
 * fields stay -1.
 */
data class MessageReplayBean(
    var code: Int = -1,
    var data: Data = Data(),
    var message: String = "",
    var  popupWindowType: Int = -1
) {
    /**
     * Only os is nullable. os and phoneModel are read-only, while every other field can be changed
     * after creation.
     */
    data class Data(
        var award: String = "",
        var comment: String = "",
        var commentId: Int = -1,
        var createTime: Long = 0,
        var gameTimes: Long = 0,
        var goodFlag: Int = -1,
        var headImg: String = "",
        var likeNum: String = "",
        var nickname: String = "",
        var oneself: Boolean = false,
        var picList: String = "",
        var replyNickname: String = "",
        var replyNum: String = "",
        var starNum: Float = 0f,
        var type: Int = -1,
        var updateTime: Long = 0,
        var uptimes: Int = -1,
        var creatTimeShow:String = "",
        var userType: Int = -1,
        var totalPages: Int = -1,
        var vipLevel: Int = -1,
        var praiseSelf: Boolean = false,
        var replyPageNum: Int = -1,
        var showTop: Boolean = false,//是否显示置顶标识
        var showSplit: Boolean = true,//是否显示置顶间隔区域
        var showReplay: Boolean = false,// 是否显示官方回复
        var showEmpty: Boolean = false,// 是否显示空占位
        var showCollect: Boolean =false,//是否 已收藏
        var collectStatus: String ="0",//是否 已收藏（1.已收藏0.未收藏）
        var collectTotal: String ="" ,//显示收藏数量
        var vIcon: String = "",//	获取认证图标
        var goodIcon: String = "",//优质贴icon下载地址
        var  replyType: Int = 1,
        var authDesc: String = "",//服务器返回的认证文案
        var authType: Int = 0, //认证类型（0.表示个人认证标识；1.表示圈子认证标识。）
        var frameImg: String = "",
        var userid: Int = -1,
        var openid: String = "",
        var replyList: MutableList<Data> = mutableListOf(),
        var memberIdentityList:ArrayList<UserTitleBean> = ArrayList(),
        val os: Int? = null,
        var viewNumStr: String = "",
        var likeCountStr: String = "",
        var replayCountStr: String = "",
        var highlightBg: Boolean = false,
        val phoneModel: String = "",
        var gameTimesShow: String = ""
    ) {
        // The margin depends only on showTop: true gives 14 and false gives 52, in whatever unit
        // the caller applies.
        fun getContentMarginStart(): Int {
            return if (showTop)
                14
            else
                52
        }

        // Pinned entries get 6 and all others get 0, which pairs with the start margin above.
        fun getContentMarginTop(): Int {
            return if (showTop)
                6
            else
                0
        }

        /**
         * 服务器返回的 认证文案 是否显示
         */
        fun showAuthDesc(): Boolean {
            // TextUtils.isEmpty is true for null or zero length, so a text of only spaces still
            // counts as shown.
            return !TextUtils.isEmpty(authDesc)
        }

        // This follows the same non-empty rule as showAuthDesc.
        fun showFrameImg(): Boolean = !TextUtils.isEmpty(frameImg)

        // This uses the same rule, applied to goodIcon.
        fun showGoodIcon(): Boolean = !TextUtils.isEmpty(goodIcon)

        // This uses the same rule, applied to vIcon.
        fun showVIcon(): Boolean = !TextUtils.isEmpty(vIcon)
    }
}
