package com.dralato.release.boxlibrary.sdk.inter;

/**
 * 获取红点的回调
 *
 */
public interface RedPointListener {
    /**
     * 获取红点的回调
     *
     * @param code      结果码
     * @param msg       消息
     * @param nextCheck 建议下次获取红点的时间
     */
    void onResult(int code, String msg, long nextCheck);
}
