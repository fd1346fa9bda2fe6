/*
 * Callbacks for entering a room with an account id, and for leaving it.
 */
package com.dalsalor.yiyuan.bean.wiki

interface WikiRoomCallback {
    fun inRoom(roomId: String, accId: String)
    fun outRoom(roomId: String)
}
