/*
 * Community image source, parcelable via @Parcelize; ids default to empty strings, imageStatus to
 * 0.
 */
package com.dalsalor.yiyuan.bean.image

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunitySourceType(
    val communityId: String = "",
    val gameId: String = "",
    val circleId: String = "",
    val articleId: String = "",
    val imageStatus: Int = 0
) : ImageSourceType()
