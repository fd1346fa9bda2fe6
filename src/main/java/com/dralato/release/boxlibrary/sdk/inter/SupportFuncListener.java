package com.dralato.release.boxlibrary.sdk.inter;

/**
 * 是否支持相关功能回调
 *
 */
public interface SupportFuncListener {
    /**
     * 是否支持相关功能
     *
     * @param code    结果码
     * @param msg     消息
     * @param isBooom 是否爆粉游戏
     */
    void onResult(int code, String msg, boolean isBooom);
}
