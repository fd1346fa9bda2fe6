/*
 * Wraps a URL, a form string and a callback into a request whose body is the UTF-8 bytes of that
 * string; success and failure reported by the base request's handler are passed on to the
 * callback.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HttpRequest;
import com.dralato.release.boxlibrary.coreBox.net.utils.NetTextUtils;

/**
 * Post请求
 */
public class PostRequest extends HttpRequest {
    private YYNetCallBack listener;
    public PostRequest(String url, String p , YYNetCallBack callBack) {
        super(url);
        this.data = NetTextUtils.getBytesUTF8(p);
        listener = callBack;
    }

    @Override
    public void onFail(RError rError) {
        // When the callback is null, the outcome is dropped.
        if (listener != null) listener.onFail(rError);
    }

    @Override
    public void onSucces(RResult rResult) {
        if (listener != null) listener.onSucces(rResult);
    }
}
