/*
 * Logs the status code, status message and request URL of a response as an error line through
 * AppLogUtil; a null response is ignored.
 */
package com.dalsalor.yiyuan.utils;

import okhttp3.Response;

public class ResponseUtil {

    /**
     * 记录失败响应的状态码和地址
     */
    public static void logResponse(Response response) {
        if (response == null) {
            return;
        }
        AppLogUtil.logError("ResponseUtil", response.code() + " " + response.message() + " " + response.request().url());
    }
}
