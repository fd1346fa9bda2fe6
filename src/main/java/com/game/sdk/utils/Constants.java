/*
 * Central SDK configuration: picks the API and web base addresses from JVM system properties,
 * falling back to test or production hosts according to the build's debug flag, and builds every
 * endpoint address from the API base. It also holds resource type names, SDK version values and
 * the integer codes for role and lifecycle report types.
 */
package com.game.sdk.utils;

import com.game.sdk.config.BuildUnifyConfig;

public class Constants {

    /**
     * Read once when the class is initialised, so the choice of default base addresses below is
     * fixed from then on.
     */
    public static boolean isTest = BuildUnifyConfig.INSTANCE.isDebug();
    /**
     * A system property, when set, wins over both defaults; the debug flag only decides which
     * default is used otherwise.
     */
    public static String requestNetWorkMain = System.getProperty("app.sdk.api", isTest?"https://sitsdkapi.gamesdk.example":"https://sdkapi.gamesdk.example");
    public static String WEBVIEWURL = System.getProperty("app.sdk.web", isTest?"https://sitweb.gamesdk.example":"https://web.gamesdk.example");

    /**
     * Every endpoint method goes through this, so each call reads requestNetWorkMain at that
     * moment, and reassigning that public field redirects all later requests.
     */
    private static String doMain() {
        return requestNetWorkMain;
    }

    public static final String last_time = "202310131528";// 最后一次修改时间

    public static final String PREFIX = "yiyuan_mini_";

    /**
     * Evaluates to the shared prefix followed by config.
     */
    public static final String CONFIG = PREFIX + "config";

    /**
     * String forms of Android resource type names, plus the names of two dialog styles.
     */
    public final class Resouce {
        public static final String ANIM = "anim";
        public static final String LAYOUT = "layout";
        public static final String ID = "id";
        public static final String STRING = "string";
        public static final String STYLE = "style";
        public static final String STYLEABLE = "styleable";
        public static final String COLOR = "color";
        public static final String ATTR = "attr";
        public static final String DRAWABLE = "drawable";

        public static final String STYLE_NAME = "YXFcustomDialog";
        public static final String STYLE_FLOAT_WEB_NAME = "FloatWebDialogTheme";
    }

    public static final int SDK_VERSION_CODE = 1;
    public static final String SDK_VERSION_NAME = "1.0";

    // 进入选服
    public static final int TYPE_SELECT_SERVER = 2;
    // 角色创建
    public static final int TYPE_CREATE_ROLE = 1;
    //  进入游戏
    public static final int TYPE_ENTER_GAME = 3;
    //  等级变化
    public static final int TYPE_LEVEL_UP = 4;
    //  退出游戏
    public static final int TYPE_EXIT_GAME = 5;
    //  登录成功
    public static final int TYPE_LOGIN_SUCCESS = 6;
    // 注册成功
    public static final int TYPE_REGISTER_SUCCESS = 7;
    // 初始化成功
    public static final int TYPE_INIT_SUCCESS = 8;

    // 上报角色信息
    public static String GAME_INFO() {
        // Each endpoint is the base followed directly by a path starting with a slash, so a base
        // that ends with a slash would yield a double slash.
        return doMain() + "/sdkapi/members/addRoleInfo";
    }

    // 请求快捷方式礼包领取按钮状态
    public static String GET_SHORT_CUT_GIFT_STATUS() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/getPhoneDesktopAward";
    }

    // 次日签到奖励
    public static String SIGN_IN_GAME() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/signInNextDayAward";
    }

    // 快捷方式礼包领取
    public static String SHORT_CUT_GIFT() {
        return doMain() + "/sdkapi/sdkPhoneDeskto/receivePhoneDesktopAward";
    }

    // 在线状态上报
    public static String ONLINE() {
        return doMain() + "/sdkapi/user/online";
    }

    //  token登录
    public static String LOGIN_USER_TOKEN() {
        return doMain() + "/sdkapi/user/login/token";
    }

    // 登录分身账号
    public static String LOGIN_SUB_ACCOUNT() {
        return doMain() + "/sdkapi/user/login/gameuser";
    }

    // APP初始化
    public static String INIT() {
        return doMain() + "/sdkapi/user/init";
    }

    // 添加分身账号
    public static String ADD_SUB_ACCOUNT() {
        return doMain() + "/sdkapi/user/add/gameuser";
    }

    // 悬浮球福利查询
    public static String FLOAT_GAME_WELFARE() {
        return doMain() + "/sdkapi/gift/getSdkGameWelfareList";
    }

}
