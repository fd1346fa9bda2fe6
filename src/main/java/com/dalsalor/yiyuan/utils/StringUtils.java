package com.dalsalor.yiyuan.utils;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 字符串判空、URL 参数解析等工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    public static boolean hasText(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean hasContent(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValid(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isShowable(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isIdContent(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isValidPackage(CharSequence str) {
        return isNotEmpty(str);
    }

    public static boolean isEmptyText(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isEmptyString(CharSequence str) {
        return isEmpty(str);
    }

    public static boolean isEmptyPath(CharSequence str) {
        return isEmpty(str);
    }

    /**
     * 空串或数值为 0
     */
    public static boolean isZeroOrEmpty(String str) {
        if (isBlank(str)) {
            return true;
        }
        try {
            return Double.parseDouble(str.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isUrl(CharSequence str) {
        return isNotEmpty(str) && (str.toString().startsWith("http://") || str.toString().startsWith("https://"));
    }

    public static boolean isValidUrl(CharSequence str) {
        return isUrl(str);
    }

    public static boolean hasUrl(CharSequence str) {
        return isUrl(str);
    }

    /**
     * #RGB、#RRGGBB、#AARRGGBB 形式的颜色值
     */
    public static boolean isColorValue(String str) {
        return str != null && str.matches("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    public static int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 整段文字着色
     */
    public static CharSequence colorize(CharSequence text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * sub 在 text 中每次出现的起始位置
     */
    public static List<Integer> indexesOf(String text, String sub) {
        List<Integer> indexes = new ArrayList<>();
        if (isEmpty(text) || isEmpty(sub)) {
            return indexes;
        }
        int index = text.indexOf(sub);
        while (index >= 0) {
            indexes.add(index);
            index = text.indexOf(sub, index + sub.length());
        }
        return indexes;
    }

    /**
     * URL 查询参数，解析失败时返回空表
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (isEmpty(url)) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    public static Map<String, String> parseUrlParams(String url) {
        return parseQueryParams(url);
    }

    public static Map<String, String> getUrlParams(String url) {
        return parseQueryParams(url);
    }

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
