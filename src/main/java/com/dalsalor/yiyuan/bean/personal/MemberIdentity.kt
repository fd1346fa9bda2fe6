/*
 * Carries one membership identity badge; its numeric type picks the display variant and the code
 * that postType reports.
 */
package com.dalsalor.yiyuan.bean.personal

/**
 * "会员身份"标识
 */
data class MemberIdentity(
    val backDesc: String = "",
    val identityDesc: String = "", // 会员身份描述
    val identityImage: String = "",
    val identityType: String = "", // 会员身份类别
    val jumpUrl: String = "",
    val type: Int = 0,
    var frontColor: String = "",
    var backColor: String = ""
) {

    /**
     * Adds one to type, except that 4 maps to 6: 0 gives 1 and 3 gives 4, so 5 never comes from
     * here.
     */
    val postType: Int
        get() = if (type != 4) type + 1 else 6

    fun showPlayGroup(): Boolean {
        return type == 2
    }

    fun showCustomBGTitle(): Boolean {
        return type == 4
    }

    fun showImageType(): Boolean {
        return !(type == 2 || type == 4)
    }

}
