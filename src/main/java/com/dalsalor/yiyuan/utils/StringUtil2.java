package com.dalsalor.yiyuan.utils;

import java.util.List;

/**
 * The string helpers of StringUtils, under the name some callers use, plus a few of their own.
 */
public class StringUtil2 extends StringUtils {

    public static boolean isNonEmpty(CharSequence str) {
        return isNotEmpty(str);
    }

    public static List<Integer> findAllIndexes(String text, String sub) {
        return indexesOf(text, sub);
    }

    /**
     * 用户取消或连接被主动关闭产生的异常信息，不必上报
     */
    public static boolean isIgnorableMessage(String message) {
        if (isEmpty(message)) {
            return true;
        }
        String lower = message.toLowerCase();
        return lower.contains("cancel") || lower.contains("socket closed");
    }
}
