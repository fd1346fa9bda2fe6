package com.dalsalor.yiyuan.utils;

/**
 * The string helpers of StringUtils2, under the name some callers use.
 */
public class StringUtil extends StringUtils2 {
}
