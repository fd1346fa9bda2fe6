package com.dalsalor.yiyuan.bean.cloud

/**
 * @desc  : 云游戏错误码
 */
data class CloudErrorCodesBean(
    var type: Int = 1, //类型
    var errorCodeList: ArrayList<String> = arrayListOf()//云游戏错误码
) : java.io.Serializable
