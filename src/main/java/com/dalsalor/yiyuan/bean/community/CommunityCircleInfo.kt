/*
 * Describes a community circle and derives its activity display from spotList: entries of spotType
 * 5 carry the heat count, while the first entry of any other type decides the activity icon and
 * description. getActShowSpot feeds getActType, actIcon and actNameDes, so all three read the same
 * entry.
 */
package com.dalsalor.yiyuan.bean.community

import android.graphics.drawable.Drawable
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 社区圈子实体
 */
data class CommunityCircleInfo(
    val circleCommunityId: Int = 0,//乐园id
    val circleId: String? = "",//圈子id
    val circleName: String = "",//圈子名称
    val circleDesc: String = "",//圈子描述
    val circleLogo: String = "",
    val circleRoomCode: String = "",
    val circleRoomType: Int = 0,
    val circleTid: String = "",//圈子统计ID
    val cornerMark: String = "",//角标
    val gameId: Int = 0,//游戏id
    val myTid: String = "",
    val spotList: List<SpotList>? = null,//关联活动列表
    val userSeeStatus: Int = 0,//	用户是否看到该圈子
    var circleTipType: Int = 0,
    var isReport: Boolean = false,
) {

    /**
     * Returns null when spotList is null, empty or holds only type-5 entries.
     */
    fun getActShowSpot(): SpotList?{
        return spotList?.filter { it.spotType != 5 }?.let{
            it.firstOrNull()
        }
    }

    fun getActType(): Int{
        return getActShowSpot()?.spotType ?:0
    }

    /**
     * Types 1 to 4 map to icons; 0 (no activity spot) or any other type gives null.
     */
    val actIcon: Drawable?
        get() = when (getActType()) {
            1 -> ResExpFun.getDrawableById(R.drawable.ic_circle_redpacket)
            2 -> ResExpFun.getDrawableById(R.drawable.ic_circle_act)
            3 -> ResExpFun.getDrawableById(R.drawable.ic_circle_topic)
            4 -> ResExpFun.getDrawableById(R.drawable.ic_circle_helper)
            else -> null
        }

    val actNameDes: String
        get() = getActShowSpot()?.spotDesc?: circleDesc

    // 热度取自 spotType 为 5 的条目
    val hotNum: String
        get() = spotList?.firstOrNull { it.spotType == 5 }?.spotDesc?:"0"

}
