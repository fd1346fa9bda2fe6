/*
 * Data class for a guide entry's content, icon and id, all nullable.
 */
package com.dalsalor.yiyuan.bean

data class AppCommentGuideBean(
    val guideContent: String?,
    val guideIcon: String?,
    val id: Int?,


)
