/*
 * Wraps a nullable GiftInfo payload as the data field of a BaseBean subclass.
 */
package com.game.sdk.bean

data class ShortCutGiftInfo(val data: GiftInfo?) : BaseBean()
