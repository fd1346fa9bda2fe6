/*
 * Holds a jump target; as a plain class, two instances are equal only if they are the same object.
 */
package com.game.sdk.bean

class JumpAppBean (
    val miniAppId: String = "",
    val jumpName:String = "",
    val gameId:Int = 0,
    val gameName:String = ""
)
