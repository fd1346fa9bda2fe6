package com.dalsalor.yiyuan.bean.init

/**
 * 折扣游戏- 开关配置
 * @property discountShow 为1时隐藏入口
 * @property gameId 游戏id 0-显示所有  其他-只在这个游戏出现
 * @property activityIcon 图标链接地址
 */
data class DiscountGameConfig(
    val activityIcon: String = "",
    val activityIconClick: String = "",
    val gameId: Int = 0,
    val discountShow: Int = 0
){
    /**
     * Only the value 1 hides the entrance; 0 and any other value keep it shown.
     */
    fun dismissEntrance() = discountShow == 1
}
