package com.game.sdk.obvinex.listener;

import android.app.Activity;

import com.syvonix.lib.applet.interfaces.ICallback;

/**
 * ObviNex SDK 监听器接口
 * 用于处理 ObviNex SDK 的各种业务接口
 */
public interface ObviNexListener {

    /**
     * SDK 初始化
     * @param activity Activity 上下文
     * @param key 标识
     * @param value 初始化数据
     * @param iCallback 回调接口
     */
    void sdkInit(Activity activity, int key, String value, ICallback iCallback);

    /**
     * 用户登录
     * @param activity Activity 上下文
     * @param key 标识
     * @param iCallback 回调接口
     */
    void sdkLogin(Activity activity, int key, ICallback iCallback);

    /**
     * 创建角色
     * @param activity Activity 上下文
     * @param key 标识
     * @param value 角色信息数据
     * @param iCallback 回调接口
     */
    void sdkCreateRole(Activity activity, int key, String value, ICallback iCallback);

    /**
     * 进入游戏
     * @param activity Activity 上下文
     * @param key 标识
     * @param value 数据内容
     * @param iCallback 回调接口
     */
    void sdkEnterGame(Activity activity, int key, String value, ICallback iCallback);

    /**
     * 玩家等级提升
     * @param activity Activity 上下文
     * @param key 标识
     * @param value 等级数据
     * @param iCallback 回调接口
     */
    void sdkLevelUpgrade(Activity activity, int key, String value, ICallback iCallback);

    /**
     * 支付
     * @param activity Activity 上下文
     * @param key 标识
     * @param cpOrderId CP 订单 ID
     * @param payParam 支付参数
     * @param iCallback 回调接口
     */
    void sdkPay(Activity activity, int key, String cpOrderId, String payParam, ICallback iCallback);
}
