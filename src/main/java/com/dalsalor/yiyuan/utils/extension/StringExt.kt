package com.dalsalor.yiyuan.utils.extension

import app.util3.MessageUtil
import com.dalsalor.yiyuan.app.BTApp

object StringExt {
    /**
     * 尝试将字符串转换为整数如果转换失败，则返回默认值-1
     *
     * 此扩展函数提供一种安全的方式来将字符串转换为整数
     *
     * @return 如果字符串可以被转换为整数，则返回对应的整数值；否则返回默认值-1
     */
    public fun String.parseIntOrMinusOne(): Int {
        // 尝试将字符串转换为整数
        return try {
            // Trimmed, so " 42 " gives 42; overflow or non-numeric text gives -1, the same result
            // as parsing "-1".
            this.trim().toInt()
        }catch (e: Exception){
            -1
        }

    }

    fun String.showMessage(){
        MessageUtil.showMessage(BTApp.getInstances(), this)
    }
}
