/*
 * Describes a game tag and works out its background and text colors. Types 1 to 4 use fixed
 * resource colors; other types parse the tag's own color strings and fall back to default colors
 * when the check fails.
 */
package com.dalsalor.yiyuan.bean.main

import android.content.res.ColorStateList
import com.dalsalor.yiyuan.utils.ColorConvertUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

data class GameTagListBean(
    val name: String = "",
    val type: Int = 0,
    var icon: String = "",
    val backgroundColor: String = "",
    val wordColor: String = ""
) {

    /**
     * Used only by bgBackGround, which recomputes it on every access.
     */
    private fun getBgColor(): Int {
        return when (type) {
            // These types ignore backgroundColor, even a valid one.
            1, 2, 3, 4 -> ResExpFun.getColorById(R.color.color_label_bg)
            else ->
                // 合法的颜色值则直接解析使用，否则使用默认颜色
                if (StringUtils.isColorValue(backgroundColor)) ColorConvertUtils.getColor(backgroundColor)
                else ResExpFun.getColorById(R.color.color_default_label_bg)
        }
    }

    val bgBackGround: ColorStateList
        get() = ColorStateList.valueOf(getBgColor())

    // 内容颜色
    val contentColor: Int
        get() = when (type) {
            // Same type split as getBgColor, but using wordColor.
            1, 2, 3, 4 -> ResExpFun.getColorById(R.color.color_label_content)
            else ->
                // 合法的颜色值则直接解析使用，否则使用默认颜色
                if (StringUtils.isColorValue(wordColor)) ColorConvertUtils.getColor(wordColor)
                else ResExpFun.getColorById(R.color.color_default_label_content)
        }
}
