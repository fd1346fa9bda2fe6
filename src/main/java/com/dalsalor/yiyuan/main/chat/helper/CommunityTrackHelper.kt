/*
 * Turns community page interactions into analytics events sent through GGSMD. Most methods return
 * early on a null SwapCommentBean, then pass its comment id, game id and circle id. Most events
 * also carry a page name, chosen by whether a GamersCircleActivity is among the activities from
 * AppUtils. resolveJump maps a top icon's jumpType and jumpUrl to a value and path code, and both
 * icon exposure and icon click events use it. The object keeps a list of exposed icons, so each
 * icon's exposure is reported once until clearExposedIcons empties the list.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils

object CommunityTrackHelper {
    /**
     * Icons whose exposure has already been sent. Duplicates are judged by TopIconBean's equals,
     * and the list lasts as long as the object unless clearExposedIcons is called.
     */
    private val exposedIcons = ArrayList<TopIconBean>()

    //论坛队列中的页面浏览
    fun trackPageView(bean: SwapCommentBean?, pageName: String = "") {
        // With no bean, the event carries null ids and the caller's pageName. With a bean,
        // pageName is ignored and the name comes from getCurrentPageName.
        if (bean == null) {
            GGSMD.reportCommunityPostClick(null, null, null, pageName)
        } else {
            GGSMD.reportCommunityPostClick(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, getCurrentPageName())
        }
    }

    fun getPageName(inCircle: Boolean): String{
        if (inCircle){
            return "圈内社区主页"
        }
        return "社区广场-论坛页"
    }

    //页面模块点击
    fun trackModuleClick(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        GGSMD.reportCommunityPlateClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            module.moduleName,
            getCurrentPageName()
        )
    }

    //获取当前页面名称
    fun getCurrentPageName(): String{
        val activities = AppUtils.getActivities()
        // Any GamersCircleActivity in the list picks the in-circle name, even when it is not the
        // top activity; otherwise the square forum name is used.
        activities.find {component ->
            component is GamersCircleActivity
        }?.let {
            return getPageName(true)
        }

        return getPageName(false)
    }

    /**
     * Returns (jumpValue, pathCode). The value starts as jumpUrl and the code as -1, so an
     * unlisted jumpType such as 2 gives (jumpUrl, -1). Types 1, 3, 16 and 19 map straight to codes
     * 3, 1, 4 and 5 and keep jumpUrl as the value.
     */
    fun resolveJump(data: TopIconBean): Pair<String, Int>{
        var jumpPathValue = -1
        var jumpValue = data.jumpUrl
        when (data.jumpType) {
            1 -> {
                jumpPathValue = 3
            }

            3 -> {
                jumpPathValue = 1
            }

            16 -> {
                jumpPathValue = 4
            }

            19 -> {
                jumpPathValue = 5
            }

            17 -> {
                // If the second element from NimEnterHelper is 1, the code is 7 and the value
                // becomes reportExt. Otherwise the code is 6 and the value is the parsed first
                // element.
                val nimValuePair = NimEnterHelper.parseJumpUrl(data.jumpUrl)
                val nimFlag = nimValuePair.second == 1
                jumpPathValue = if (nimFlag) 7 else 6
                jumpValue = if (nimFlag) data.reportExt else nimValuePair.first
            }
            
            23->{
                if (!StringUtils.isEmptyString(data.jumpUrl)) {
                    // The code is 9 when NumberUtils.isInt accepts the first part and 8 otherwise.
                    // The value is replaced by the second part only when there are exactly two
                    // parts. For example, "abc" gives code 8 and keeps "abc", while "12&34" gives
                    // "34". An empty jumpUrl gives code 8.
                    val split = data.jumpUrl.split("&")
                    var circleFlag = split.size == 2
                    val isInt = NumberUtils.isInt(split[0])
                    if (isInt) {
                        jumpPathValue = 9
                    } else {
                        jumpPathValue = 8
                    }
                    if (circleFlag) {
                        jumpValue = split[1]
                    }
                }
                else{
                    jumpPathValue = 8
                }
            }
        }
        return Pair(jumpValue, jumpPathValue)
    }

    fun trackRedPoint(commentBean: SwapCommentBean, bean: MessageRedPointBean?) {
        if (bean == null) return
        // Message value: 1 when showMsgCount() is false, 2 when it is true but messageTips is
        // empty, and 3 when it is true and there are tips.
        val messageValue = when {
            bean.showMsgCount() -> if (bean.messageTips.isEmpty()) 2 else 3
            else -> 1
        }
        GGSMD.reportCommunityMessageClick(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            messageValue,
            bean.messageTips
        )
    }

    //停留时间
    fun trackDuration(bean: SwapCommentBean?, seconds: Long) {
        if (bean == null) return
        GGSMD.reportCommunityStayTime(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, seconds.toString())
    }

    //页面模块曝光
    fun trackModuleShow(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        GGSMD.trackCommunityPlateView(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, module.moduleId.toString(), module.moduleName, getCurrentPageName())
    }

    //圈子榜单点击
    fun trackModuleRankClick(bean: SwapCommentBean?, module: CommunityModule?) {
        if (bean == null || module == null) return
        GGSMD.trackRankClick(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, module.moduleId.toString(), getCurrentPageName())
    }

    //圈子管理
    fun trackCircleAdminClick(commentBean: SwapCommentBean) {
        GGSMD.reportCircleAdminClick(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            getCurrentPageName()
        )
    }

    //圈子队列停留事件
    fun trackCircleEntry(bean: SwapCommentBean?, seconds: Long) {
        if (bean == null) return
        // The stay-time event is keyed by circle id and circle name only, not by comment or game
        // id.
        GGSMD.circleStayTime(bean.circleId, bean.circleName, seconds.toString())
    }

    //导航icon曝光
    fun trackIconExposure(data: TopIconBean){
        val trackedJumps = resolveJump(data)
        val jumpValue = trackedJumps.first
        val jumpPath = trackedJumps.second
        // resolveJump runs before the duplicate check, so it is computed even for icons that were
        // already reported.
        if (exposedIcons.contains(data)) return
        exposedIcons.add(data)
        GGSMD.reportRecommendIconView(data.title, jumpPath, jumpValue)
    }

    //导航icon点击
    fun trackIconClick(bean: SwapCommentBean?, data: TopIconBean, isRecommend: Boolean) {
        val trackedJumps = resolveJump(data)
        val jumpValue = trackedJumps.first
        val jumpPath = trackedJumps.second
        if (isRecommend) {
            // Recommended-area clicks do not use the bean and send only title, path and value. For
            // other clicks, a null bean drops the event.
            GGSMD.reportRecommendIconClick(data.title, jumpPath, jumpValue)
        } else {
            if (bean == null) return
            GGSMD.reportCommunityIconClick(bean.commentId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                jumpPath,
                jumpValue,
                getCurrentPageName())
        }
    }

    /**
     * Until this is called, an icon shown again sends no further exposure event.
     */
    fun clearExposedIcons() {
        exposedIcons.clear()
    }

    /**
     * 社区广场下拉刷新
     */
    fun reportRefresh() {
        // Pull-to-refresh reports the same event as trackCommentAction, with null ids and action
        // type 1.
        GGSMD.trackCommunityRefreshClick(null, null, null, 1, getCurrentPageName())
    }

    fun trackCommentAction(bean: SwapCommentBean?, actionType: Int) {
        if (bean == null) return
        GGSMD.trackCommunityRefreshClick(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, actionType, getCurrentPageName())
    }

    fun trackModeSwitch(commentBean: SwapCommentBean, modeName: String) {
        // Sends NimManager's isChatActive flag and the given mode name, and unlike most methods
        // here sends no page name.
        GGSMD.reportCommunityPageView(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            NimManager.getInstance().isChatActive,
            modeName
        )
    }

    /**
     * 热门论坛滚动公告点击
     */
    fun trackNoticeClick(bean: SwapCommentBean?, notice: CommunityNotice) {
        if (bean == null) return
        GGSMD.reportCommunityAnnouncementClick(bean.commentId.toString(), bean.gameId.toString(), bean.circleId, notice.title, getCurrentPageName())
    }

    /**
     * 时间 tab 点击
     */
    fun trackOrderClick(bean: SwapCommentBean?, module: CommunityModule?, order: OrderList) {
        if (bean == null || module == null) return
        GGSMD.trackRankSelectClick(bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            order.desc,
            getCurrentPageName()
        )
    }
}
