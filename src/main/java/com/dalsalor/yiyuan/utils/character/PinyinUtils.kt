/*
 * Converts text to pinyin with the Pinyin library: initPinyin configures it once, getFirstPinyin
 * converts just the first character and getPinyin converts every character. Null or empty input
 * yields an empty string.
 */
package com.dalsalor.yiyuan.utils.character

import com.dalsalor.yiyuan.utils.StringUtils
import com.github.promeg.pinyinhelper.Pinyin

object PinyinUtils {
    /**
     * Set before Pinyin.init runs, so any later initPinyin call returns early.
     */
    private var initialized = false
    @JvmStatic
    fun initPinyin(){
        if (initialized){
            return
        }
        initialized = true
        Pinyin.init(Pinyin.newConfig())
    }

    fun getFirstPinyin(value: String?): String {
        return if (value != null) {
            if (StringUtils.isEmpty(value)) {
                ""
            } else {
                Pinyin.toPinyin(value[0])
            }
        } else {
            ""
        }
    }

    fun getPinyin(value: String?): String {
        return if (value != null) {
            if (StringUtils.isEmpty(value)) {
                ""
            } else {
                val pyStr = StringBuilder()
                // Each character is converted separately, and the results are joined with no
                // separator.
                for (i in value.indices) {
                    pyStr.append(Pinyin.toPinyin(value[i]))

                }
                return pyStr.toString()
            }
        } else {
            ""
        }
    }
}
