/*
 * Collects the server base address and the relative endpoint paths that each request class appends
 * to it.
 */
package com.dralato.release.boxlibrary.sdk.api;

import com.game.sdk.config.BuildUnifyConfig;

public class Url {
    /**
     * Read once when the class loads, so later changes to the debug setting do not affect
     * BASE_URL.
     */
    private static boolean Test = BuildUnifyConfig.INSTANCE.isDebug();

    /**
     * A system property named app.box.release overrides the default; otherwise the debug flag
     * picks the test or release host.
     */
    public static String BASE_URL = System.getProperty("app.box.release", isTest() ? "https://release-test.sdk-box.example/" : "https://release.sdk-box.example/");

    //初始化
    public static final String INIT_URL = "account/initial";
    //登录
    public static final String LOGIN_URL = "account/login";
    //创角
    public static final String ROLE_ESTABLISH_URL = "account/role/establish";
    //升级
    public static final String ROLE_UPDATE_URL = "account/role/updatelevel";

    //生成订单
    public static final String ORDER_GENERATE_URL = "account/order/generate";

    //用户退出账号
    public static final String LOGOUT_URL = "account/logout";

    //退出游戏
    public static final String QUIT_URL = "account/quit";

    public static final String HEARTBEAT_URL = "account/heartbeat";

    public static final String INTERCEPT_URL = "account/loginfilter";

    public static final String GETDOWNTOKEN = "account/getdowntoken";

    public static boolean isTest() {
        return Test;
    }
}
