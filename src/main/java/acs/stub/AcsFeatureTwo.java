/*
 * A no-op implementation of the AcsFeature adapter, identified by the tag "RTSA_v3". Every
 * override ignores its arguments and either does nothing or returns a constant false, null or 0,
 * so callers get no media, configuration, input handling or room control from it. Nothing is
 * stored, so the order in which init, launch, release, deinit and quit are called has no effect.
 */
package acs.stub;

import android.os.Bundle;
import android.os.Handler;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;

import org.json.JSONObject;

public final class AcsFeatureTwo extends AcsFeature {
    @Override
    public String getTag() {
        // Fixed identifier returned on every call; it is the only value here that is not a default
        // false, null or 0.
        return "RTSA_v3";
    }

    @Override
    public void init() {

    }

    @Override
    public boolean launch(Bundle bundle, Handler handler) {
        // Returns false without reading the bundle or posting anything to the handler, so no
        // session is ever started.
        return false;
    }

    public void release() {

    }

    @Override
    public void deinit() {

    }

    @Override
    public void notifyFirstFrame() {

    }

    @Override
    public void handleTextInput(String text) {

    }

    @Override
    public void quit() {

    }

    @Override
    public boolean setProfileGroup(int profileType) {
        return false;
    }

    @Override
    public MediaInfo readProfile(int streamType) {
        // Gives null for every stream type, so any caller reading a profile must handle a missing
        // MediaInfo.
        return null;
    }

    @Override
    public Slot getSlotInfo() {
        // Null as well; no slot information is ever produced.
        return null;
    }

    @Override
    public void setWindowSize(int width, int height) {

    }

    @Override
    public void applyConfigJson(JSONObject cfgJson) {

    }

    @Override
    public void setConfig(String objectConfig, Object value) {

    }

    @Override
    public Object getConfig(String objectConfig) {
        // Returns null for every key, including keys just passed to setConfig, because setConfig
        // stores nothing.
        return null;
    }

    public void clearConfig(String configName) {

    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback callback) {

    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback playCallback) {

    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback recordCallback) {

    }

    @Override
    public void setPlayTracks(int tracks) {

    }

    @Override
    public void recordPerf(int streamInd, AcsStatistic.AcsPerf item, int val) {

    }

    @Override
    public void recordPerfStat(int streamInd, AcsStatistic.AcsPerf item, int val) {

    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf item, int val) {

    }

    @Override
    public int openCamera(int camId, MediaInfo reqMediaInfo) {
        // Returns 0 whatever camera id is requested, and no camera is opened.
        return 0;
    }

    @Override
    public int openMicrophone(MediaInfo reqMediaInfo) {
        return 0;
    }

    @Override
    public int submitFile(int type, String path, String name, int formatType) {
        // Returns 0 without reading the file at path.
        return 0;
    }

    @Override
    public int sendFrameSample(int streamType, FrameSample frameSample) {
        // Returns 0 and drops the frame; the sample is neither copied nor kept.
        return 0;
    }

    @Override
    public int sendStream(int streamType, StreamSample streamSample) {
        return 0;
    }

    @Override
    public void stopStream(int streamType, String streamID) {

    }

    @Override
    public boolean pause(boolean isPause) {
        // Returns false for both pause and resume requests, and no state changes.
        return false;
    }

    @Override
    public void requestIframe() {

    }

    @Override
    public void requestProfile(int profileLevel) {

    }

    @Override
    public void handleTouchEvent(AcsInput.TouchSample touchSample) {

    }

    @Override
    public void handleInputEvent(byte[] bytes, int streamType) {

    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample keySample) {

    }

    @Override
    public void handleSensorEvent(AcsInput.SensorSample sensorSample) {

    }

    @Override
    public void transferRoomAdmin(boolean b) {

    }

    @Override
    public void grantRoomControl(int[] return_ids) {

    }

    @Override
    public void kickOutRoomUsers(int[] userId) {

    }

    @Override
    public void acquireRoomControl() {

    }
}
