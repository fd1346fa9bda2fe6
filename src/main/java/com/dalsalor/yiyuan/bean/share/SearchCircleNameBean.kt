/*
 * Pairs a circle's id and name with a community id, all strings defaulting to empty.
 */
package com.dalsalor.yiyuan.bean.share

data class SearchCircleNameBean(
    var circleId: String = "",
    var circleName: String = "",
    var communityId: String = "",
)
