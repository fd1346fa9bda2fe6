/*
 * Describes one medal's texts, image, status, times kept as strings and jump link; every field
 * defaults to empty or zero.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalMedalBean(
    var id: Int = 0,//徽章id
    var name: String = "",
    var desc: String = "",
    var zipImg: String = "",
    var status: Int = 0,
    var getTime: String = "",
    var endTime: String = "",
    var jumpUrl: String = ""

)
