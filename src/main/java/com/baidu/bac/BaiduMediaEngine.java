/*
 * Declares a media encoder whose methods all run in native code. Video and audio each have init,
 * start, stop and destroy calls, and video also takes new parameters and key-frame requests.
 */
package com.baidu.bac;

import com.cylara.acsdk.core.MediaInfo;

public abstract class BaiduMediaEngine {

    /**
     * No Java code in this class assigns this handle, so its value can only come from the native
     * side.
     */
    private long mNativeHandle;

    private static native void nativeClassInit();

    private static native long nativeAlloc(int sessionId);

    public native boolean nativeInitVideo(MediaInfo mediaInfo, int maxBitrate, int minBitrate);//初始化视频编码器

    public native boolean nativeInitAudio(MediaInfo mediaInfo);

    public native boolean nativeSetVideoParams(MediaInfo mediaInfo); // 设置视频编码参数

    public native boolean nativeStartVideo();   //启动视频编码器

    public native boolean nativeStartAudio();

    public native boolean nativeStopVideo(); // 停止视频编码器

    public native boolean nativeStopAudio(); // 停止音频编码器

    public native boolean nativeGenerateKeyFrame();// 产生一个关键帧
    /**
     * 销毁视频编码器
     */
    public native void nativeDestroyVideo();

    public native void nativeDestroyAudio();
}
