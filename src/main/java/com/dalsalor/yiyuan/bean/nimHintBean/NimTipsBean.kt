package com.dalsalor.yiyuan.bean.nimHintBean

import android.text.SpannableString

/**
 * 云信提示参数封装
 */
data class NimTipsBean(
    var tid: String = "",
    var icon: String = "",
    var groupName: String = "",
    var atContext: SpannableString,
    var chartname: String = "" // 圈子名称
)
