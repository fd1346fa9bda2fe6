package com.game.sdk.bean

/**
 * Codes start at 1, so a -1 default type never matches a tip.
 */
enum class TipType(val type: Int) {

    TIP_SHORT_CUT_GUIDE_BG(1),      //桌面快捷脚标 首次引导
    TIP_SHORT_CUT_GUIDE_AGAIN(2),   //桌面快捷脚标 再次引导
}
