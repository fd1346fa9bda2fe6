package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 消息@或回复@
 */
@Parcelize
data class AitPriorityBean(
    val serverId: Long,
    val replyName: String
) : Parcelable
