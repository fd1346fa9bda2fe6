/*
 * Holds process-wide mutable state as public static fields with no locking;
 * GameSDKApplication.init sets applicationCheck, GameSDKApi writes the screen size and
 * baseInfoSave and reads isLogin.
 */
package com.game.sdk;

import com.game.sdk.domain.LogincallBack;

public class SDKAppService {

    public static boolean applicationCheck = false;//标记Application是否加载成功并初始化相关的组件

    /**
     * 【SDK】SDK登录接口
     */
    public static LogincallBack logincallBack = null;

    public static String payParams;

    public static int redNoticesCount = 0;
    public static boolean isLogin = false;//用户是否已登录

    public static long lastLoginTime = 0;//用户上次登录时间

    /**
     * Zero until GameSDKApi.login records the activity's display size in pixels.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static int onlineTime;//在线时长记录
    public static boolean flag = false;
    public static boolean isOpenDialog = false;
    public static int popupStatus;
    public static int closeStatus = 0;
    public static String redPointText = "";
    public static boolean isDoingJob = true;

    public static boolean baseInfoSave = false;
}
