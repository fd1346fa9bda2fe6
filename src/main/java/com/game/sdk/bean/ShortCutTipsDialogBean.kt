package com.game.sdk.bean

// 首个tips脚标弹窗信息
data class ShortCutTipsDialogBean(
    var title: String = "",
    var content: String = "",
    var cancel: String = "",
    var tvGoto: String = "",
)
