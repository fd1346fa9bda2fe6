package com.dalsalor.yiyuan.bean.userTitle

/**
 * 徽章/头衔/勋章  数据测量层级
 */
data class ChildMeasureBean(
    var childWith: Float = 0f,
    var childHeight: Float = 0f,
    var childMarginLeft: Float =0f,
    var childMarginRight: Float = 0F,
    var childPaddingLeft: Float= 0f,
    var childPaddingRight: Float = 0f,
    var medalChildHeight: Float=0f,
    var medalChildWidth:Float = 0f,
    var parentViewHeight:Float= 0f,
)
