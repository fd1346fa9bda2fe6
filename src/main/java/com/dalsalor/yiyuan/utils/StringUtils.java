package com.dalsalor.yiyuan.utils;

/**
 * The string helpers of StringUtils2, under the name some callers use.
 */
public class StringUtils extends StringUtils2 {

    /**
     * 非空且全为数字
     */
    public static boolean isNumeric(CharSequence str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
