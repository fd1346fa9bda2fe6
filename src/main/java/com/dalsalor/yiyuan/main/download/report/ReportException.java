/*
 * Checked exception that carries the failed report's content as message.
 */
package com.dalsalor.yiyuan.main.download.report;

/**
 * 上报失败（下载状态、埋点）时交给 Bugly 的异常，message 带上报内容
 */
public class ReportException extends Exception {

    public ReportException(String message) {
        super(message);
    }
}
