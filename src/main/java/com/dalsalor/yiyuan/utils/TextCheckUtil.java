package com.dalsalor.yiyuan.utils;

/**
 * The string helpers of StringUtils, under the name some callers use.
 */
public class TextCheckUtil extends StringUtils {
}
