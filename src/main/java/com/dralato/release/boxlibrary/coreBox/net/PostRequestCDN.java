/*
 * Builds a request that carries only a URL and a callback, with no body, and passes each outcome
 * reported through the base request to that callback; YYHttp.Get uses it.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HttpRequest;

/**
 * 无请求体的请求
 */
public class PostRequestCDN extends HttpRequest {
    private YYNetCallBack listener;
    public PostRequestCDN(String url, YYNetCallBack callBack) {
        super(url);
        this.data = null;
        listener = callBack;
    }

    @Override
    public void onFail(RError rError) {
        // Nothing is reported when the callback is null.
        if (listener != null) listener.onFail(rError);
    }

    @Override
    public void onSucces(RResult rResult) {
        if (listener != null) listener.onSucces(rResult);
    }
}
