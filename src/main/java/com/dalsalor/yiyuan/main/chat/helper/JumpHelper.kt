/*
 * Offers one lazily created shared instance that holds only a tag string.
 */
package com.dalsalor.yiyuan.main.chat.helper

/**
 * 跳转帮助类
 */
class JumpHelper {
    private val tag = "-----jumpHelper-----"

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JumpHelper() }
    }
}
