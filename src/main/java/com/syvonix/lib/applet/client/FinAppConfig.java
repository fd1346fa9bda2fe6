/*
 * Holds the SDK settings that FinAppClient.init stores and that other code reads through the
 * getters. The Builder writes straight into one FinAppConfig instance it creates up front, and
 * build can put a store made from a loose key, secret and server at the front of the store list.
 * FinAppClient.init rejects a config whose store list is empty and then checks the licence of
 * every store. FinAppClient's startApplet calls getFinStoreConfig with the request's apiServer,
 * which may be null, to pick the store an applet belongs to. Most settings are plain values with
 * defaults, and the nested UIConfig classes group the look of the applet screens.
 */
package com.syvonix.lib.applet.client;

import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK configuration a host app hands to {@link FinAppClient#init}: the applet stores (each with
 * the SDK key and secret it issued), the current user, the look of the applet screens and a few
 * behaviour switches. Build it with {@link Builder}.
 */
public class FinAppConfig {

    /** Whether applets may switch on their debug mode. */
    public enum AppletDebugMode {
        appletDebugModeUndefined,
        appletDebugModeEnable,
        appletDebugModeForbidden,
        appletDebugModeForbiddenRelease
    }

    /**
     * Starts as an empty, mutable list that this config owns. setFinStoreConfigs replaces it with
     * a copy, and build may insert at index 0. getFinStoreConfigs hands out this live list, so a
     * caller that changes it changes what getFinStoreConfig and FinAppClient.init see. An empty
     * list makes init fail with ERROR_CODE_NO_STORE.
     */
    private List<FinStoreConfig> finStoreConfigs = new ArrayList<>();
    private String userId;
    private boolean debugMode;
    private UIConfig uiConfig;
    /**
     * build reads this value when it runs, not when a setter is called. The loose store therefore
     * gets whatever setEncryptionType last set before build, in any order. Stores passed to
     * setFinStoreConfigs are not touched by it.
     */
    private String encryptionType = "MD5";
    private boolean bindAppletWithMainProcess = true;
    /**
     * setMaxRunningApplet does no range check, so zero or a negative number is kept as given.
     */
    private int maxRunningApplet = 5;
    private String appletText;
    /** The language of the applet screens; the device's when null. */
    private java.util.Locale locale;
    private boolean floatModel;
    private String scopeStatusChangeHandlerClass;
    private String scopeSettingHandlerClass;
    private String userProfileHandlerClass;
    private String watermarkFactoryClass;
    private Map<String, String> header;
    private String xLogDir;
    private int logLevel = 6;
    private long logMaxAliveSec;
    private String tbsCoreUrl;
    private boolean useLocalTbsCore;
    private boolean disableTbs;
    private boolean enableApmDataCompression;
    private Map<String, Object> apmExtendInfo;
    private List<String> needToRemoveCookiesDomains;
    /**
     * Starts as appletDebugModeUndefined rather than null. setAppletDebugMode accepts any value,
     * null included, so a reader can still get null if the host passes it.
     */
    private AppletDebugMode appletDebugMode = AppletDebugMode.appletDebugModeUndefined;
    private String localInterfaceAppletHandlerClass;
    private String scopeDialogCustomHandlerClass;
    private String authInfoHandlerClass;
    /** The host's IAppJsonHandler class, told each applet's app.json at service start. */
    private String appJsonHandlerClass;
    private boolean ignoreWebviewCertAuth;
    /** A host class (extends AbsOfflinePackageFactory) that hands over applet packages it ships itself. */
    private String offlinePackageFactoryClass;
    /** The notice shown when the main side ended the applet's session; a built-in text when null. */
    private String killAppletProcessNotice;
    /** How many pages an applet may stack (window.__pageCountLimit of its service). */
    private int pageCountLimit = 10;
    /** A host class (extends AbsOfflineAccountInfoFactory) that gives the user's account info offline. */
    private String offlineAccountInfoClass;
    /** Url schemes that every applet may open; an applet's own list comes first. */
    private List<String> schemes;
    /** A host class (extends ShortcutHandler) that adds applet shortcuts to the home screen. */
    private String shortcutHandlerClass;

    public List<FinStoreConfig> getFinStoreConfigs() { return finStoreConfigs; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public boolean isDebugMode() { return debugMode; }
    public UIConfig getUiConfig() { return uiConfig; }
    public String getEncryptionType() { return encryptionType; }
    public boolean isBindAppletWithMainProcess() { return bindAppletWithMainProcess; }
    public int getMaxRunningApplet() { return maxRunningApplet; }
    public String getAppletText() { return appletText; }
    public java.util.Locale getLocale() { return locale; }
    /** The applet runs in a floating window rather than full screen. */
    public boolean isFloatModel() { return floatModel; }
    public String getScopeStatusChangeHandlerClass() { return scopeStatusChangeHandlerClass; }
    public String getScopeSettingHandlerClass() { return scopeSettingHandlerClass; }
    public String getUserProfileHandlerClass() { return userProfileHandlerClass; }
    public String getWatermarkFactoryClass() { return watermarkFactoryClass; }
    /** Headers added to every request an applet makes. */
    public Map<String, String> getHeader() { return header; }
    public String getXLogDir() { return xLogDir; }
    public int getLogLevel() { return logLevel; }
    public long getLogMaxAliveSec() { return logMaxAliveSec; }
    public String getTbsCoreUrl() { return tbsCoreUrl; }
    public boolean isUseLocalTbsCore() { return useLocalTbsCore; }
    public boolean isDisableTbs() { return disableTbs; }
    /** Local (offline) applets may talk to servers whose certificates do not verify. */
    public boolean isIgnoreWebviewCertAuth() { return ignoreWebviewCertAuth; }
    public void setIgnoreWebviewCertAuth(boolean ignore) { this.ignoreWebviewCertAuth = ignore; }
    public boolean isEnableApmDataCompression() { return enableApmDataCompression; }
    public Map<String, Object> getApmExtendInfo() { return apmExtendInfo; }
    public List<String> getNeedToRemoveCookiesDomains() { return needToRemoveCookiesDomains; }
    public AppletDebugMode getAppletDebugMode() { return appletDebugMode; }
    public String getLocalInterfaceAppletHandlerClass() { return localInterfaceAppletHandlerClass; }
    public String getScopeDialogCustomHandlerClass() { return scopeDialogCustomHandlerClass; }
    public String getAuthInfoHandlerClass() { return authInfoHandlerClass; }
    public String getAppJsonHandlerClass() { return appJsonHandlerClass; }
    public String getOfflinePackageFactoryClass() { return offlinePackageFactoryClass; }
    public void setOfflinePackageFactoryClass(String className) { this.offlinePackageFactoryClass = className; }
    public String getKillAppletProcessNotice() { return killAppletProcessNotice; }
    public int getPageCountLimit() { return pageCountLimit; }
    public String getOfflineAccountInfoClass() { return offlineAccountInfoClass; }
    public List<String> getSchemes() { return schemes; }
    public String getShortcutHandlerClass() { return shortcutHandlerClass; }

    /** The store whose apiServer is the given one, or the first store when none matches. */
    public FinStoreConfig getFinStoreConfig(String apiServer) {
        for (FinStoreConfig config : finStoreConfigs) {
            // The null check on the stored apiServer means a store without one never matches. A
            // null argument never matches either, because equals(null) is false. Example: with
            // stores a and b and the argument b's server, b is returned. With a null or unknown
            // server, the loop finds nothing and falls through to the first store, a.
            if (config.getApiServer() != null && config.getApiServer().equals(apiServer)) {
                return config;
            }
        }
        // Returns null only when there are no stores. FinAppClient.startApplet then leaves the
        // applet's own default store in place.
        return finStoreConfigs.isEmpty() ? null : finStoreConfigs.get(0);
    }

    /**
     * Every setter writes into the single config created below and returns the builder for
     * chaining. build returns that same instance on every call, so setter calls made after build
     * still change the config already handed out.
     */
    public static class Builder {
        private final FinAppConfig config = new FinAppConfig();
        /**
         * These four values are kept on the builder, not on the config. Only build reads them, to
         * make the loose store.
         */
        private String sdkKey;
        private String sdkSecret;
        private String apiUrl;
        private String apiPrefix;

        public Builder setSdkKey(String sdkKey) { this.sdkKey = sdkKey; return this; }
        public Builder setSdkSecret(String sdkSecret) { this.sdkSecret = sdkSecret; return this; }
        public Builder setApiUrl(String apiUrl) { this.apiUrl = apiUrl; return this; }
        public Builder setApiPrefix(String apiPrefix) { this.apiPrefix = apiPrefix; return this; }
        /**
         * Copies the given list, so later changes to the caller's list do not reach the config. A
         * null list throws NullPointerException from the ArrayList constructor.
         */
        public Builder setFinStoreConfigs(List<FinStoreConfig> configs) { config.finStoreConfigs = new ArrayList<>(configs); return this; }
        public Builder setUserId(String userId) { config.userId = userId; return this; }
        public Builder setDebugMode(boolean debugMode) { config.debugMode = debugMode; return this; }
        public Builder setUiConfig(UIConfig uiConfig) { config.uiConfig = uiConfig; return this; }
        public Builder setEncryptionType(String type) { config.encryptionType = type; return this; }
        public Builder setBindAppletWithMainProcess(boolean bind) { config.bindAppletWithMainProcess = bind; return this; }
        public Builder setMaxRunningApplet(int max) { config.maxRunningApplet = max; return this; }
        public Builder setAppletText(String text) { config.appletText = text; return this; }
        public Builder setAppletDebugMode(AppletDebugMode mode) { config.appletDebugMode = mode; return this; }

        /**
         * A key, secret and server given one by one make the first store; stores set with
         * setFinStoreConfigs come after it.
         */
        public FinAppConfig build() {
            // Either an apiUrl or an sdkKey is enough to create the loose store; a secret or
            // prefix alone is not. Example: setSdkKey with a key plus setFinStoreConfigs with [S1,
            // S2] gives the list [loose, S1, S2]. Because the loose store is first,
            // getFinStoreConfig falls back to it when no server matches.
            if (apiUrl != null || sdkKey != null) {
                // Passes config.encryptionType as it stands at build time.
                config.finStoreConfigs.add(0, new FinStoreConfig(sdkKey, sdkSecret, apiUrl, apiPrefix,
                        apiUrl, null, config.encryptionType, false));
            }
            return config;
        }
    }

    /** The look of the applet screens. */
    public static class UIConfig {
        private boolean hideNavigationBarCloseButton;
        private boolean hideBackHome;
        private boolean hideForwardMenu;
        private boolean hideFeedbackAndComplaints;
        private boolean hideFavoriteMenu;
        private boolean autoAdaptDarkMode;
        private boolean disableSlideCloseAppletGesture;
        private boolean alwaysShowBackInDefaultNavigationBar;
        private int moreMenuStyle;
        private int commonUISupportOrientation;
        private int navigationBarTitleLightColor = 0xFF000000;
        private int navigationBarTitleDarkColor = 0xFFFFFFFF;
        private int navigationBarBackBtnLightColor = 0xFF000000;
        private int navigationBarBackBtnDarkColor = 0xFFFFFFFF;
        private CapsuleConfig capsuleConfig;
        private AuthViewConfig authViewConfig;
        private FloatWindowConfig floatWindowConfig;
        /**
         * Holds a class, not an instance, and is null until setLoadingLayoutCls is called.
         */
        private Class<? extends IFinAppletLoadingPage> loadingLayoutCls;

        public boolean isHideNavigationBarCloseButton() { return hideNavigationBarCloseButton; }
        public void setHideNavigationBarCloseButton(boolean v) { hideNavigationBarCloseButton = v; }
        public boolean isHideBackHome() { return hideBackHome; }
        public void setHideBackHome(boolean v) { hideBackHome = v; }
        public boolean isHideForwardMenu() { return hideForwardMenu; }
        public void setHideForwardMenu(boolean v) { hideForwardMenu = v; }
        public boolean isHideFeedbackAndComplaints() { return hideFeedbackAndComplaints; }
        public void setHideFeedbackAndComplaints(boolean v) { hideFeedbackAndComplaints = v; }
        public boolean isHideFavoriteMenu() { return hideFavoriteMenu; }
        public void setHideFavoriteMenu(boolean v) { hideFavoriteMenu = v; }
        public boolean isAutoAdaptDarkMode() { return autoAdaptDarkMode; }
        public void setAutoAdaptDarkMode(boolean v) { autoAdaptDarkMode = v; }
        public boolean isDisableSlideCloseAppletGesture() { return disableSlideCloseAppletGesture; }
        public void setDisableSlideCloseAppletGesture(boolean v) { disableSlideCloseAppletGesture = v; }
        public boolean isAlwaysShowBackInDefaultNavigationBar() { return alwaysShowBackInDefaultNavigationBar; }
        public void setAlwaysShowBackInDefaultNavigationBar(boolean v) { alwaysShowBackInDefaultNavigationBar = v; }
        public int getMoreMenuStyle() { return moreMenuStyle; }
        public void setMoreMenuStyle(int v) { moreMenuStyle = v; }
        public int getCommonUISupportOrientation() { return commonUISupportOrientation; }
        public void setCommonUISupportOrientation(int v) { commonUISupportOrientation = v; }
        public int getNavigationBarTitleLightColor() { return navigationBarTitleLightColor; }
        public int getNavigationBarTitleDarkColor() { return navigationBarTitleDarkColor; }
        public int getNavigationBarBackBtnLightColor() { return navigationBarBackBtnLightColor; }
        public int getNavigationBarBackBtnDarkColor() { return navigationBarBackBtnDarkColor; }
        public CapsuleConfig getCapsuleConfig() { return capsuleConfig; }
        public void setCapsuleConfig(CapsuleConfig v) { capsuleConfig = v; }
        public AuthViewConfig getAuthViewConfig() { return authViewConfig; }
        public void setAuthViewConfig(AuthViewConfig v) { authViewConfig = v; }
        public FloatWindowConfig getFloatWindowConfig() { return floatWindowConfig; }
        public void setFloatWindowConfig(FloatWindowConfig v) { floatWindowConfig = v; }
        public Class<? extends IFinAppletLoadingPage> getLoadingLayoutCls() { return loadingLayoutCls; }
        public void setLoadingLayoutCls(Class<? extends IFinAppletLoadingPage> v) { loadingLayoutCls = v; }

        /** The capsule (more and close buttons) at the top right of an applet page. */
        public static class CapsuleConfig {
            public float capsuleWidth = 88;
            public float capsuleHeight = 32;
            public float capsuleRightMargin = 7;
            public float capsuleCornerRadius = 16;
            public float capsuleBorderWidth = 0.5f;
            public int capsuleBgLightColor = 0x33000000;
            public int capsuleBgDarkColor = 0x80FFFFFF;
            public int capsuleBorderLightColor = 0x80FFFFFF;
            public int capsuleBorderDarkColor = 0x26000000;
            public int capsuleDividerLightColor = 0x80FFFFFF;
            public int capsuleDividerDarkColor = 0x26000000;
            public int moreLightImage;
            public int moreDarkImage;
            public float moreBtnWidth = 32;
            public float moreBtnLeftMargin = 6;
            public int closeLightImage;
            public int closeDarkImage;
            public float closeBtnWidth = 32;
            public float closeBtnLeftMargin = 6;
        }

        /** The floating-window mode of an applet. */
        public static class FloatWindowConfig {
            public boolean floatMode;
            public int width;
            public int height;
        }

        /** The look of the authorization (scope) dialog. */
        public static class AuthViewConfig {
            public float appletNameTextSize = 16;
            public int appletNameLightColor = 0xFF222222;
            public int appletNameDarkColor = 0xFFD0D0D0;
            public float authorizeTitleTextSize = 17;
            public int authorizeTitleLightColor = 0xFF222222;
            public int authorizeTitleDarkColor = 0xFFD0D0D0;
            public float authorizeDescriptionTextSize = 14;
            public int authorizeDescriptionLightColor = 0xFF666666;
            public int authorizeDescriptionDarkColor = 0xFF8C8C8C;
            public float agreementTitleTextSize = 16;
            public int agreementTitleLightColor = 0xFF222222;
            public int agreementTitleDarkColor = 0xFFD0D0D0;
            public float agreementDescriptionTextSize = 14;
            public int agreementDescriptionLightColor = 0xFF666666;
            public int agreementDescriptionDarkColor = 0xFF8C8C8C;
            public int linkLightColor = 0xFF4285F4;
            public int linkDarkColor = 0xFF4285F4;
            public int authorizeSelectedLightImage;
            public int authorizeSelectedDarkImage;
            public int agreementLightImage;
            public int agreementDarkImage;
            /**
             * The AuthButtonConfig arguments follow the constructor order: corner radius, normal
             * and pressed background, normal and pressed border, normal and pressed text. The
             * light and dark allow buttons get equal values but separate objects, so changing one
             * does not change the other.
             */
            public AuthButtonConfig allowButtonLightConfig = new AuthButtonConfig(4f, 0xFF4285F4, 0xFF3367D6, 0xFF4285F4, 0xFF3367D6, 0xFFFFFFFF, 0xFFFFFFFF);
            public AuthButtonConfig allowButtonDarkConfig = new AuthButtonConfig(4f, 0xFF4285F4, 0xFF3367D6, 0xFF4285F4, 0xFF3367D6, 0xFFFFFFFF, 0xFFFFFFFF);
            public AuthButtonConfig rejectButtonLightConfig = new AuthButtonConfig(4f, 0xFFF0F0F0, 0xFFD8D8D8, 0xFFF0F0F0, 0xFFD8D8D8, 0xFF222222, 0xFF222222);
            public AuthButtonConfig rejectButtonDarkConfig = new AuthButtonConfig(4f, 0xFF2C2C2C, 0xFF3C3C3C, 0xFF2C2C2C, 0xFF3C3C3C, 0xFFD0D0D0, 0xFFD0D0D0);

            /** Colours of one dialog button, normal and pressed. */
            public static class AuthButtonConfig {
                public float cornerRadius;
                public int normalBackgroundColor;
                public int pressedBackgroundColor;
                public int normalBorderColor;
                public int pressedBorderColor;
                public int normalTextColor;
                public int pressedTextColor;

                /**
                 * Six of the seven parameters are ints, so swapping two colour arguments still
                 * compiles. Callers must keep the order background, border, text, each as normal
                 * then pressed.
                 */
                public AuthButtonConfig(float cornerRadius, int normalBackgroundColor, int pressedBackgroundColor,
                                        int normalBorderColor, int pressedBorderColor, int normalTextColor, int pressedTextColor) {
                    this.cornerRadius = cornerRadius;
                    this.normalBackgroundColor = normalBackgroundColor;
                    this.pressedBackgroundColor = pressedBackgroundColor;
                    this.normalBorderColor = normalBorderColor;
                    this.pressedBorderColor = pressedBorderColor;
                    this.normalTextColor = normalTextColor;
                    this.pressedTextColor = pressedTextColor;
                }
            }
        }
    }
}
