package com.dalsalor.yiyuan.utils;

/**
 * Same logger as AppLogUtil, under the name some callers use.
 */
public class LogUtil2 extends AppLogUtil {
}
