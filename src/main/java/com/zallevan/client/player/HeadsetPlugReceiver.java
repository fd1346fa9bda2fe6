/*
 * Keeps call audio on the right output as headsets come and go. onReceive reacts to wired-plug,
 * Bluetooth bond, adapter on/off, headset connection and SCO audio broadcasts, and passes each
 * routing change to routeToSpeaker, routeToHeadset or setBluetoothSco, which drive the
 * AudioManager from DeviceInfoHolder. The adapter fetched once in the constructor backs
 * isHeadsetConnected, which gates speaker routing and SCO restarts. retryCount carries state
 * between broadcasts: a headset connection refills it, and each SCO drop while the headset stays
 * connected spends one restart before SCO is turned off and audio goes to speaker or wired
 * headset.
 */
package com.zallevan.client.player;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.util.AppContextHolder;
import app.util.LogHelper;
import device.DeviceInfoHolder;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    /**
     * Resolved once at construction; null when the Bluetooth service can't be obtained, and then
     * isHeadsetConnected always reports false.
     */
    public final BluetoothAdapter bluetoothAdapter;
    /**
     * Remaining SCO restarts; set to 5 on headset connect and decremented only when SCO drops
     * while isHeadsetConnected is true.
     */
    public int retryCount;


    public HeadsetPlugReceiver() {
        this.bluetoothAdapter = getBluetoothAdapter();
    }

    /**
     * Any exception during the lookup, including a null manager failing on getAdapter, is printed
     * and turned into a null return.
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) AppContextHolder.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            return bluetoothAdapter;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the instrumentation agent before any handling.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        LogHelper.info("HeadsetPlugReceiver",  "======onReceive========" + action);
        // A null action makes the first equals throw; that exception, like any other below, is
        // printed and swallowed.
        try {
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // A missing state extra reads as 0 and is treated as an unplug; values other than
                // 0 and 1 change nothing.
                int state = intent.getIntExtra("state", 0);
                LogHelper.info("HeadsetPlugReceiver",  "======ACTION_HEADSET_PLUG========" + state);
                if (state == 0) {
                    this.routeToSpeaker();
                } else if (state == 1) {
                    this.routeToHeadset();
                }
                return;
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // Bond changes are only logged; routing is not touched.
                int bondstate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                LogHelper.info("HeadsetPlugReceiver",  action + "=" +bondstate + "," + device.getName());
                return;
            } else if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {//蓝牙开关状态改变的广播
                // Adapter on/off is only logged, and unlike the other branches this one falls
                // through to the end without an early return.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if(blueState == BluetoothAdapter.STATE_ON) {//蓝牙打开
                    LogHelper.info("HeadsetPlugReceiver",  "BluetoothAdapter:on");
                }else if(blueState == BluetoothAdapter.STATE_OFF){//蓝牙关闭
                    LogHelper.info("HeadsetPlugReceiver",  "BluetoothAdapter:off");

                }
            } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) { //蓝牙连接状态改变的广播
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int connectState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (connectState == BluetoothProfile.STATE_CONNECTED) {
                    LogHelper.info("HeadsetPlugReceiver",  "BluetoothHeadset:connected " + device.getName());
                    // Refill the restart budget before starting SCO so the SCO-state branch below
                    // can restart it up to five times.
                    retryCount = 5;
                    setBluetoothSco(true);
                    showToast(device.getName() + " 已连接!");
                } else if (connectState == BluetoothProfile.STATE_DISCONNECTED) { //蓝牙已断开连接
                    LogHelper.info("HeadsetPlugReceiver", "BluetoothHeadset:disconnected " + device.getName());
                    setBluetoothSco(false);
                    showToast(device.getName() + " 已断开!");
                }
                return;
            } else if (action.equals("android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
                int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    // SCO连接建立
                    LogHelper.info("HeadsetPlugReceiver",  "SCO_AUDIO_STATE_CONNECTED");
                    setBluetoothSco(true);
                } else if(scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED){
                    LogHelper.info("HeadsetPlugReceiver",  "SCO_AUDIO_STATE_DISCONNECTED");
                    // After a connect sets retryCount to 5, drops see 5, 4, 3, 2, 1 and restart
                    // SCO; the sixth sees 0, turns SCO off and leaves -1. When isHeadsetConnected
                    // is false the && short-circuits and the count is untouched.
                    if((isHeadsetConnected()) && (retryCount-- > 0)){
                        setBluetoothSco(true);
                    } else {
                        setBluetoothSco(false);
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when isHeadsetConnected is false, so a wired unplug while it is true leaves the
     * current route alone.
     */
    public final void routeToSpeaker() {
        if (!this.isHeadsetConnected()) {
            AudioManager audioManager = DeviceInfoHolder.getAudioManager();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Only turns speakerphone off and sets communication mode; SCO state is left as it is.
     */
    public final void routeToHeadset() {
        AudioManager audioManager = DeviceInfoHolder.getAudioManager();
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public final void setBluetoothSco(boolean state) {
        AudioManager audioManager = DeviceInfoHolder.getAudioManager();
        // Communication mode is set on every call, for both on and off, before SCO is touched.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        if (state) {
            // Checking isBluetoothScoOn first keeps repeated connect or SCO-connected broadcasts
            // from starting SCO again; speakerphone is still forced off each time.
            if(!audioManager.isBluetoothScoOn()) {
                LogHelper.info("HeadsetPlugReceiver",  "[startBluetoothSco] headset=" + (!isHeadsetConnected() ? "off" : "on"));
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
            }
            audioManager.setSpeakerphoneOn(false);
        } else {
            if(audioManager.isBluetoothScoOn()) {
                LogHelper.info("HeadsetPlugReceiver",  "[stopBluetoothSco] headset=" + (!isHeadsetConnected() ? "off" : "on"));
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
            // Speaker is enabled only when no wired headset is in, so turning SCO off with a wired
            // headset leaves audio there.
            if (!audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    /**
     * Shows a short toast on the application context and reports it to the instrumentation agent.
     */
    public final void showToast(String str) {
        Toast toast = Toast.makeText(AppContextHolder.getAppContext(), str, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * False without an adapter; otherwise true only when the adapter's connection state for
     * profile 1 equals 2.
     */
    public final boolean isHeadsetConnected() {
        if (this.bluetoothAdapter == null) {
            return false;
        } else {
            int profileState = this.bluetoothAdapter.getProfileConnectionState(1);
            return profileState == 2;
        }
    }
}
