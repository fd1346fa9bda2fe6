package com.dralato.release.boxlibrary.sdk.inter;

/**
 * 切换账号回调
 *
 */
public interface SwitchAccountCallback {
    /**
     * 切换账号成功
     */
    void onSuccess();
}
