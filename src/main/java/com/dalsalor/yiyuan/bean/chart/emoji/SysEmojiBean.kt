/*
 * Pairs one emoji tab's id and name with its emoji entries; @Parcelize writes the whole list too,
 * so entries must remain Parcelable.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SysEmojiBean(
    var emojiCommonTabId: Int = 0,
    var emojiCommonTabName: String = "",
    var isRecentUsedTab: Int = 0,
    var emojiCommonOfTabList: ArrayList<OnLineEmojiDetailBean> = arrayListOf()
)
    : Parcelable
