package com.dalsalor.yiyuan.bean.xiaohao

/**
 * Texts of the 小号 recycle/convert dialog (NewXiaoHaoDialog). Blank [cancel]/[ok] keep the
 * layout's own button texts; blank [bottomDesc] hides the bottom line.
 */
data class DescXiaoHaoDialogBean(
    var title: String = "",
    var content: String = "",
    var bottomDesc: String = "",
    var cancel: String = "",
    var ok: String = ""
)
