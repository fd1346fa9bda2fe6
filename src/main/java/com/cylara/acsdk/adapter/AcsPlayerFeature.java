/*
 * Implements backend 0 by forwarding almost every call to static native methods on `AcsPlayer`,
 * `AcsInputEx`, `AcsConfigEx` or `AcsStatistic`. The one `AcsPlayer` object it owns receives the
 * callbacks and carries native `init` and `deinit`. `launch` prepares input state, stores the
 * aspect values from the launch options and verifies the socket type before starting the native
 * session. A few methods add Java-side handling before the native call: key routing in
 * `setConfig`, a length cap on text input, and storing the track mask.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

import device.DeviceInfoHolder;
import device.DeviceSettings;
import display.FrameAspectStore;

import org.json.JSONObject;

public final class AcsPlayerFeature extends AcsFeature {
    /**
     * The callback setters and `init`/`deinit` go through this one object, while the other native
     * calls are static. `FeatureZeroHolder` creates a single instance of this class, so there is a
     * single player.
     */
    public final AcsPlayer player = new AcsPlayer();

    @Override
    public void kickOutRoomUsers(int[] users) {
        AcsPlayer.nativeRoomKickOut(users);
    }

    @Override
    public void grantRoomControl(int[] users) {
        AcsPlayer.nativeRoomGrantCtrl(users);
    }

    @Override
    public void transferRoomAdmin(boolean enable) {
        AcsPlayer.nativeRoomTransferAdmin(enable);
    }

    @Override
    public void acquireRoomControl() {
        AcsPlayer.nativeRoomAcquireCtrl();
    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback ctrlCallback) {
        this.player.setCtrlCallback(ctrlCallback);
    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback recordCallback) {
        this.player.setRecordCallback(recordCallback);
    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback playCallback) {
        this.player.setPlayCallback(playCallback);
    }

    @Override
    public boolean launch(Bundle bundle, Handler handler) {
        // Input is reset and made controllable before `nativeLaunch`, so the session starts with
        // cleared input state.
        AcsInputEx.nativeReset(0, 0);
        AcsInputEx.setControllable(true);
        DeviceSettings.LaunchOptions options = DeviceInfoHolder.getInstance().getLaunchOptions();
        // Only positive values are stored. With a `primaryValue` of 0, key 1 keeps whatever
        // `FrameAspectStore` already held for it.
        if (options.primaryValue > 0) {
            FrameAspectStore.put(1, options.primaryValue);
        }
        if (options.secondaryValue > 0) {
            FrameAspectStore.put(2, options.secondaryValue);
        }
        // The socket type is checked after input and aspect setup and just before launch. The
        // return value of `nativeLaunch` is passed straight back as the result.
        AcsConfigEx.nativeVerifySockType();
        return AcsPlayer.nativeLaunch(bundle);
    }

    @Override
    public void init() {
        this.player.nativeInit();
    }

    @Override
    public void deinit() {
        this.player.nativeDeinit();
    }

    @Override
    public void quit() {
        AcsPlayer.nativeQuit();
    }

    @Override
    public boolean pause(boolean paused) {
        return AcsPlayer.nativePause(paused);
    }

    @Override
    public boolean setProfileGroup(int index) {
        return AcsConfigEx.nativeSetProfileGroup(index);
    }

    @Override
    public MediaInfo readProfile(int level) {
        return AcsConfigEx.nativeReadProfile(level);
    }

    @Override
    public void setConfig(String key, Object value) {
        // A null key throws `NullPointerException` here, before anything is routed.
        key.hashCode();
        // "inputIdle" goes straight to the player, everything else to the config store
        if (!key.equals("inputIdle")) {
            AcsConfigEx.setConfig(key, value);
        } else {
            // For "inputIdle" the value must be an `Integer`: any other type throws
            // `ClassCastException`, and null throws `NullPointerException`.
            AcsPlayer.nativeSetInputIdle(((Integer) value).intValue());
        }
    }

    @Override
    public Object getConfig(String key) {
        return AcsConfigEx.getConfig(key);
    }

    @Override
    public void applyConfigJson(JSONObject config) {
        // The whole object goes to the player as one serialized string; no key is read or checked
        // on the Java side.
        AcsPlayer.sendExtend(config.toString());
    }

    @Override
    public int openMicrophone(MediaInfo mediaInfo) {
        // The device's stored microphone option is added to the caller's `MediaInfo`; `openCamera`
        // below does the same with the camera option.
        return AcsPlayer.nativeMicrophoneOpen(mediaInfo, DeviceInfoHolder.getInstance().getMicrophoneSettings().microphoneOption);
    }

    @Override
    public int submitFile(int action, String arg, String file, int repeat) {
        return AcsPlayer.nativeSubmitFile(action, arg, file, repeat);
    }

    @Override
    public int openCamera(int inst, MediaInfo mediaInfo) {
        return AcsPlayer.nativeCameraOpen(inst, mediaInfo, DeviceInfoHolder.getInstance().getCameraSettings().cameraOption);
    }

    @Override
    public int sendStream(int source, StreamSample streamSample) {
        return AcsPlayer.nativeSendStream(source, streamSample);
    }

    @Override
    public int sendFrameSample(int source, FrameSample frameSample) {
        return 0;
    }

    @Override
    public void stopStream(int inst, String reason) {
        AcsPlayer.nativeStop(inst, reason);
    }

    @Override
    public void recordPerf(int who, AcsStatistic.AcsPerf acsPerf, int index) {
        // The three perf methods map as follows: `recordPerf` to `markDrop`, `recordPerfStat` to
        // `fillAndReport`, and `reportPerf` to `markTick`.
        AcsStatistic.markDrop(who, acsPerf, index);
    }

    @Override
    public void recordPerfStat(int who, AcsStatistic.AcsPerf acsPerf, int from) {
        AcsStatistic.fillAndReport(who, acsPerf, from);
    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf acsPerf, int index) {
        AcsStatistic.markTick(acsPerf, index);
    }

    @Override
    public void handleSensorEvent(AcsInput.SensorSample sensorSample) {
        AcsInputEx.nativeHandleSensorEvent(sensorSample);
    }

    @Override
    public void handleTouchEvent(AcsInput.TouchSample touchSample) {
        AcsInputEx.nativeHandleTouchEvent(touchSample);
    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample keySample) {
        AcsInputEx.nativeHandleKeyEvent(keySample);
    }

    @Override
    public void handleInputEvent(byte[] event, int length) {
        AcsInputEx.nativeHandleInputEvent(event, length);
    }

    @Override
    public void handleTextInput(String text) {
        // Text is capped at 512 `char` units, so a 600-char string sends only indexes 0 to 511. A
        // null `text` throws `NullPointerException`.
        if (text.length() > 512) {
            text = text.substring(0, 512);
        }
        AcsInputEx.nativeHandleTextInput(text);
    }

    @Override
    public Slot getSlotInfo() {
        return AcsPlayer.nativeSlotinfo();
    }

    @Override
    public void setPlayTracks(int mask) {
        // The mask is stored on the Java side in `FrameAspectStore` before the native player
        // receives it.
        FrameAspectStore.setFlags(mask);
        AcsPlayer.nativeSetPlayTracks(mask);
    }

    @Override
    public void setWindowSize(int width, int height) {
        AcsPlayer.nativeSetWndsize(width, height);
    }

    @Override
    public void notifyFirstFrame() {
        // Both base-class keyframe hooks reach this one native notification.
        AcsPlayer.nativeNotifyFirstFrame();
    }

    @Override
    public void requestIframe() {
        AcsPlayer.nativeRequestIframe();
    }

    @Override
    public void stopRecording() {
        // This replaces the base no-op: the camera is closed first, then the microphone.
        AcsPlayer.nativeCameraClose();
        AcsPlayer.nativeMicrophoneClose();
    }

    @Override
    public void requestProfile(int profileId) {
        AcsPlayer.nativeReqProfile(profileId);
    }

    @Override
    public String getTag() {
        return "ACSDK";
    }
}
