package com.zallevan.client.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the package manager's failure code from an install's output, e.g.
 * "Failure [INSTALL_FAILED_INVALID_APK: ...]" gives "INSTALL_FAILED_INVALID_APK".
 */
public final class InstallErrorUtils {
    private static final Pattern CODE = Pattern.compile("(INSTALL_(?:FAILED|PARSE_FAILED)_[A-Z_]+)");

    private InstallErrorUtils() {
    }

    /**
     * The failure code, or "" when the output has none.
     */
    public static String parseErrorCode(String output) {
        if (TextUtils.isEmpty(output)) {
            return "";
        }
        Matcher matcher = CODE.matcher(output);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * The uploaded APK is of no further use on the device: it cannot be parsed or installed as it
     * is, or its space is needed.
     */
    public static boolean isCacheDeletable(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return false;
        }
        return errorCode.startsWith("INSTALL_PARSE_FAILED")
                || "INSTALL_FAILED_INVALID_APK".equals(errorCode)
                || "INSTALL_FAILED_INSUFFICIENT_STORAGE".equals(errorCode);
    }
}
