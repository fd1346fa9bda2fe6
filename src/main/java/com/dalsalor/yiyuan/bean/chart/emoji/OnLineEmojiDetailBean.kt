/*
 * Holds one online emoji's id, label, name and URL; @Parcelize generates its Parcelable code for
 * Bundles.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnLineEmojiDetailBean(
    var emojiCommonId: Int = 0,
    var emojiCommonLabel: String = "",
    var emojiCommonName: String = "",
    var emojiCommonUrl: String = ""
) : Parcelable
