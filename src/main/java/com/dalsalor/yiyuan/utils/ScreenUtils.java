package com.dalsalor.yiyuan.utils;

/**
 * The screen helpers of CollectionUtils, under the name some callers use.
 */
public class ScreenUtils extends CollectionUtils {
}
