/*
 * Parcelable rule id plus jump type and link, each with defaults.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityRule(
    val jumpType: Int = 0,
    val jumpLink: String = "",
    val ruleId: String = ""
) : Parcelable
