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

/**
 * Player-backed feature: almost every call goes straight to the static AcsPlayer, AcsInputEx or
 * AcsConfigEx natives, and only the callbacks and init/deinit use the player instance.
 */
public final class AcsPlayerFeature extends AcsFeature {
    public final AcsPlayer player = new AcsPlayer();

    @Override
    public void kickOutRoomUsers(int[] iArr) {
        AcsPlayer.nativeRoomKickOut(iArr);
    }

    @Override
    public void grantRoomControl(int[] iArr) {
        AcsPlayer.nativeRoomGrantCtrl(iArr);
    }

    @Override
    public void transferRoomAdmin(boolean z) {
        AcsPlayer.nativeRoomTransferAdmin(z);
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
        // Input state is reset and control is turned back on before each launch, so nothing is
        // left over from an earlier session.
        AcsInputEx.nativeReset(0, 0);
        AcsInputEx.setControllable(true);
        DeviceSettings.LaunchOptions options = DeviceInfoHolder.getInstance().getLaunchOptions();
        // Only positive values are stored; zero or a negative value keeps whatever
        // FrameAspectStore already holds for keys 1 and 2.
        if (options.primaryValue > 0) {
            FrameAspectStore.put(1, options.primaryValue);
        }
        if (options.secondaryValue > 0) {
            FrameAspectStore.put(2, options.secondaryValue);
        }
        // The socket type is checked before nativeLaunch so the launch uses it.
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
    public boolean pause(boolean z) {
        return AcsPlayer.nativePause(z);
    }

    @Override
    public boolean setProfileGroup(int i) {
        return AcsConfigEx.nativeSetProfileGroup(i);
    }

    @Override
    public MediaInfo readProfile(int i) {
        return AcsConfigEx.nativeReadProfile(i);
    }

    @Override
    public void setConfig(String str, Object obj) {
        // The result is discarded; a null key throws a NullPointerException here.
        str.hashCode();
        // "inputIdle" goes straight to the player, everything else to the config store
        if (!str.equals("inputIdle")) {
            AcsConfigEx.setConfig(str, obj);
        } else {
            // The value must be an Integer; any other type throws ClassCastException, and null
            // throws NullPointerException.
            AcsPlayer.nativeSetInputIdle(((Integer) obj).intValue());
        }
    }

    @Override
    public Object getConfig(String str) {
        return AcsConfigEx.getConfig(str);
    }

    @Override
    public void applyConfigJson(JSONObject jSONObject) {
        AcsPlayer.sendExtend(jSONObject.toString());
    }

    @Override
    public int openMicrophone(MediaInfo mediaInfo) {
        return AcsPlayer.nativeMicrophoneOpen(mediaInfo, DeviceInfoHolder.getInstance().getMicrophoneSettings().microphoneOption);
    }

    @Override
    public int submitFile(int i, String str, String str2, int i2) {
        return AcsPlayer.nativeSubmitFile(i, str, str2, i2);
    }

    @Override
    public int openCamera(int i, MediaInfo mediaInfo) {
        return AcsPlayer.nativeCameraOpen(i, mediaInfo, DeviceInfoHolder.getInstance().getCameraSettings().cameraOption);
    }

    @Override
    public int sendStream(int i, StreamSample streamSample) {
        return AcsPlayer.nativeSendStream(i, streamSample);
    }

    @Override
    public int sendFrameSample(int i, FrameSample frameSample) {
        // Frame samples are accepted and dropped here; the method always returns 0.
        return 0;
    }

    @Override
    public void stopStream(int i, String str) {
        AcsPlayer.nativeStop(i, str);
    }

    @Override
    public void recordPerf(int i, AcsStatistic.AcsPerf acsPerf, int i2) {
        AcsStatistic.markDrop(i, acsPerf, i2);
    }

    @Override
    public void recordPerfStat(int i, AcsStatistic.AcsPerf acsPerf, int i2) {
        AcsStatistic.fillAndReport(i, acsPerf, i2);
    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf acsPerf, int i) {
        AcsStatistic.markTick(acsPerf, i);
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
    public void handleInputEvent(byte[] bArr, int i) {
        AcsInputEx.nativeHandleInputEvent(bArr, i);
    }

    @Override
    public void handleTextInput(String str) {
        // Text is cut to its first 512 chars before it reaches native code, so longer input is
        // silently shortened.
        if (str.length() > 512) {
            str = str.substring(0, 512);
        }
        AcsInputEx.nativeHandleTextInput(str);
    }

    @Override
    public Slot getSlotInfo() {
        return AcsPlayer.nativeSlotinfo();
    }

    @Override
    public void setPlayTracks(int i) {
        FrameAspectStore.setFlags(i);
        AcsPlayer.nativeSetPlayTracks(i);
    }

    @Override
    public void setWindowSize(int i, int i2) {
        AcsPlayer.nativeSetWndsize(i, i2);
    }

    @Override
    public void notifyFirstFrame() {
        AcsPlayer.nativeNotifyFirstFrame();
    }

    @Override
    public void requestIframe() {
        AcsPlayer.nativeRequestIframe();
    }

    @Override
    public void stopRecording() {
        AcsPlayer.nativeCameraClose();
        AcsPlayer.nativeMicrophoneClose();
    }

    @Override
    public void requestProfile(int i) {
        AcsPlayer.nativeReqProfile(i);
    }

    @Override
    public String getTag() {
        return "ACSDK";
    }
}
