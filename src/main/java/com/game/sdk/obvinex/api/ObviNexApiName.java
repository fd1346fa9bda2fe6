package com.game.sdk.obvinex.api;

/**
 * Holds the string names of the SDK calls and other host actions that the mini-game bridge uses.
 * GameApi uses only the first six in apis() and invoke(). A call must use these exact values,
 * including their case.
 */
public interface ObviNexApiName {

    String sdkInit="sdkInit";//sdk初始化
    String sdkLogin="sdkLogin";//sdk登录
    String sdkCreateRole="sdkCreateRole";//创建角色
    String sdkEnterGame="sdkEnterGame";//进入游戏
    String sdkLevelUpgrade="sdkLevelUpgrade";//角色升级
    String sdkPay="sdkPay";//支付

    String OPEN_QIYU_KEFU="openQiyukefu"; //开启七鱼客服
    String OPEN_REBATE="openRebate";//开启返利
    String OPEN_GIFT="openGift";//开启礼包
    String OPEN_VOUCHER="openVoucher"; //开启代金券

    /**
     * The close and exit names come in two forms each: one acts on the current mini-game and the
     * other on all of them.
     */
    String closeMiniGame="closeMiniGame";  //关闭当前小游戏
    String closeAllMiniGame="closeAllMiniGame";
    String exitMiniGame="exitMiniGame";
    String exitAllMiniGame="exitAllMiniGame";
    String addShortCut="addShortCut";  //添加桌面快捷方式的api

    /**
     * From here on the values are snake_case, unlike the camelCase names above, so a call has to
     * match each value exactly as written.
     */
    String SWITCH_SUB_ACCOUNT="switch_sub_account";

    String SAVE_TIP_RECORD_STATUS="save_tip_record_status";//省流量提醒疲劳周期
    String SAVE_HIDE_TIP_STATUS="save_hide_tip_status";//保存是否隐藏省流量提醒
    String GET_HIDE_TIP_STATUS="get_hide_tip_status";//获取对应游戏省流量提醒隐藏情况

    String SAVE_OPEN_INFO="save_open_info";//保存打开的小游戏相关字段
    String UPDATE_OPEN_INFO="update_open_info";//更新打开的小游戏相关字段
}
