/*
 * Data class pairing a title and content with a colour hex string.
 */
package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.utils.ColorConvertUtils

data class GameServerItemContent(var colour: String = "#8A8A8F", var content: String = "", var title: String = "") {

    /**
     * Converts colour to an int, passing the field's own default hex as parseColor's fallback.
     */
    fun getColorRes(): Int {
        return ColorConvertUtils.parseColor(colour, "#8A8A8F")
    }
}
