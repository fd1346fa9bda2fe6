/*
 * Carries the tokens, key, package name, user and device fields, orientation and a JSON-format
 * config string, plus any underlying error codes, as one mutable data object.
 */
package com.dalsalor.yiyuan.bean.cloud

data class CloudStartBean(
    var uToken: String = "",
    var uKey: String = "",
    var pkgName: String = "",
    var userId: String = "",
    var userPhoneId: String = "",
    var orientation: Int = 0,
    var devicePosition: Int = 0,
    var jsonConfig: String = "",//配置的信息 json格式
    var deviceId: Int = 0,
    var errorCodeList : ArrayList<CloudErrorCodesBean> = arrayListOf()//底层报错时
)
