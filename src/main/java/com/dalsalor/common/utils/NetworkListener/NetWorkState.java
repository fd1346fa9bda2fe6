/*
 * Declaration order fixes the ordinals: WIFI 0, GPRS 1, NONE 2.
 */
package com.dalsalor.common.utils.NetworkListener;

/**
 * 网络状态: WIFI/GPRS(手机网络)/NONE(无网络)
 */
public enum NetWorkState {
    WIFI,
    GPRS,
    NONE
}
