/*
 * Groups device, token, user and game IDs with the list of underlying error codes, and implements
 * Serializable so Java serialization can carry it.
 */
package com.dalsalor.yiyuan.bean.cloud

import java.io.Serializable

data class CloudScreenBean(
    var deviceId: String = "",
    var uToken: String = "",
    var userId: String = "",
    var userPhoneId: String = "",
    var gameId: Int = 0, //游戏id
    var errorCodeList : ArrayList<CloudErrorCodesBean> = arrayListOf()//底层报错时
): Serializable
