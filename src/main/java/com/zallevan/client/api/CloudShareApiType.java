/*
 * Lists the kinds of device-sharing API requests, from finding shareable devices and creating or
 * ending a share to checking reconnection and listing shares.
 */
package com.zallevan.client.api;

public enum CloudShareApiType {
    /**
     * 获取可分享的设备
     */
    SHARE_API_TYPE_AVAILABLE_DEVICES,
    /**
     * 被分享
     */
    SHARE_API_TYPE_BE_SHARED,
    /**
     * 结束分享
     */
    SHARE_API_TYPE_END_SHARE,
    /**
     * 获取设备的分享列表
     */
    SHARE_API_TYPE_DEVICE_SHARING_LIST,
    /**
     * 创建分享
     */
    SHARE_API_TYPE_CREATE_SHARE,
    /**
     * 是否可重连
     */
    SHARE_API_TYPE_CHECK_RECONNECT,
    /**
     * 分享中的设备列表
     */
    SHARE_API_TYPE_SHARING_LIST,
}
