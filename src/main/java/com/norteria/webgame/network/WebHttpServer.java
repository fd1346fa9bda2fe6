/*
 * Retrofit service whose single call POSTs a report body to GIO_API and emits the parsed response
 * as an Observable.
 */
package com.norteria.webgame.network;

import com.norteria.webgame.bean.WebBaseModel;
import com.norteria.webgame.util.WebApiConstants;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebHttpServer {

    // 上报打点数据
    @POST(WebApiConstants.GIO_API)
    Observable<WebBaseModel> reportData(@Body RequestBody bodyStr);
}
