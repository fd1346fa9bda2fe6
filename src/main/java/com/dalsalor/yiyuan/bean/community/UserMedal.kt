/*
 * Medal record made Parcelable by @Parcelize, which generates the parcel code from all seven
 * constructor properties, so it can be put into an Intent or Bundle.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMedal(
        val medalId: String = "",
        val name: String = "",
        val desc: String = "",
        val zipImg: String = "",
        val jumpUrl: String = "",
        val getTime: String = "",
        val endTime: Long = 0,
) : Parcelable
