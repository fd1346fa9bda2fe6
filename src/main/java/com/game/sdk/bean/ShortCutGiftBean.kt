/*
 * Wraps a nullable GiftCode payload as the data field of a BaseBean subclass.
 */
package com.game.sdk.bean

data class ShortCutGiftBean(val data: GiftCode?) : BaseBean()
