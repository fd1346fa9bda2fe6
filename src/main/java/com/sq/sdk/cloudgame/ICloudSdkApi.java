package com.sq.sdk.cloudgame;

import android.content.Context;
import android.os.Bundle;

import telribex.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Entry points of the cloud SDK; configure and startCloud report success as a boolean.
 */
public interface ICloudSdkApi {

    void setTags(List<String> deviceList);

    boolean isSupported(Context context);

    boolean release();

    boolean configure(Context context, SdkConfig config);

    void launch(Bundle config, ResultCallback callback);

    void reportEvent(String action, Map<String, String> files);

    boolean startCloud(Context context, CloudGameConfig params);

    void sendMessage(String message);

    /**
     * Starts a cloud game from a game screen; same as startCloud.
     */
    boolean startGame(Context context, CloudGameConfig params);

    /**
     * Leaves the running cloud game.
     */
    void exitGame(Context context);

    /**
     * Quality level, referenced by the floating UI config.
     */
    enum QualityLevel {
        AUTO,
        SPEED,
        NORMAL,
        HIGH;

        private QualityLevel() {
        }
    }

    enum ScreenshotChannel {
        URL,
        SDK,
        TEMP;

        private ScreenshotChannel() {
        }
    }
}
