/*
 * Holds the sharing data returned for a post (title, text, picture, link, target groups, vote,
 * game and community-manage details) and adds small helpers that decide whether sharing is allowed
 * and which labels to show. Every constructor parameter has a default, so any field can be left
 * out. The helpers only read these fields and never change them.
 */
package com.dalsalor.yiyuan.bean.chart.share

import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.wiki.UriIdentify
import com.dalsalor.yiyuan.utils.StringUtils

data class ShareInfoResult(
        /**
         * 文章主帖分享状态
         */
        var shareStatus: Int = 0,
        /**
         * 文章标题
         */
        var shareTitle: String = "",
        /**
         * 文章内容
         */
        var shareText: String = "",
        /**
         * 图片地址
         */
        var sharePicture: String = "",
        /**
         * 文章地址
         */
        var commentUrl: String = "",
        /**
         * 分享到交流群信息
         */
        var roomList: ArrayList<ShareGroupInfo> = arrayListOf(),
        /**
         * 分享到游戏圈Id
         */
        var shareGroup: String = "",
        /**
         * 分享到我的id
         */
        var shareUser: String = "",
        var linkId: String = "",
        /**
         *是否有投票贴
         */
        var voteStatus: Int = 0,
        /**
         *投票贴详情
         */
        var voteDetail: VoteInfoBean? = null,
        var threeStatus: Int = 0,
        /**
         *是否有视频
         */
        var haveVideo: Int = 0,
        /**
         *分享帖子来源
         */
        var shareSource: String = "",
        /**
         *Wiki分享链接
         */
        var wikiShareBean: UriIdentify? = null,
        /**
         * 分享前缀游戏名
         */
        var shareGroupPrefix: String = "",
        /**
         * 分享后缀游戏名，可为空
         */
        var shareGroupSuffix: String = "",
        /**
         * 游戏信息
         */
        var gameInfo: GameInfoResult.DataBean? = null,
        /**
         * 精华帖标识
         */
        var goodFlag: Int = 0,
        /**
         * 帖子类型
         */
        var topicType: Int = 0,
        var rightHorn: String = "",
        var leftHorn: String = "",

        // ======================== 社区管理相关 ========================

        /**
         * 社区管理预设
         */
        var manageCommunityList: List<CommunityManageBean> = listOf(),

        /**
         * 文章分享状态，1 可分享
         */
        val articleShareStatus: Int = 0,
        var shareErrorTip: String? = "",   //为了给与用户提示 分享不通过原因
) {
        /**
         * 帖子是否能分享
         */
        fun canShare(): Boolean {
                // Only the exact value 1 allows sharing: the default 0, and any other number,
                // blocks it. shareStatus is a separate field and is not checked here.
                return articleShareStatus == 1
        }
        //获取游戏名，空时默认为资讯
        fun getGameNameByEmpty(): String {
                // Returns the fixed label "资讯" when StringUtils.isEmpty reports the prefix as
                // empty; otherwise the prefix is returned unchanged.
                return if (StringUtils.isEmpty(shareGroupPrefix)) "资讯" else shareGroupPrefix
        }
        //获取不可分享提示
        fun getToastShareErrorTip(): String {
                // The fixed message is used only when shareErrorTip is null. The default "" is not
                // null, so an unset tip comes back as an empty string.
                return shareErrorTip ?: "帖子审核中，暂不支持分享"
        }
        //是否有选择分享群
        fun hasGroupShare(): Boolean {
                // True as soon as roomList holds at least one entry.
                return roomList.size > 0
        }
        //是否有后缀 游戏名
        fun showGameNameSuffix(): Boolean {
                // A whitespace-only suffix such as " " counts as present here.
                return shareGroupSuffix.isNotEmpty()
        }
}
