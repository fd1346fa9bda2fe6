/*
 * A single-method callback that receives a response value of type T.
 */
package com.dralato.release.boxlibrary.coreBox.net.interfaces;

public interface HttpResponseHandler<T> {
    void onResponse(T data);
}
