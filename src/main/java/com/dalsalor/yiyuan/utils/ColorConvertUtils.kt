/*
 * Turns colour texts into ARGB ints with Color.parseColor, adding a leading "#" when it is
 * missing. The one-argument covertByString falls back to white and the two-argument one falls back
 * to a hex colour the caller gives; both log parse errors. getColor with a resource id hands off
 * to ResExpFun.
 */
package com.dalsalor.yiyuan.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorRes
import com.dalsalor.yiyuan.utils.extension.ResExpFun

@SuppressLint("LogNotTimber")
class ColorConvertUtils {

    companion object {

        /** A colour text from the server ("#RRGGBB" or "RRGGBB"); white when it cannot be read. */
        @JvmStatic
        fun getColor(colorStr: String?): Int = covertByString(colorStr)

        /** Like [covertByString] with a fallback colour, which may be given with or without "#". */
        fun parseColor(colorStr: String?, defaultColor: String): Int =
            covertByString(colorStr, defaultColor.removePrefix("#"))

        @JvmStatic
        fun getColor(@ColorRes colorRes: Int): Int {
            return ResExpFun.getColorById(colorRes)
        }

        /**
         * 将颜色字符串转化成颜色数值
         */
        fun covertByString(colorStr: String?): Int {
            try {
                return if (!TextUtils.isEmpty(colorStr)) {
                    // A lone "#" skips this branch and becomes "##" below, which fails to parse
                    // and ends in white.
                    if (colorStr!!.startsWith("#") && colorStr.length > 1) {
                        Color.parseColor(colorStr)
                    } else {
                        val color = Color.parseColor("#$colorStr")
                        // Opaque white parses to -1, so a white input takes the explicit white
                        // branch, which gives the same colour.
                        if (color != -1) {
                            color
                        } else {
                            return Color.parseColor("#ffffff")
                        }
                    }
                } else {
                    return Color.parseColor("#ffffff")
                }
            } catch (e: Exception) {
                AppLogUtil.logError("ColorCovertUtils","covertByString: ${e.message}")
                return Color.parseColor("#ffffff")
            }
        }

        /**
         * 将颜色字符串转化成颜色数值
         */
        fun covertByString(colorStr: String?,defaultColor: String): Int {
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    if (colorStr!!.startsWith("#") && colorStr.length > 1) {
                        return Color.parseColor(colorStr)
                    }
                    val color = Color.parseColor("#$colorStr")
                    // A parsed white (-1) is not returned here, so an "ffffff" input gets the
                    // default colour instead.
                    if (color != -1) {
                        return color
                    }
                }
            } catch (e: Exception) {
                AppLogUtil.logError("ColorCovertUtils","covertByString: ${e.message}")
            }
            // This runs outside the try, so a default that is not valid hex throws to the caller;
            // for example, parseColor(null, "#333333") returns the parse of "#333333".
            return Color.parseColor("#$defaultColor")
        }
    }
}
