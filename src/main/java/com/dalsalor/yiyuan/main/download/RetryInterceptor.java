/*
 * Resends an OkHttp request while its response is unsuccessful, up to maxRetry more times, pausing
 * 1.5 seconds before each attempt, and returns the last response.
 */
package com.dalsalor.yiyuan.main.download;

import com.dalsalor.yiyuan.utils.ResponseUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description 网络错误重试拦截器
 */

public class RetryInterceptor implements Interceptor {
    public int    maxRetry;

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    /**
     * With maxRetry 3, a failing request is sent at most four times. An IOException from proceed
     * propagates without a retry.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;
        System.out.println("retryNum=" + retryCount);
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryCount < maxRetry) {
            //输出错误的信息
            ResponseUtil.logResponse(response);
            retryCount++;
            // 重试前等待
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            response = chain.proceed(request);
        }
        return response;
    }

}
