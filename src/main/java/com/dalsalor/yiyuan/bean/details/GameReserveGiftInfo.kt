/*
 * Nullable gift text plus extended content and icon entries, where two of the text fields decide
 * whether the start icon shows.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.utils.StringUtils

data class GameReserveGiftInfo(
    val name: String?,
    val content: String?,
    val activityExplain: String?,
    val contentExtendList: List<ContentExtendList>?
) {
    data class ContentExtendList(
        val giftContentExtend: String?,
        val giftIconExtend: String?
    )

    /**
     * Either field alone is enough; content and contentExtendList are never checked.
     */
    fun canShowGiftStartIcon(): Boolean {
        return StringUtils.isNotEmpty(activityExplain) || StringUtils.isNotEmpty(name)
    }
}
