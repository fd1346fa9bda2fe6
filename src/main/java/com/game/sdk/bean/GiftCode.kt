/*
 * Carries a single gift code string, empty by default.
 */
package com.game.sdk.bean

data class GiftCode(val code: String = "")
