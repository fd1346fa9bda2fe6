/*
 * Holds the settings for one cloud game launch. Callers fill a CloudGameConfig.Builder through
 * chained with-methods, and build() copies each builder field into a new instance through the
 * private constructor, stamping the build time. After that the config is read through getters, and
 * getScreenshotKey overrides an interface method. release() is the only method here that changes a
 * built config: it drops the tags, listener, game info and float settings, so their getters return
 * null afterwards.
 */
package com.sq.sdk.cloudgame;

import android.graphics.Bitmap;

import telribex.LaunchState;

import game.GameInfo;

import java.util.List;

/**
 * Fields hold plain references, so the lists, arrays, bitmaps and callbacks handed to the builder
 * are shared with the built object, not copied. Changing the builder's tags list or bounds array
 * after build() changes what this config reports.
 */
public final class CloudGameConfig implements CloudSession, LaunchContext {
    private boolean enabled;
    private String subtitle;
    private int width;
    private String appId;
    private int timeout;
    private telribex.ResultCallback cloudInfo;
    private int priority;
    private int frameRate;
    private List<String> tags;
    private LaunchState listener;
    private boolean visible;
    private String title;
    private String gameType;
    private String theme;
    private String token;
    private int fps;
    private Bitmap icon;
    private Bitmap background;
    private int retryCount;
    private FrameAspectType aspectType;
    private long startTime;
    private String serverUrl;
    private String appKey;
    private GameInfo gameInfo;
    private FloatUIConfig floatConfig;
    private int bitrate;
    private String accountId;
    private boolean showLogo;
    private boolean soundEnabled;
    private int maxHeight;
    private boolean closeButtonShown;
    private boolean muted;
    private boolean autoRotate;
    private String language;
    private int maxWidth;
    private boolean landscape;
    private String region;
    private boolean fullscreen;
    private int[] bounds;

    public int getBitrate() {
        return bitrate;
    }

    private telribex.DialogStyle session;

    private boolean cacheEnabled;
    /**
     * Package-private and with no builder counterpart: build() never assigns it, so it reads false
     * unless code in this package sets it.
     */
    boolean vibrate;
    private boolean debug;

    /**
     * The defaults written here (180 by 180, 60 fps, no auto-rotate, no logo) are overwritten
     * right away by build(), which copies the builder's own field values. Changing a default here
     * alone therefore has no effect; the builder's initializers decide.
     */
    private CloudGameConfig(String gameType, String appId, String appKey) {
        this.gameType = gameType;
        this.appId = appId;
        this.appKey = appKey;
        this.maxWidth = 180;
        this.maxHeight = 180;
        this.fps = 60;
        this.autoRotate = false;
        this.showLogo = false;

    }

    public telribex.DialogStyle getSession() {
        return session;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public FloatUIConfig getFloatConfig() {
        return floatConfig;
    }



    public String getGameType() {
        return gameType;
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Reads the listener into a local, clears its loadingView, then drops the reference. The
     * loadingView is cleared on the shared LaunchState object itself, so every other holder of
     * that listener, the builder included, also sees it null. A second call is harmless, because
     * the null check skips the listener step. Only these four fields are cleared.
     */
    public void release() {
        this.tags = null;
        LaunchState listener = this.listener;
        if (listener != null) {
            listener.loadingView = null;
            this.listener = null;
        }
        this.gameInfo=null;
        this.floatConfig=null;
    }

    public String getAccountId() {
        return accountId;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns the stored array itself, so a caller writing into it alters this config for every
     * later reader. It is null unless the builder held bounds.
     */
    public int[] getBounds() {
        return bounds;
    }


    public int getFps() {
        return fps;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }


    public telribex.ResultCallback getCloudInfo() {
        return cloudInfo;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public String getLanguage() {
        return language;
    }

    public int getWidth() {
        return width;
    }

    public String getToken() {
        return token;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * The upload button lists this phone's apps itself (debug launches) instead of asking the
     * game screen.
     */
    public boolean isEnableUploadAppTest() {
        // Backed by the debug flag, which only build() sets, by copying the builder's debug field;
        // it is false by default.
        return debug;
    }

    /**
     * Screenshots are saved under the device's id (the server url).
     */
    @Override
    public String getScreenshotKey() {
        // Null when withServerUrl was never called, since the builder leaves serverUrl unset.
        return serverUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public boolean isCloseButtonShown() {
        return closeButtonShown;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public FrameAspectType getAspectType() {
        return aspectType;
    }

    public LaunchState getListener() {
        return listener;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public static final class Builder {

        private int bitrate;
        private String gameType;
        private String appId;
        private String appKey;
        private GameInfo gameInfo;
        private boolean enabled;
        /**
         * Landscape is on unless withLandscape(false) is called. The config's own field starts
         * false, but build() always overwrites it with this value.
         */
        private boolean landscape = true;
        private int width;
        private String accountId;
        private Bitmap background;
        private Bitmap icon;
        private FrameAspectType aspectType;
        private String title;
        private String subtitle;
        private boolean cacheEnabled;
        private String theme;
        /**
         * Must stay in step with the defaults written in the private constructor. Only this value
         * reaches a built config.
         */
        private int fps = 60;
        private boolean autoRotate = false;
        private boolean fullscreen;
        private int priority;
        private FloatUIConfig floatConfig;
        private boolean soundEnabled;
        private int maxWidth = 180;
        private boolean showLogo = false;
        private int maxHeight = 180;
        private int timeout;
        private int frameRate;
        private LaunchState listener;
        private boolean closeButtonShown;
        private telribex.ResultCallback cloudInfo;
        private telribex.DialogStyle session;
        private boolean muted;
        /**
         * Each built config receives this preset string unless a later assignment replaces it; no
         * shown with-method does so.
         */
        private String language = "p2p";

        private boolean debug;
        private String region;
        private int retryCount;
        private int[] bounds;
        private boolean visible;

        private List<String> tags;
        private String serverUrl;
        private String token;




        /**
         * The parameter order is appKey (the access token), appId (the secret key), gameType (the
         * package), as the callers pass uToken, uKey, pkgName; the private CloudGameConfig
         * constructor's order is gameType, appId, appKey. build() passes them by name.
         */
        public Builder(String appKey, String appId, String gameType) {
            // Only these three values go through the config's constructor; every other setting
            // arrives by field assignment in build().
            this.appId = appId;
            this.gameType = gameType;
            this.appKey = appKey;
        }

        /**
         * Like each with-method here, it overwrites any earlier value and returns the same builder
         * for chaining. Configs already built keep their old value, except where they share an
         * object reference.
         */
        public Builder withServerUrl(String val) {
            this.serverUrl = val;
            return this;
        }

        public Builder withRetryCount(int val) {
            this.retryCount = val;
            return this;
        }

        public Builder withCloseButtonShown(boolean val) {
            this.closeButtonShown = val;
            return this;
        }

        public Builder withSoundEnabled(boolean val) {
            this.soundEnabled = val;
            return this;
        }

        /**
         * No range check: zero or negative values are stored as given and passed on by build().
         */
        public Builder withFps(int val) {
            this.fps = val;
            return this;
        }

        public Builder withLandscape(boolean val) {
            this.landscape = val;
            return this;
        }

        public Builder withAccountId(String val) {
            this.accountId = val;
            return this;
        }

        public Builder withBitrate(int val) {
            this.bitrate = val;
            return this;
        }

        public Builder withSession(telribex.DialogStyle val) {
            this.session = val;
            return this;
        }

        /**
         * Stored without validation; the 180 default applies only when this is never called.
         */
        public Builder withMaxWidth(int val) {
            this.maxWidth = val;
            return this;
        }

        /**
         * The built config drops this reference on release(), but the GameInfo object and the
         * builder's reference are left as they are.
         */
        public Builder withGameInfo(GameInfo val) {
            this.gameInfo = val;
            return this;
        }

        public Builder withCacheEnabled(boolean val) {
            this.cacheEnabled = val;
            return this;
        }



        /**
         * Each call makes a fresh config, so one builder can yield several configs. These share
         * the builder's tags, bounds, bitmaps, listener and callbacks. All fields are assigned
         * before the object is returned.
         */
        public CloudGameConfig build() {
            CloudGameConfig result = new CloudGameConfig(this.gameType, this.appId, this.appKey);
            result.serverUrl = this.serverUrl;
            result.token = this.token;
            result.bitrate = this.bitrate;
            result.timeout = this.timeout;
            result.landscape = this.landscape;
            result.cloudInfo = this.cloudInfo;
            result.tags = this.tags;
            result.priority = priority;
            result.retryCount = this.retryCount;
            result.floatConfig = this.floatConfig;
            result.closeButtonShown = this.closeButtonShown;
            result.accountId = this.accountId;
            result.debug = this.debug;
            result.maxWidth = this.maxWidth;
            result.maxHeight = this.maxHeight;
            result.soundEnabled = this.soundEnabled;
            result.listener = listener;
            result.fps = this.fps;
            result.autoRotate = autoRotate;
            result.showLogo = showLogo;
            result.title = title;
            result.enabled = enabled;
            result.icon = icon;
            result.background = background;
            result.cacheEnabled = cacheEnabled;
            result.visible = visible;
            result.width = width;
            result.muted = muted;
            result.bounds = bounds;
            result.theme = theme;
            result.aspectType = aspectType;
            // Records wall-clock milliseconds at build() time, not at launch: a config built at
            // t=1000 and launched at t=5000 still carries 1000.
            result.startTime = System.currentTimeMillis();
            result.language = language;
            result.subtitle = subtitle;
            result.frameRate = frameRate;
            result.gameInfo = this.gameInfo;
            result.session = session;
            result.region = this.region;
            result.fullscreen = this.fullscreen;

            return result;
        }

        public Builder withPriority(int val) {
            this.priority = val;
            return this;
        }

        public Builder withFloatConfig(FloatUIConfig val) {
            this.floatConfig = val;
            return this;
        }

        /**
         * release() on a built config clears loadingView on this same LaunchState object, which
         * the builder still references.
         */
        public Builder withListener(LaunchState val) {
            this.listener = val;
            return this;
        }

        /**
         * Stores the list itself. release() nulls only the config's reference, leaving the
         * builder's list and its contents intact.
         */
        public Builder withTags(List<String> val) {
            this.tags = val;
            return this;
        }

        public Builder withShowLogo(boolean val) {
            this.showLogo = val;
            return this;
        }

        /**
         * Passed through to the config unchanged; a null here makes getCloudInfo() return null.
         */
        public Builder withCloudInfo(telribex.ResultCallback val) {
            this.cloudInfo = val;
            return this;
        }

        /**
         * The token travels separately from appKey. build() copies it into its own field rather
         * than through the constructor.
         */
        public Builder withToken(String val) {
            this.token = val;
            return this;
        }

        /**
         * Any string is accepted, including null, which getTheme() then returns.
         */
        public Builder withTheme(String val) {
            this.theme = val;
            return this;
        }

    }
}
