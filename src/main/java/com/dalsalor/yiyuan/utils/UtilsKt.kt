package com.dalsalor.yiyuan.utils

import android.content.Context
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean

fun String?.hasText(): Boolean = !this.isNullOrEmpty()

fun String?.hasContent(): Boolean = !this.isNullOrEmpty()

fun String?.isNotNullAndEmpty(): Boolean = !this.isNullOrEmpty()

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun Int.intDpToPxWithContext(context: Context): Int = DimensionUtils.intDpToPxWithContext(this, context)

fun Context.getStringWithContext(key: String): String? = MmkvPrefs.getStringWithContext(this, key)

fun Context.putStringWithContext(key: String, value: String?): Boolean = MmkvPrefs.putStringWithContext(this, key, value)

fun vibrate2(context: Context, milliseconds: Long) = AppUtils.vibrate2(context, milliseconds)

fun getCartTypeTitle(bean: DiscoverTypeBean): String = AppUtils.getCartTypeTitle(bean)
