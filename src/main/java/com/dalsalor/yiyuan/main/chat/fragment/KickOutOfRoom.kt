/*
 * Posts the string_another_path_login notice through the application context first, then closes
 * the room.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.app.BTApp
import app.util3.MessageUtil
import com.norteria.kapaiougdt00.R

//被踢出时提示并关闭聊天室
internal fun ChatRoomFragment.kickOutOfRoom() {
    MessageUtil.showMessageWithContext(BTApp.getContext(), getString(R.string.string_another_path_login))
    closeRoom()
}
