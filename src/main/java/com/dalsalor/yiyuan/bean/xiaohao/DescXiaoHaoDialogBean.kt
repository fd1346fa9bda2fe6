package com.dalsalor.yiyuan.bean.xiaohao

/**
 * Every field defaults to an empty string, so a bean built without arguments holds only blank
 * text.
 */
data class DescXiaoHaoDialogBean(
    var firstDesc: String = "",
    var secondDesc: String = "",
    var thirdDesc: String = "",
    var noRecycleTv: String = "",
    var okRecycleTv: String = ""
)
