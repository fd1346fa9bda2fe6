/*
 * Holds gift and sign-in status codes; only the sign-in fields can be changed.
 */
package com.game.sdk.bean

data class GiftInfo(
        val receiveStatus: Int = 0,
        val giftStatus: Int = 0,
        var signInReceiveStatus: Int = 1,
        var signInGiftStatus: Int = 0,
        var signInStatus: Int = 0,
)
