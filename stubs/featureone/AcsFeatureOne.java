// Stand-in for the RTSA stream backend of the cloud player (feature 1, PLAYER_RTSA), a vendor's
// native player that is not available here. It connects to nothing: launch reports failure, there
// is no slot or profile, and every other call has no effect.
package featureone;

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

public final class AcsFeatureOne extends AcsFeature {

    @Override
    public void acquireRoomControl() {
    }

    @Override
    public boolean pause(boolean z) {
        return false;
    }

    @Override
    public void notifyFirstFrame() {
    }

    @Override
    public void init() {
    }

    @Override
    public boolean launch(Bundle bundle, Handler handler) {
        return false;
    }

    @Override
    public void grantRoomControl(int[] iArr) {
    }

    @Override
    public void handleInputEvent(byte[] bArr, int i) {
    }

    @Override
    public void handleKeyEvent(AcsInput.KeySample keySample) {
    }

    @Override
    public void handleSensorEvent(AcsInput.SensorSample sensorSample) {
    }

    @Override
    public void handleTouchEvent(AcsInput.TouchSample touchSample) {
    }

    @Override
    public void kickOutRoomUsers(int[] iArr) {
    }

    @Override
    public MediaInfo readProfile(int i) {
        return null;
    }

    @Override
    public void recordPerf(int i, AcsStatistic.AcsPerf acsPerf, int i2) {
    }

    @Override
    public void recordPerfStat(int i, AcsStatistic.AcsPerf acsPerf, int i2) {
    }

    @Override
    public void reportPerf(AcsStatistic.AcsPerf acsPerf, int i) {
    }

    @Override
    public void requestIframe() {
    }

    @Override
    public void requestProfile(int i) {
    }

    @Override
    public void setConfig(String str, Object obj) {
    }

    @Override
    public Object getConfig(String str) {
        return null;
    }

    @Override
    public void quit() {
    }

    @Override
    public void applyConfigJson(JSONObject jSONObject) {
    }

    @Override
    public boolean setProfileGroup(int i) {
        return false;
    }

    @Override
    public void setCtrlCallback(AcsPlayer.CtrlCallback ctrlCallback) {
    }

    @Override
    public void setPlayCallback(AcsPlayer.PlayCallback playCallback) {
    }

    @Override
    public void setPlayTracks(int i) {
    }

    @Override
    public void setRecordCallback(AcsPlayer.RecordCallback recordCallback) {
    }

    @Override
    public void setWindowSize(int i, int i2) {
    }

    @Override
    public int openMicrophone(MediaInfo mediaInfo) {
        return 0;
    }

    @Override
    public int openCamera(int i, MediaInfo mediaInfo) {
        return 0;
    }

    @Override
    public int sendFrameSample(int i, FrameSample frameSample) {
        return 0;
    }

    @Override
    public int sendStream(int i, StreamSample streamSample) {
        return 0;
    }

    @Override
    public void stopStream(int i, String str) {
    }

    @Override
    public int submitFile(int i, String str, String str2, int i2) {
        return 0;
    }

    @Override
    public void deinit() {
    }

    @Override
    public void transferRoomAdmin(boolean z) {
    }

    @Override
    public String getTag() {
        return "RTSA";
    }

    @Override
    public void handleTextInput(String str) {
    }

    @Override
    public Slot getSlotInfo() {
        return null;
    }
}
