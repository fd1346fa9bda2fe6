/*
 * Treats 0 as enabled; every other value, negatives included, is disabled.
 */
package com.dalsalor.yiyuan.utils.extension

fun Int.isFunctionEnable(): Boolean {
    return this == 0
}
