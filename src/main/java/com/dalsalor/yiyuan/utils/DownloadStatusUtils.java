/*
 * Finds the DownloadStatusEnum constant whose status equals the given int, returning null when
 * none matches.
 */
package com.dalsalor.yiyuan.utils;

/**
 * 转换工具
 */
public class DownloadStatusUtils {
    /**
     * 通过状态找到对应枚举
     *
     * @param status 下载状态
     */
    public static DownloadStatusEnum fromStatus(int status) {
        for (DownloadStatusEnum fileType : DownloadStatusEnum.values()) {
            if (fileType.getStatus() == status) {
                return fileType;
            }
        }
        return null;
    }
}
