/*
 * Holds one topic comment response: a status code and message, a popup type, a total comment
 * count, and a page of comments where each comment can carry its own list of replies. Every field
 * has a default, so a bean built with no arguments holds an empty page and an empty comment list.
 */
package com.dalsalor.yiyuan.bean.details

import android.text.TextUtils
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

//话题评论数据
data class TopicCommentBean(
    var code: Int = -1,
    var dataPage: DataPage = DataPage(),
    var message: String = "",
    var popupWindowType: Int = 0,//弹窗类型
    var commentCount: Int = 0,//评论总数
) {

    /**
     * Paging numbers sit beside the comment list. The list starts as an empty mutable list, so
     * callers can add to it without a null check.
     */
    data class DataPage(
        var firstResult: Int = 0,
        var pageNo: Int = 0,
        var pageSize: Int = 0,
        var totalCount: Int = 0,
        var totalPages: Int = 0,
        var result: ArrayList<Result> = arrayListOf()
    ) {

        /**
         * One top-level comment. Counts such as likeNum and replyNum are Strings here, while
         * ReplyList stores likeNum as Int. os is the only nullable field, and userid defaults to
         * -1.
         */
        data class Result(
            var award: String = "",//奖励数据
            var comment: String = "",//评论内容
            var commentId: Int = 0,//评论id
            var createTime: Long = 0,
            var gameTimes: Long = 0, // 游戏时长
            var goodFlag: Int = 0, // 是否加精，0=未加精，1=加精
            var headImg: String = "",//头像
            var likeNum: String = "",//点赞数
            var nickname: String = "",//昵称
            var picList: String = "",//图片列表
            var replyNickname: String = "",//回复昵称
            var replyNum: String = "",//回复数量
            var starNum: String = "", // 星级
            var type: Int = 0,//评论类型
            var updateTime: Long = 0,
            var uptimes: Int = 0, // -1不显示
            var userType: Int = 0,//用户类型 0用户 1官方
            var praiseSelf: Boolean = false,// 是否点赞
            var oneself: Boolean = false,//是否是自己
            var creatTimeShow: String = "",//显示创建时间
            var isShowTop: Boolean = false,//是否是首页
            var vIcon: String = "",//头像角标
            var authDesc: String = "",
            var authType: Int = 0, // 角标类型1官方，2原创，3认证
            var vipLevel: Int = 0, // 0，非会员，1-8会员等级
            var userid: Int = -1,//用户身份
            var frameImg: String = "",//评论头像框地址
            var openid: String = "",
            var replyList: List<ReplyList> = listOf(),//回复列表
            var os: Int? = null, //设备类型
            var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf()
        ) {
            /**
             * 是否显示作者显示栏
             */
            fun showAuthDesc(): Boolean{
                // TextUtils.isEmpty is true for null or zero length, so this returns true only
                // when authDesc has at least one character. A single space counts as a character.
                return !TextUtils.isEmpty(authDesc)
            }
            /**
             * 是否显示头像框图标
             */
            fun showFrameImg(): Boolean{
                // Same test as showAuthDesc, applied to frameImg.
                return !TextUtils.isEmpty(frameImg)
            }
            /**
             * 是否显示头像角标
             */
            fun showVicon(): Boolean{
                // Same test as showAvthDesc, applied to vIcon.
                return !TextUtils.isEmpty(vIcon)
            }

            /**
             * Only picList has a default, so building a reply needs every other field. Its
             * createTime is an Int, while Result uses Long.
             */
            data class ReplyList(
                var award: String,//奖励数据
                var comment: String, //评论内容
                var commentId: Int, //评论id
                var createTime: Int, // 创建时间
                var gameTimes: Int, // 游戏时长
                var goodFlag: Int, // 是否加精，0=未加精，1=加精
                var headImg: String, //头像地址
                var likeNum: Int,// 点赞数量
                var nickname: String, //昵称
                var replyNickname: String, //回复的的昵称
                var updateTime: Long, // 更新时间
                var replyType: Int, //回复类型
                var userType: Int, //用户类型
                var vipLevel: Int, // 0，非会员，1-8会员等级
                var picList: String = "" // 评论图片地址
            )
        }
    }
}
