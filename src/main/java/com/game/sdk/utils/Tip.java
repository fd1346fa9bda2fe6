package com.game.sdk.utils;

/**
 * Fixed prompt texts of the SDK.
 */
public class Tip {
    public static final String NET_WORSE = "网络异常，请稍后重试";
    public static final String COPY_SUCC = "复制成功";
}
