/*
 * Carries the settings for starting a cloud session: Builder collects them with its own defaults,
 * build copies them into a new SdkConfig, and getEnv turns the chosen CloudEnv into the client's
 * CloudAppEnv. Fields stay public, so values can still change after build.
 */
package com.sq.sdk.cloudgame;

import telribex.ResultCallback;

import com.zallevan.client.api.CloudAppEnv;

public final class SdkConfig {

    public boolean fullscreen;
    public boolean showCursor = true;
    public String roomId;
    public CloudType cloudType;
    public String sessionTag;
    public ResultCallback listener;
    public boolean muted;
    /**
     * A config made through the constructor alone keeps fps 1, showCursor true and lowLatency
     * false; landscape comes from the arguments.
     */
    public int fps =1;

    public boolean landscape;
    public boolean stretchEnabled;
    public boolean lowLatency = false;
    public boolean keepAlive;
    public  CloudEnv  env;

    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * Sets only env, fullscreen and landscape; build fills every other field afterwards.
     */
    public SdkConfig(CloudEnv env,boolean fullscreen, boolean landscape) {
        this.fullscreen = fullscreen;
        this.landscape = landscape;
        this.env = env;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isShowCursor() {
        return showCursor;
    }

    public ResultCallback getListener() {
        return listener;
    }

    public boolean isStretchEnabled() {
        // Logs the value at debug level on every call.
        Log.debug("SdkConfig", "isEnableStretch "+ stretchEnabled);
        return stretchEnabled;
    }

    public int getFps() {
        return fps;
    }

    /**
     * env must not be null, since switching on a null enum throws NullPointerException; YYX gives
     * PRO, SQC gives PRO_CLUSTER, and NEWTEST keeps LOCAL.
     */
    public CloudAppEnv getEnv(){
        CloudAppEnv cloudAppEnv = CloudAppEnv.LOCAL;
        switch (env){
            case YYX:
                cloudAppEnv = CloudAppEnv.PRO;
                break;
            case SQC:
                cloudAppEnv = CloudAppEnv.PRO_CLUSTER;
                break;
            case NEWTEST:
                cloudAppEnv = CloudAppEnv.LOCAL;
                break;
        }
        return cloudAppEnv;
    }

    public CloudType getCloudType(){
        return this.cloudType;
    }

    public String getSessionTag(){
        return this.sessionTag;
    }

    public boolean isLowLatency() {
        return lowLatency;
    }

    /**
     * Each constant carries a string read through getValue; getEnv maps by constant and does not
     * read it.
     */
    public enum CloudEnv {
        /**
         * 本地
         */
        NEWTEST("local"),
        YYX("pro"),
        SQC("pro_cluster");

        private String value;

        CloudEnv(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Defaults here differ from a bare SdkConfig: landscape is true and cloudType is
     * CLOUD_TYPE_PHONE. roomId, muted, lowLatency, fps, sessionTag and showCursor have no setters
     * and are assigned directly.
     */
    public static final class Builder {
        public boolean fullscreen = false;
        public boolean showCursor = true;
        public String roomId;
        public boolean muted;
        public boolean lowLatency = false;
        public boolean stretchEnabled;
        public boolean landscape = true;
        public boolean keepAlive;
        public CloudType cloudType = CloudType.CLOUD_TYPE_PHONE;
        public String sessionTag;
        public int fps = 1;
        public ResultCallback callback;
        public  CloudEnv  env;

        /**
         * env is stored unchanged and handed to the SdkConfig constructor by build.
         */
        public Builder(CloudEnv env) {
            this.env = env;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public Builder setStretchEnabled(boolean stretchEnabled) {
            this.stretchEnabled = stretchEnabled;
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public Builder setLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public Builder setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCloudType(CloudType cloudType) {
            this.cloudType = cloudType;
            return this;
        }

        /**
         * Each call makes a fresh SdkConfig from the builder's current values, so later builder
         * changes don't touch configs already built; callback lands in listener.
         */
        public SdkConfig build() {
            SdkConfig config = new SdkConfig(env,fullscreen, landscape);
            config.muted = muted;
            config.listener = callback;
            config.roomId = roomId;
            config.showCursor = showCursor;
            config.lowLatency = lowLatency;
            config.stretchEnabled = stretchEnabled;
            config.fps = fps;
            config.keepAlive = keepAlive;
            config.sessionTag = sessionTag;
            config.cloudType = cloudType;
            return config;
        }
    }
}
