/*
 * Stores an account name and game id; default_account_id and last_used default to -1.
 */
package com.game.sdk.bean

data class SubAccountRecord(
    val account: String = "",
    val game_id: Int = 0,
    val default_account_id: Int = -1,
    val last_used: Int = -1
)
