/*
 * Models a paged game-comment response: a code, message and popup type wrap Data, which holds
 * comment totals, a comment permission flag, score text, star and sort-option lists, and a
 * DataPage of comment entries. Each Result entry is one comment and can nest its replies as
 * further Result entries. Small show helpers turn optional display strings into visibility flags.
 */
package com.dalsalor.yiyuan.bean.details

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

/**
 * Every constructor parameter has a default, so this can be built with no arguments; the default
 * Data holds -1 counts, false, empty strings and empty lists.
 */
data class GameCommentBean(
    var code: Int = -1,
    var data: Data = Data(-1,
        Data.DataPage(
            -1, -1, -1, -1, -1,
            arrayListOf()
        ), false, "", "", arrayListOf(),arrayListOf())
    ,
    var message: String = "",
    var popupWindowType: Int = -1
){
    /**
     * starVos must be non-null, while orderTypeList is nullable, so readers of the sort options
     * need a null check.
     */
    data class Data(
        var commentNum: Int,
        var dataPage: DataPage,
        var canComment: Boolean,
        var gameScore: String,
        var gameScoreShow: String,
        var starVos: MutableList<StarVos>,
        var orderTypeList: MutableList<OrderType>?
    ){
        /**
         * Paging counters sit beside the page's comment list; the result list itself is never
         * null.
         */
        data class DataPage(
            var firstResult: Int,
            var pageNo: Int,
            var pageSize: Int,
            var totalCount: Int,
            var totalPages: Int,
            var result: ArrayList<Result>
        ) {
            /**
             * phoneModel is the only parameter without a default, so each construction must pass
             * it; replyList holds the same type, so replies can nest further replies.
             */
            data class Result(
                var award: String = "",
                var comment: String = "",
                var commentId: Int = 0,
                var createTime: Long = 0,
                var gameTimes: Long = 0,
                var gameTimesShow: String = "",
                var goodFlag: Int = 0,
                var headImg: String = "",
                var likeNum: String = "",
                var nickname: String = "",
                var picList: String = "",
                var replyNickname: String = "",
                var oneself: Boolean = false,
                var replyNum: String = "",
                var starNum: Float = 0f,
                var creatTimeShow: String = "",
                var praiseSelf: Boolean = false,
                var type:Int = 0,
                var updateTime: Long = 0,
                var uptimes: Long = 0,
                var userType: Int = 0,
                var vipLevel: Int = 0,
                var vIcon: String = "",
                /**
                 * 高赞图标
                 */
                var goodIcon: String = "",
                /**
                 * 是否显示指定评论
                 */
                var showTop: Boolean = false,

                /**
                 * 是否显示点击查看完整评论
                 */
                var showLookMore: Boolean = false,
                /**
                 * 无分割线
                 */
                var notShowSplit: Boolean = false,
                var replyType: Int = 0,

                var userid: Int = 0,

                var authDesc : String = "",
                var authType : Int = 0,
                var frameImg: String = "",
                var openid: String = "",

                var replyList: List<Result> = listOf(),
                /**
                 * 用户身份信息
                 */
                var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf(),

                /**
                 * 设备信息
                 */
                val phoneModel: String?,
                val os : Int? = null,

                var viewNumStr:String = "",
                var likeCountStr:String = "",
                var replayCountStr:String = ""


            ) {
                // TextUtils.isEmpty is true for null or zero length, so a string holding only
                // spaces still counts as shown.
                fun showAuthDesc(): Boolean {
                    return !TextUtils.isEmpty(authDesc)
                }
                fun showFrameImg(): Boolean{
                    return !TextUtils.isEmpty(frameImg)
                }

                // Same non-empty check as the other show helpers, applied to goodIcon.
                fun showGoodIcon(): Boolean {
                    return !TextUtils.isEmpty(goodIcon)
                }

                fun showVIcon(): Boolean {
                    return !TextUtils.isEmpty(vIcon)
                }
            }
        }
    }
}
