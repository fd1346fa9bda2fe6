package com.norteria.webgame.network;

import com.norteria.webgame.util.WebLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs replies whose HTTP status is not a success; the reply itself is passed on unchanged.
 */
public class WebStatusInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            WebLogUtils.e("status:==", response.code() + " " + response.request().url());
        }
        return response;
    }
}
