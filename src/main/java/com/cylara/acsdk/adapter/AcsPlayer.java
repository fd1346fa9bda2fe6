/*
 * Holds the Java side of a player: a native handle allocated when each instance is built, slots
 * for play, control and record callbacks, and many static native entry points. The inmedia*,
 * statusCallback and outmedia* methods forward to the registered callbacks inside try/catch. Any
 * exception thrown by a callback is logged there instead of reaching the caller. classInit runs
 * the native class initializers for this class and for the core types it uses, including
 * AcsConfigEx. A few static helpers filter their arguments before calling native code.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;

import app.util.LogHelper;

import org.json.JSONObject;

public final class AcsPlayer {

    /**
     * Status payload that statusCallback passes to PlayCallback.onStatus.
     */
    public static class AcsArgs {
        public int code;
        public int value;
        public Object data;  // 附带数据内容/辅助字段

        public String msg;   // 附加文字信息

        /**
         * Shallow copy: data is copied by reference, so the clone and the original share the same
         * data object.
         */
        public AcsArgs clone() {
            AcsArgs args = new AcsArgs();
            args.code = code;
            args.value = value;
            args.data = data;
            args.msg = msg;
            return args;
        }

        /**
         * For example, code 3, value 1, null data and msg "x" give "3,1,null,x".
         */
        public String toString() { return "" + code + "," + value + "," + data + "," + msg; }

        public static native void nativeClassInit();
    }

    public interface PlayCallback {
        void onPlayInit(int inst, MediaInfo i);
        void onPlayDeinit(int inst);
        void onPlayProcess(int inst, StreamSample s);
        void onStatus(int inst, int rc, AcsArgs args);
    }


    /**
     * playCallback is not null-checked here; if it is unset, the NullPointerException is caught
     * and logged like any other callback failure.
     */
    public void inmediaInit(int inst, MediaInfo i) {
        try {
            playCallback.onPlayInit(inst, i);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }
    public void inmediaDeinit(int inst) {
        try {
            playCallback.onPlayDeinit(inst);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }
    /**
     * When the callback fails, the sample's perf data is also recorded with AcsFeature using the
     * constant 5. If s is null, that call throws out of the catch block.
     */
    public void inmediaProcess(int inst, StreamSample s) {
        try {
            playCallback.onPlayProcess(inst, s);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
            AcsFeature.getInstance().recordPerf(inst, s.perf, 5);
        }
    }

    /**
     * The log line runs before the try, so src must be 0, 1 or 2 to index SOURCE_NAMES and args
     * must be non-null; otherwise the exception reaches the caller.
     */
    public void statusCallback(int inst, int src, AcsArgs args) {
        LogHelper.infoFormatted("AcsPlayer", "[%s], id:%d, args:%s", SOURCE_NAMES[src], inst, args.toString());
        try {
            playCallback.onStatus(inst, src, args);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Control callbacks are optional; events are dropped when none is set.
     */
    public void onKeyEvent(AcsInput.KeySample ks){
        if (ctrlCallback != null) ctrlCallback.onKey(ks);
    }
    public void onTouchEvent(AcsInput.TouchSample ts){
        if (ctrlCallback != null) ctrlCallback.onTouch(ts);
    }

    /**
     * type is parsed as JSON before the callback runs; malformed text is caught and logged, and
     * onRecordInit is then not called.
     */
    public void outmediaInit(int inst, String type) {
        try {
            if (recordCallback != null) recordCallback.onRecordInit(inst, new JSONObject(type));
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }
    public void outmediaDeinit(int inst) {
        try {
            if (recordCallback != null) recordCallback.onRecordDeinit(inst);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }
    public void outmediaStart(int inst) {
        try {
            if (recordCallback != null) recordCallback.onRecordStart(inst);
        }catch (Exception e){
            LogHelper.info("AcsPlayer", e.toString());
            e.printStackTrace();
        }
    }

    public void setCtrlCallback(CtrlCallback caller){
        ctrlCallback = caller;
    }

    public interface CtrlCallback {
        void onKey(AcsInput.KeySample k);
        void onTouch(AcsInput.TouchSample t);
    }
    public interface RecordCallback {
        void onRecordInit(int inst, JSONObject i);
        void onRecordDeinit(int inst);
        void onRecordStart(int inst);
    }

    /**
     * Indexed by statusCallback's source argument for its log line; index 0 is an empty name.
     */
    public static final String[] SOURCE_NAMES = { "", "a", "v" };
    public PlayCallback playCallback;
    public CtrlCallback ctrlCallback;
    public RecordCallback recordCallback;
    public void setPlayCallback(PlayCallback caller) { playCallback = caller; }
    public void setRecordCallback(RecordCallback caller) { recordCallback = caller; }


    /**
     * Initialized at construction, so every instance gets its own native handle.
     */
    private final long mNativeHandle = nativeAlloc();
    private native long nativeAlloc();
    private native void nativeFree();
    public native void nativeInit();
    public native void nativeDeinit();
    public static native boolean nativeIs32bit();
    public static native boolean nativeLaunch(final Bundle param);
    public static native void nativeQuit();
    public static native Slot nativeSlotinfo();

    public static native void nativeStop(int inst, String reason);
    public static native boolean nativePause(boolean pause);
    public static native void nativeRequestIframe();
    public static native StreamSample nativeMakeFakeStream();
    public static native int nativeSendStream(int source, StreamSample s);
    public static native int nativeSubmitFile(final int action, final String arg, final String file, final int repeat);
    public static native int nativeSeqTaskSelfCheck(final int inst);
    public static native void nativeNotifyFirstFrame();
    // audio/video maintenance
    public static native int nativeMicrophoneOpen(MediaInfo info, int ssrc);
    public static native int nativeMicrophoneClose();
    public static native int nativeCameraOpen(int inst, MediaInfo info, int facing);
    public static native int nativeCameraClose();
    public static native void nativeReqProfile(int profileId);

    public static native void nativeRoomTransferAdmin(boolean enable);
    public static native void nativeRoomChatText(final String chat);
    public static native void nativeRoomGrantCtrl(final int[] users);
    public static native void nativeRoomAcquireCtrl();
    public static native void nativeRoomKickOut(final int[] users);
    public static native void nativeExtend2(final String profile);

    /**
     * Also runs AcsConfigEx.classInit, so this one call initializes both adapter classes and the
     * listed core types.
     */
    public static void classInit() {
        nativeClassInit();
        AcsArgs.nativeClassInit();
        AcsConfigEx.classInit();

        AcsInput.initClasses();
        AcsStatistic.initNative();
        MediaInfo.nativeClassInit();
        MediaHelper.nativeClassInit();
        Slot.nativeClassInit();
        FrameSample.nativeClassInit();
        StreamSample.nativeClassInit();
    }

    public static void setMtu(int s) {
        // Values of 28 or less are ignored; 29 and above reach nativeSetmtu.
        if (s > 28) nativeSetmtu(s);
    }

    public static void sendExtend(final String s) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches nativeExtend2.
        if (!TextUtils.isEmpty(s)) nativeExtend2(s);
    }

    public static native void nativeSetInputIdle(final int idle);
    public static native void nativeSetPlayTracks(final int mask);
    private static native void nativeClassInit();
    public static native void nativeSetmtu(final int mtu);
    public static native void nativeSetWndsize(final int w, final int h);
}
