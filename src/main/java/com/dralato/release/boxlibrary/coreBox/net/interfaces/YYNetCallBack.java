/*
 * Receives the outcome of a PostRequest or PostRequestCDN: an RError on failure, an RResult on
 * success.
 */
package com.dralato.release.boxlibrary.coreBox.net.interfaces;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;

/**
 * 网络请求回调
 */
public interface YYNetCallBack {
    void onFail(RError rError);
    void onSucces(RResult rResult);
}
