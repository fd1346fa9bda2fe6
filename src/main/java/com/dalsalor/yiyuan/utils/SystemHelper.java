package com.dalsalor.yiyuan.utils;

/**
 * The window helpers of AppPackageUtils, under the name some callers use.
 */
public class SystemHelper extends AppPackageUtils {
}
