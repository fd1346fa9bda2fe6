/*
 * Lists four swipe gesture options: all, left, right and none.
 */
package com.dalsalor.yiyuan.custom

/**
 * @Description: 手势类型
 */
enum class SwipeDirection {
    all,
    left,
    right,
    none
}
