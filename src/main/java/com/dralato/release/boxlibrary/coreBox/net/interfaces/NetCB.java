/*
 * Callback pair that gets a typed result on success, or a RequestFailBean on failure.
 */
package com.dralato.release.boxlibrary.coreBox.net.interfaces;

import com.dralato.release.boxlibrary.coreBox.net.bean.RequestFailBean;

/**
 * 网络回调接口
 * @param <T>
 */

public interface NetCB<T> {
    void onSuc(T t);
    void onFail(RequestFailBean bean);
}
