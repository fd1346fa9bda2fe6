/*
 * Endpoint settings. GIO_API is a relative path, the base and guide URLs can be overridden through
 * JVM system properties, and the jumper scheme is fixed.
 */
package com.norteria.webgame.util;

/**
 * http API 接口地址
 */
public class WebApiConstants {

    public static final String GIO_API = "growingio/collectdata";

    public static String getShortCutGuideApi() {
        return System.getProperty("app.webgame.guide", "https://sdk.example/add/desktop/guide");
    }

    public static String getBaseApi() {
        return System.getProperty("app.webgame.api", "https://appapi.example/appapi/");
    }

    public static String getJumperScheme(){
        return "samplehost://samplegame/miniGameInfo";
    }

}
