/*
 * Callback for checkSign that receives the fetched payment signature string.
 */
package com.dralato.release.boxlibrary.coreBox.platform;

public interface OnGetSign {
    void get(String sign);
}
