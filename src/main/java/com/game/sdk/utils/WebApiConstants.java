/*
 * Supplies the SDK's API base URL and shortcut-guide URL. A JVM system property overrides each
 * one; otherwise the debug flag in BuildUnifyConfig picks the test or release host.
 */
package com.game.sdk.utils;

import com.game.sdk.config.BuildUnifyConfig;

public class WebApiConstants {
    public final static String GIO_API = "growingio/collectdata";

    public static  String getBaseApi(){
        return System.getProperty("app.sdk.appapi", BuildUnifyConfig.INSTANCE.isDebug() ? "https://sitappapi.gamesdk.example/appapi/" : "https://appapi.gamesdk.example/appapi/");
    }
    public static String getShortCutGuideApi() {
        return System.getProperty("app.sdk.guide", BuildUnifyConfig.INSTANCE.isDebug() ? "https://sith5sdk.gamesdk.example/add/desktop/guide" : "https://h5sdk.gamesdk.example/add/desktop/guide");
    }
}
