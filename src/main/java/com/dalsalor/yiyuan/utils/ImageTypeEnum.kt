package com.dalsalor.yiyuan.utils

/**
 * Describe：图片类型
 */
enum class ImageTypeEnum(desc: String) {
    /**
     * The constructor text is a label only; it is not stored as a property.
     */
    Vertical("竖图"),//宽小于高
    Horizontal("长图"),//宽大于高
    Square("方图");//宽等于高
}
