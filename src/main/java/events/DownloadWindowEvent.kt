package events

/**
 * 下载浮窗需要重新判断是否显示（EventBus）
 */
class DownloadWindowEvent
