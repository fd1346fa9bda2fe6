/*
 * Free-time flag kept as an Int defaulting to 0, plus two strings.
 */
package com.dalsalor.yiyuan.bean.game

data class FreeTimeBean(
    //是否有免费时长
    var haveFree: Int = 0,
    //时长无消耗电量
    var hourTime: String = "",
    //时长免费提示
    var hourDesc: String = ""
)
