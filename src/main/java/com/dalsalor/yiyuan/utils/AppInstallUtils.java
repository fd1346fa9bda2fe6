package com.dalsalor.yiyuan.utils;

/**
 * The install checks of AppPackageUtils, under the name some callers use.
 */
public class AppInstallUtils extends AppPackageUtils {
}
