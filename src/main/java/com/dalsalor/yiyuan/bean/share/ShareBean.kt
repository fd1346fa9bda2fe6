/*
 * Holds the values a share action is set up with, either through the constructor defaults or step
 * by step through the nested Builder. The Builder owns one ShareBean made when the Builder is
 * created. Each setter writes one field of that bean and returns the Builder, so calls can be
 * chained. build checks only that fromType no longer holds its -1 default, so setFromType must be
 * called with another value before build. Fields left unset keep the defaults declared in the
 * constructor.
 */
package com.dalsalor.yiyuan.bean.share

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * Every property has a default, so ShareBean() is valid; the -1 default of fromType marks it as
 * unset, and build rejects that value.
 */
data class ShareBean(
        var id: String = "",
        var groupInfo: GroupInfo? = null,
        var enableGroup: Boolean = false,
        var url: String = "",
        var fromType: Int = -1, //区别来源
        var clickType: Int = 4,//分享的item点击事件,默认分享是前3个默认的类型提交，后面的按照item的功能提交
        var shareGroupListInfo: ShareInfoResult? = null,
        var isFollowed: Boolean = false,
        var sessionType: Int = SessionTypeEnum.Team.value,
        var gameId: String = "", //分享到游戏圈
        var circleId: String = "",
        var communityId: String = "",
        var communityUserid: String = "",
        var officialCommunity: Int = 0,
        var communityStatus: Int = 0, //社区状态
        var communityBannedStatus: Boolean = false,
        var goodFlag: Int? = null, //是否精品社区，1 精品
        var oneself: Boolean? = null // 是否是自己
) {
    /**
     * GroupInfo has no defaults, so every field must be given when it is created; ShareBean holds
     * it as nullable, and it stays null until setGroupInfo gets one.
     */
    data class GroupInfo(
            var title: String,
            var desc: String,
            var img: String,
            var tid: String,
            var nickName: String,
            var group: String,
            var sessionType: Int
    )

    class Builder {
        /**
         * Made once per Builder and changed in place by every setter; build returns this same
         * object, so setter calls after build still change the returned bean, and calling build
         * twice gives the same instance.
         */
        private val shareBean = ShareBean()

        fun enableGroup(enable: Boolean): Builder {
            shareBean.enableGroup = enable
            return this
        }

        fun setCircleId(circleId: String): Builder {
            this.shareBean.circleId = circleId
            return this
        }

        fun setClickType(clickType: Int): Builder {
            this.shareBean.clickType = clickType
            return this
        }

        fun setCommunityBannedStatus(communityBannedStatus: Boolean): Builder {
            this.shareBean.communityBannedStatus = communityBannedStatus
            return this
        }

        fun setCommunityId(communityId: String): Builder {
            this.shareBean.communityId = communityId
            return this
        }

        fun setCommunityStatus(communityStatus: Int): Builder {
            this.shareBean.communityStatus = communityStatus
            return this
        }

        fun setCommunityUserid(communityUserid: String): Builder {
            this.shareBean.communityUserid = communityUserid
            return this
        }

        fun setFollowed(show: Boolean): Builder {
            shareBean.isFollowed = show
            return this
        }

        fun setFromType(fromType: Int): Builder {
            shareBean.fromType = fromType
            return this
        }

        fun setGameId(gameId: String): Builder {
            this.shareBean.gameId = gameId
            return this
        }

        /**
         * null is stored as given, clearing any earlier value.
         */
        fun setGoodFlag(goodFlag: Int?): Builder {
            this.shareBean.goodFlag = goodFlag
            return this
        }

        /**
         * Passing null resets groupInfo to its default.
         */
        fun setGroupInfo(groupInfo: ShareBean.GroupInfo?): Builder {
            this.shareBean.groupInfo = groupInfo
            return this
        }

        fun setId(id: String): Builder {
            this.shareBean.id = id
            return this
        }

        fun setOfficialCommunity(officialCommunity: Int): Builder {
            this.shareBean.officialCommunity = officialCommunity
            return this
        }

        /**
         * null is stored as given, clearing any earlier value.
         */
        fun setOneself(oneself: Boolean?): Builder {
            this.shareBean.oneself = oneself
            return this
        }

        fun setSessionType(sessionType: Int): Builder {
            this.shareBean.sessionType = sessionType
            return this
        }

        fun setShareGroup(shareGroupListInfo: ShareInfoResult?): Builder {
            this.shareBean.shareGroupListInfo = shareGroupListInfo
            return this
        }

        fun setUrl(url: String): Builder {
            shareBean.url = url
            return this
        }

        fun build(): ShareBean {
            // Builder().setUrl("u").build() leaves fromType at -1 and throws;
            // Builder().setFromType(0).build() returns the bean; any value other than -1,
            // negatives included, passes.
            if (shareBean.fromType == -1) {
                throw NullPointerException("fromType must not be -1")
            }
            return shareBean
        }
    }
}
