/*
 * Holds a game user id, username, mobile and token; the defaults are 0 or empty.
 */
package com.game.sdk.bean.ask

data class LoginSubParams (
        val gameUserId:Int = 0,
        val username:String = "",
        val mobile:String = "",
        val token:String = "",
        )
