/*
 * Open base class with a mutable hasGift flag, false by default.
 */
package com.dalsalor.yiyuan.base

open class GiftState(var hasGift: Boolean = false)
