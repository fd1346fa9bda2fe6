package com.game.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.game.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String last_time = "202310131528";
  public static final String PLATFORM_ID = "234";
  public static final String RELEASE_DOMAIN_URL = System.getProperty("app.sdk.vendor.release.domain", "https://sdkapi.vendor.example");
  public static final String DEBUG_DOMAIN_URL = System.getProperty("app.sdk.vendor.debug.domain", "https://sitsdkapi.vendor.example");
  public static final String RELEASE_WEBVIEWURL_URL = System.getProperty("app.sdk.vendor.release.webviewurl", "https://web.vendor.example");
  public static final String DEBUG_WEBVIEWURL_URL = System.getProperty("app.sdk.vendor.debug.webviewurl", "https://sitweb.vendor.example");
  public static final String FLAVOR = "yiyuan";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
