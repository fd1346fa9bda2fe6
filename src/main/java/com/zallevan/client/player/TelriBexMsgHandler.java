/*
 * A single shared instance whose methods all lock on it, so callers on any thread see one
 * consistent state. setup makes the channel ready. A device counts as ready until disconnectDevice
 * marks it, and requestStop or release clears those marks again. Reboot control goes to the first
 * screen that asks and is freed by requestReset, requestStop or release. release returns every
 * field to its initial value.
 */
package com.zallevan.client.player;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import app.util.LogHelper;

/**
 * Keeps the cloud-phone message channel's state for the session: the device message it was set
 * up with, the last network-state report, the devices being rebooted, and who holds reboot
 * control.
 */
public final class TelriBexMsgHandler {
    private static final String TAG = "TelriBexMsgHandler";
    private static final TelriBexMsgHandler instance = new TelriBexMsgHandler();

    private JSONObject deviceMessage;
    private int timeOutMs;
    /**
     * -1 means no network state has been reported; requestReset sets it back to this.
     */
    private int networkState = -1;
    private String networkMessage;
    private String rebootControlScreen;
    private final Set<String> disconnected = new HashSet<>();

    private TelriBexMsgHandler() {
    }

    public static TelriBexMsgHandler getInstance() {
        return instance;
    }

    public synchronized void setup(JSONObject message, int timeOutMs) {
        this.deviceMessage = message;
        this.timeOutMs = timeOutMs;
        LogHelper.info(TAG, "setup timeout=" + timeOutMs);
    }

    public synchronized boolean isReady() {
        return deviceMessage != null;
    }

    public synchronized boolean isDeviceReady(String userPhoneId) {
        // For example, after setup, "p1" is ready until disconnectDevice("p1"), and an empty id is
        // never ready.
        return deviceMessage != null && !TextUtils.isEmpty(userPhoneId) && !disconnected.contains(userPhoneId);
    }

    public synchronized void requestScreenshot(int state, String message) {
        // Only stores the reported state and message; nothing is sent from here.
        networkState = state;
        networkMessage = message;
    }

    /**
     * Takes reboot control for the screen; false while another screen holds it.
     */
    public synchronized boolean acquireRebootControl(String screenId) {
        if (TextUtils.isEmpty(screenId)) {
            return false;
        }
        // The screen that already holds control gets true again, so repeated calls from the same
        // screen are allowed.
        if (rebootControlScreen != null && !rebootControlScreen.equals(screenId)) {
            return false;
        }
        rebootControlScreen = screenId;
        return true;
    }

    public synchronized void disconnectDevice(String userPhoneId) {
        // A set, so disconnecting the same device twice keeps one entry.
        disconnected.add(userPhoneId);
    }

    public synchronized void requestReset() {
        networkState = -1;
        networkMessage = null;
        rebootControlScreen = null;
    }

    public synchronized void requestStop() {
        disconnected.clear();
        rebootControlScreen = null;
    }

    public synchronized void release() {
        deviceMessage = null;
        timeOutMs = 0;
        // Calling requestReset while holding the lock works because Java locks are reentrant.
        requestReset();
        disconnected.clear();
    }
}
