package com.sq.sdk.cloudgame;

import android.content.Context;
import android.os.Bundle;

import telribex.LaunchCallback;

import java.util.List;
import java.util.Map;

/**
 * Entry points of the cloud SDK; configure and init report success as a boolean.
 */
public interface ICloudSdkApi {

    void updateItems(List<String> items);

    boolean isSupported(Context context);

    boolean isReady();

    boolean configure(Context context, SdkConfig config);

    void launch(Bundle config, LaunchCallback engine);

    void sendEvent(String name, Map<String, String> params);

    boolean init(Context context, InitOptions options);

    void setValue(String value);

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
