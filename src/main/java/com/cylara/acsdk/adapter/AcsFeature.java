/*
 * Defines the contract that each remote-session backend implements: room control, input
 * forwarding, camera and microphone streams, config access and perf reporting. Static state picks
 * the active backend. `setFeature` stores a number in `feature` and points `instance` at one of
 * three lazily built singletons. `reportFeature` and `setupFeature` turn that same number into
 * `FilterManager` codes, so they should run after `setFeature`. `initAll` and `deinitAll` act on
 * all three backends at once, whichever one is active.
 */
package com.cylara.acsdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import app.camera.FilterManager;

import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

import org.json.JSONObject;

/**
 * Callers go through the static `instance` and never build backends themselves; the three concrete
 * backends live in the holder classes below.
 */
public abstract class AcsFeature {
    /**
     * Null until `setFeature` runs, and set back to null when `setFeature` gets a value other than
     * 0, 1 or 2.
     */
    public static AcsFeature instance;
    /**
     * Starts at 0, so before any `setFeature` call the code paths below behave as for backend 0,
     * although `instance` is still null.
     */
    public static int feature;

    public abstract void acquireRoomControl();

    public abstract boolean pause(boolean paused);

    public abstract void notifyFirstFrame();

    /**
     * Stops sending this device's camera and microphone; a backend without them has nothing to
     * stop.
     */
    public void stopRecording() {
    }

    /**
     * The renderer drew the first key frame.
     */
    public void markKeyframeSent() {
        // `markKeyframeSent` and `notifyKeyframeShown` both end in the same abstract hook. A
        // backend that does not override them cannot tell which event fired, and gets the hook
        // twice if both happen.
        notifyFirstFrame();
    }

    /**
     * The decoder delivered the first key frame to a valid surface.
     */
    public void notifyKeyframeShown() {
        notifyFirstFrame();
    }

    public abstract void init();

    public abstract boolean launch(Bundle bundle, Handler handler);

    public abstract void grantRoomControl(int[] users);

    public abstract void handleInputEvent(byte[] event, int length);

    public abstract void handleKeyEvent(AcsInput.KeySample keySample);

    public abstract void handleSensorEvent(AcsInput.SensorSample sensorSample);

    public abstract void handleTouchEvent(AcsInput.TouchSample touchSample);

    public abstract void kickOutRoomUsers(int[] users);

    public abstract MediaInfo readProfile(int level);

    public abstract void recordPerf(int who, AcsStatistic.AcsPerf acsPerf, int index);

    public abstract void recordPerfStat(int who, AcsStatistic.AcsPerf acsPerf, int from);

    public abstract void reportPerf(AcsStatistic.AcsPerf acsPerf, int index);

    public abstract void requestIframe();

    public abstract void requestProfile(int profileId);

    public abstract void setConfig(String key, Object value);

    public abstract Object getConfig(String key);

    public abstract void quit();

    public abstract void applyConfigJson(JSONObject config);

    public abstract boolean setProfileGroup(int index);

    public abstract void setCtrlCallback(AcsPlayer.CtrlCallback ctrlCallback);

    public abstract void setPlayCallback(AcsPlayer.PlayCallback playCallback);

    public abstract void setPlayTracks(int mask);

    public abstract void setRecordCallback(AcsPlayer.RecordCallback recordCallback);

    public abstract void setWindowSize(int width, int height);

    public abstract int openMicrophone(MediaInfo mediaInfo);

    public abstract int openCamera(int inst, MediaInfo mediaInfo);

    public abstract int sendFrameSample(int source, FrameSample frameSample);

    public abstract int sendStream(int source, StreamSample streamSample);

    public abstract void stopStream(int inst, String reason);

    public abstract int submitFile(int action, String arg, String file, int repeat);

    public abstract void deinit();

    public abstract void transferRoomAdmin(boolean enable);

    public abstract String getTag();

    public abstract void handleTextInput(String text);

    public abstract Slot getSlotInfo();

    public static final int getFeature() {
        return feature;
    }

    public static void reportFeature() {
        // Feature 1 maps to 108 and feature 2 to 105. Every other value, including 0 and
        // out-of-range values stored by a failed `setFeature`, maps to 100.
        int i = feature;
        if (i == 1) {
            FilterManager.setAudioPlayFeature(108);
        } else if (i == 2) {
            FilterManager.setAudioPlayFeature(105);
        } else {
            FilterManager.setAudioPlayFeature(100);
        }
    }

    public static final void setFeature(int i) {
        // `feature` is written before the switch checks it. A call with 3 leaves `feature` at 3
        // and `instance` null, then throws, and later `reportFeature` and `setupFeature` treat 3
        // like 0.
        feature = i;
        switch (i) {
            case 0:
                instance = FeatureZeroHolder.instance;
                return;
            case 1:
                instance = FeatureOneHolder.instance;
                return;
            case 2:
                instance = FeatureTwoHolder.instance;
                return;
            default:
                instance = null;
                throw new RuntimeException("Invalid Feature");
        }
    }

    public static void setupFeature() {
        // Features 1 and 2 share camera code 204 and differ only in the audio code (203 or 205);
        // all other values get 200 and 201.
        int i = feature;
        if (i == 1) {
            FilterManager.setAudioRecordFeature(203);
            FilterManager.setCameraRecordFeature(204);
        } else if (i == 2) {
            FilterManager.setAudioRecordFeature(205);
            FilterManager.setCameraRecordFeature(204);
        } else {
            FilterManager.setAudioRecordFeature(200);
            FilterManager.setCameraRecordFeature(201);
        }
    }

    public static final AcsFeature getInstance() {
        return instance;
    }

    /**
     * Reading each holder's field triggers that holder's class initialization, which builds the
     * backend on first use. Because of this, all three backends exist after this call.
     * `synchronized` on the class stops `initAll` and `deinitAll` from running at the same time.
     */
    public static final synchronized void initAll() {
        FeatureZeroHolder.instance.init();
        FeatureOneHolder.instance.init();
        FeatureTwoHolder.instance.init();
    }

    public static final synchronized void deinitAll() {
        FeatureZeroHolder.instance.deinit();
        FeatureOneHolder.instance.deinit();
        FeatureTwoHolder.instance.deinit();
    }

    /**
     * The JVM initializes each holder class once, on first access, and does so in a thread-safe
     * way, so each backend is built exactly once no matter which thread asks first.
     */
    public static class FeatureZeroHolder {
        public static final AcsFeature instance = new AcsPlayerFeature();
    }

    public static class FeatureOneHolder {
        public static final AcsFeature instance = new featureone.AcsFeatureOne();
    }

    public static class FeatureTwoHolder {
        public static final AcsFeature instance = new acs.stub.AcsFeatureTwo();
    }
}
