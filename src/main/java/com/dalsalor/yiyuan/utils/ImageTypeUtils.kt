/*
 * Classifies a size by width/height: over 16/15 is horizontal, 15/16 to 16/15 is square, otherwise
 * vertical (1080/1920 = 0.5625).
 */
package com.dalsalor.yiyuan.utils

/**
 *  @return 图片类型 || 纵向|| 横向|| 1：1
 */
fun getImageType(width: Float, height: Float): ImageTypeEnum {
    val result = width / height
    return when {
        result > 1.0666666666666667 -> ImageTypeEnum.Horizontal
        result in 0.9375..1.0666666666666667 -> ImageTypeEnum.Square
        else -> ImageTypeEnum.Vertical
    }
}
