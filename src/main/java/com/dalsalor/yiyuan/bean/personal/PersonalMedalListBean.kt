package com.dalsalor.yiyuan.bean.personal

/**
 * 用户勋章信息
 */
data class PersonalMedalListBean(
    var nickname: String = "",
    var headImg: String = "",
    var totalMedalNum: Int = 0,
    var totalUrl: String = "",
    var medalList: ArrayList<PersonalMedalBean> = ArrayList()
)
