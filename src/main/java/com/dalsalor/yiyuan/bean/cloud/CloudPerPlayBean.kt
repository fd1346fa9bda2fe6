package com.dalsalor.yiyuan.bean.cloud

/**
 * 云游戏预下单
 */
data class CloudPerPlayBean(
    var isOldPayUser: Int = 0,
    var haveFree:Int = 0,
    var showStatus:Int = 0//0-不展示 1-展示
) {
    /**
     *  true 入口展示  false 入口不展示
     */
    fun showEnter():Boolean{
        // Only the exact value 1 shows the entry; any other value, including unknown codes, hides
        // it.
        return showStatus == 1
    }
}
