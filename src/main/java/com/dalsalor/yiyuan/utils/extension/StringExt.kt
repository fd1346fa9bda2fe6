/*
 * Groups string helpers: lenient integer parsing that yields -1 on failure, message display
 * through MessageUtil, and a forward to ActivityFinder.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.util3.MessageUtil

object StringExt {
    val instance: StringExt
        get() = this

    /**
     * 尝试将字符串转换为整数如果转换失败，则返回默认值-1
     *
     * 此扩展函数提供一种安全的方式来将字符串转换为整数
     *
     * @return 如果字符串可以被转换为整数，则返回对应的整数值；否则返回默认值-1
     */
    @JvmName("parseIntOrMinusOneExt")
    public fun String.parseIntOrMinusOne(): Int {
        // 尝试将字符串转换为整数
        return try {
            // Whitespace is trimmed first, so " 42 " gives 42; "abc", "1.5" or a value past Int
            // range gives -1, as does "-1" itself.
            this.trim().toInt()
        }catch (e: Exception){
            -1
        }

    }

    fun String.showMessage(){
        MessageUtil.showMessage(this)
    }

    @JvmName("showToastExt")
    fun String?.showToast() {
        // Unlike showMessage, null or empty strings show nothing.
        if (!this.isNullOrEmpty()) MessageUtil.showMessage(this)
    }

    fun parseIntOrMinusOne(text: String?): Int = text?.parseIntOrMinusOne() ?: -1

    fun showToast(text: String?) = text.showToast()

    fun toast(text: String?) = text.showToast()

    fun findAppCompatActivity(context: Context?): AppCompatActivity? = ActivityFinder.findAppCompatActivity(context)
}
