/*
 * Carries a download failure's error code and cause object. The exception message is the cause's
 * string form, or "null" when the cause is absent.
 */
package com.dalsalor.yiyuan.base.down;

/**
 * 下载失败：错误码及原因（异常或说明文字）
 */
public class OkHttpException extends Exception {

    public int ecode;
    public Object emsg;

    public OkHttpException(int ecode, Object emsg) {
        super(String.valueOf(emsg));
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public Object getEmsg() {
        return emsg;
    }
}
