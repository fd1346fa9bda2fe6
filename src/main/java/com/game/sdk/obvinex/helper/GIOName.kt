/*
 * Groups the constant event-name strings for user-interface events: gift, coupon, rebate and
 * sub-account clicks, float-button views and clicks, the hide-float and auto-start permission
 * dialogs, and desktop-shortcut results. All of the names carry a gio_ prefix except the three
 * add-reward ones, which start with smallgame_.
 */
package com.game.sdk.obvinex.helper

/**
 * Because these are const val, callers get the values inlined at compile time, so changing a value
 * means recompiling every module that uses it. Several values do not follow their Kotlin names;
 * for example, subAccountClick maps to gio_smallgame_smallsize_click_count and floatViewVis maps
 * to gio_sdk_view_amount. Search by the string value, not the constant name, when matching
 * reported data.
 */
object GIOName {
    /** 礼包点击次数 **/
    const val giftClick: String = "gio_gift_click_count"

    /** 点击优惠券 **/
    const val couponClick: String = "gio_coupon_click_count"

    /** 添加桌面快捷方式 **/
    const val addShortCut: String = "gio_add_short_cut"

    /** 子账号点击次数 **/
    const val subAccountClick: String = "gio_smallgame_smallsize_click_count"

    /** 返回游戏次数 **/
    const val backToApp: String = "gio_back_to_app"

    /** 悬浮按钮可点击次数 **/
    const val floatViewVis: String = "gio_sdk_view_amount"

    /** 悬浮按钮点击次数 **/
    const val floatViewClick: String = "gio_sdk_hoverball_click"

    /**  - 隐藏悬浮气泡弹窗浮现次数 **/
    const val hideFloatView: String = "gio_hide_float_view"

    /** 关闭小游戏 */
    const val finishMiniGame: String = "gio_finish_mini_game"

    /** 返利点击次数  */
    const val rebateClick: String = "gio_rebate_click_count"

    /** 不再提醒弹窗上“我知道了”按键点击次数  */
    const val hideFloatClickKnow: String = "gio_hide_float_know"

    /** 不再提醒弹窗上“不再提醒”按键点击次数  */
    const val hideFloatClickNone: String = "gio_hide_float_tip_none"

    /** 未开启自启动权限弹窗上“去设置”按钮点击次数  */
    const val goToOpenShortPermission: String = "gio_unopen_setup_click"

    /** 未开启开启自启动权限弹窗浮现次数  */
    const val noShortPermission: String = "gio_unopen_popup_view"

    /**  - 取消开启自启动权限按钮点击次数 */
    const val cancelShortPermissionView: String = "gio_unopen_cancel_click"

    /** 打开游戏弹框  */
    const val addRewardView : String = "smallgame_addreward_view"

    /** 打开游戏取消按钮  */
    const val addRewardCancelClick: String = "smallgame_addreward_cancel_click"

    /** 打开游戏复制按钮  */
    const val addRewardCopyClick: String = "smallgame_addreward_copy_click"

    /** 添加结果 */
    const val addShortCutResult: String = "gio_desktop_results_click"

    /** 添加桌面失败弹框 */
    const val addShortCutFailView: String = "gio_desktop_failpopup_view"

    /** 添加桌面失败弹框取消按钮点击 */
    const val shortCutFailViewCancelClick: String = "gio_desktop_failcancel_click"

    /** 添加桌面失败结果页跳转点击 */
    const val gotoShortCutFailResultPager: String = "gio_desktop_addfail_click"

    /** 添加桌面失败结果页浮现 */
    const val shortCutAddFailResultPager: String = "gio_desktop_addfail_view"

}
