package com.dalsalor.yiyuan.main.download;

/**
 * @description 下载配置
 */

public final class DownloadConfig {

}
