package com.dralato.release.boxlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dralato.release.boxlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String DEBUG_DOMAIN_URL = System.getProperty("app.box.debug.domain", "https://sit-api.box.example");
  public static final String DEBUG_WEBVIEWURL_URL = System.getProperty("app.box.debug.webviewurl", "https://sit-web.box.example");
  public static final String PLATFORM_ID = "234";
  public static final String RELEASE_DOMAIN_URL = System.getProperty("app.box.release.domain", "https://api.box.example");
  public static final String RELEASE_WEBVIEWURL_URL = System.getProperty("app.box.release.webviewurl", "https://web.box.example");
}
