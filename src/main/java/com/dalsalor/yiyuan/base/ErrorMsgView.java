/*
 * Callback contract for handing an API error message of type P to a view.
 */
package com.dalsalor.yiyuan.base;

/**
 * 只用于接口错误信息回调
 *
 */

public interface ErrorMsgView<P> {
    void showErrorMsg(P msg);
}
