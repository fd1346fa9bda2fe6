package com.dalsalor.yiyuan.utils;

/**
 * The session helpers of AppSessionHelper, under the name some callers use.
 */
public class LoginUtil extends AppSessionHelper {
}
