/*
 * Holds one collected guide entry as a mutable data class with defaults for every field, and
 * derives display flags and share text from those fields using Utils.isEmpty for each check.
 */
package com.dalsalor.yiyuan.bean.personal

import com.game.sdk.utils.Utils

data class PersonalWikiCollectBean(
    var id: Int = 0,//攻略视频ID
    var source: Int = 0,//来源类型
    var site: String = "",//来源站点
    var siteUrl: String = "",
    var title: String = "",//标题
    var desc: String = "",//简介
    var img: String = "",// 缩略图
    var tagName: ArrayList<String> = ArrayList(),//攻略标签
    var memberid: String = "", //用户ID
    var username: String = "",//用户昵称
    var createTime: String = "",//发布时间
    var timeShow: String = "",// 发布时间之前的时间差
    var haveVideo: Int = 0,//是否有视频
    var horn: String = "",//喇叭
    var viewNum: Int = 0,//浏览量
    var gameId: Int = 0,//游戏 id
    var viewNumStr: String = "", //浏览量str
    var likeCountStr: String = "", //点赞数str
    var replayCountStr: String = "" //评论数str
) {

    fun imgHidden(): Boolean {
        return Utils.isEmpty(img)
    }

    /**
     * Returns false only when both username and site are non-empty; either one being empty makes
     * it true.
     */
    fun pointHidden(): Boolean {
        return Utils.isEmpty(username) || Utils.isEmpty(site)
    }

    /**
     * Returns an empty string rather than a bare suffix when username is empty; for example,
     * username "A" gives "来自于A的分享".
     */
    fun getShareTips(): String {
        return if (Utils.isEmpty(username)) "" else "来自于$username" + "的分享"
    }
}
