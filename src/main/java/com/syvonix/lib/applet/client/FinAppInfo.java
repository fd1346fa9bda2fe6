/*
 * Carries everything known about one applet through its start. It holds identity and version, the
 * store it comes from, the StartParams that say where and how it was opened, and the metadata the
 * store sent. FinAppClient.startApplet fills the store, records the object by appId and serialises
 * it into the activity intent. toFinApplet copies the fields into the FinApplet record kept on the
 * device, renaming several of them on the way. The is... and getAppTypeText methods derive their
 * answers from appType and the boolean flags instead of storing them. Grey-release settings are
 * not held here; they are looked up in FinAppClient's shared handler by appId on every call.
 */
package com.syvonix.lib.applet.client;

import com.google.gson.JsonObject;

import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig;

import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.model.DebugInfo;
import com.syvonix.lib.applet.rest.model.Package;
import com.syvonix.lib.applet.rest.model.PackageConfig;
import com.syvonix.lib.applet.rest.model.WechatLoginInfo;

import java.util.List;
import java.util.Map;

/**
 * What the container knows of the applet it runs: identity (appId, type, version, sequence), the
 * store it comes from, how it was started and what the store said about it. Passed to the applet
 * activity as JSON and between the loader stages.
 */
public class FinAppInfo {

    /** Where a start points inside the applet, and what the opener passes along. */
    public static class StartParams {
        public String pageURL;
        public String launchParams;
        public String scene;
        public JsonObject referrerInfo;
        /**
         * A boxed Integer, so null means no depth was given, as distinct from 0.
         */
        public Integer shareDepth;

        public StartParams() {
        }

        /**
         * Leaves shareDepth null; deepCopy sets it separately because this constructor does not
         * take it.
         */
        public StartParams(String pageURL, String launchParams, String scene, JsonObject referrerInfo) {
            this.pageURL = pageURL;
            this.launchParams = launchParams;
            this.scene = scene;
            this.referrerInfo = referrerInfo;
        }

        /**
         * JsonObject.deepCopy copies the whole JSON tree, so editing the copy's referrerInfo never
         * reaches the original. The Strings and the Integer are immutable, so sharing them is
         * enough.
         */
        public StartParams deepCopy() {
            StartParams copy = new StartParams(pageURL, launchParams, scene,
                    referrerInfo == null ? null : referrerInfo.deepCopy());
            copy.shareDepth = shareDepth;
            return copy;
        }
    }

    private String appId;
    /**
     * Defaults to "release". A fresh instance therefore gets an empty getAppTypeText and is
     * neither local nor debug by type.
     */
    private String appType = "release";
    private String appVersion;
    private int sequence;
    private String codeId;
    private String frameworkVersion;
    private String groupId;
    private String groupName;
    private String appTitle;
    private String appAvatar;
    private String appDescription;
    private String appThumbnail;
    private String appVersionDescription;
    private List<String> appTag;
    private String coreDescription;
    private String appPath;
    private String md5;
    private String url;
    private String userId;
    private String fromAppId;
    private String requestType;
    private String createdBy;
    private long createdTime;
    private long startTime;
    private long launchTime;
    private int projectType;
    private int developerStatus;
    private int privacySettingType;
    private int from;
    private boolean isGame;
    /**
     * toFinApplet stores this flag as the record's in-grey-release flag.
     */
    private boolean isDalnoDex;
    private boolean isOfflineWeb;
    private boolean isForceUpdate;
    private boolean isFromManager;
    private boolean isLocalAssetsApplet;
    private boolean isLazyLoading;
    private boolean isAuthInfoDisabled;
    private boolean isPrivacyInfoDisabled;
    private boolean hideMiniProgramMoreButton;
    private boolean hideMiniProgramCloseButton;
    /**
     * Starts as a new FinStoreConfig, so the field is non-null after construction.
     * FinAppClient.startApplet replaces it with the matching store from the config.
     * setFinStoreConfig accepts null, which is why toFinApplet and toString check it.
     */
    private FinStoreConfig finStoreConfig = new FinStoreConfig();
    private StartParams startParams;
    private Map<String, Object> extraData;
    private DebugInfo debugInfo;
    private Map<String, Object> info;
    private String cryptInfo;
    private List<Package> packages;
    private PackageConfig packageConfig;
    private WechatLoginInfo wechatLoginInfo;
    private List<String> schemes;

    public FinAppInfo() {
    }

    public FinAppInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppType() { return appType; }
    public void setAppType(String appType) { this.appType = appType; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public String getCodeId() { return codeId; }
    public void setCodeId(String codeId) { this.codeId = codeId; }
    public String getFrameworkVersion() { return frameworkVersion; }
    public void setFrameworkVersion(String frameworkVersion) { this.frameworkVersion = frameworkVersion; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getAppTitle() { return appTitle; }
    public void setAppTitle(String appTitle) { this.appTitle = appTitle; }
    public String getAppAvatar() { return appAvatar; }
    public void setAppAvatar(String appAvatar) { this.appAvatar = appAvatar; }
    public String getAppDescription() { return appDescription; }
    public void setAppDescription(String v) { this.appDescription = v; }
    public String getAppThumbnail() { return appThumbnail; }
    public void setAppThumbnail(String v) { this.appThumbnail = v; }
    public String getAppVersionDescription() { return appVersionDescription; }
    public void setAppVersionDescription(String v) { this.appVersionDescription = v; }
    public List<String> getAppTag() { return appTag; }
    public void setAppTag(List<String> v) { this.appTag = v; }
    public String getCoreDescription() { return coreDescription; }
    public void setCoreDescription(String v) { this.coreDescription = v; }
    public String getAppPath() { return appPath; }
    public void setAppPath(String v) { this.appPath = v; }
    public String getMd5() { return md5; }
    public void setMd5(String v) { this.md5 = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { this.url = v; }
    public String getUserId() { return userId; }
    public void setUserId(String v) { this.userId = v; }
    public String getFromAppId() { return fromAppId; }
    public void setFromAppId(String v) { this.fromAppId = v; }
    public String getRequestType() { return requestType; }
    public void setRequestType(String v) { this.requestType = v; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String v) { this.createdBy = v; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long v) { this.createdTime = v; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long v) { this.startTime = v; }
    public long getLaunchTime() { return launchTime; }
    public void setLaunchTime(long v) { this.launchTime = v; }
    public int getProjectType() { return projectType; }
    public void setProjectType(int v) { this.projectType = v; }
    public int getDeveloperStatus() { return developerStatus; }
    public void setDeveloperStatus(int v) { this.developerStatus = v; }
    public int getPrivacySettingType() { return privacySettingType; }
    public void setPrivacySettingType(int v) { this.privacySettingType = v; }
    public int getFrom() { return from; }
    public void setFrom(int v) { this.from = v; }
    public boolean isGame() { return isGame; }
    public void setGame(boolean v) { this.isGame = v; }
    public boolean isDalnoDex() { return isDalnoDex; }
    public void setDalnoDex(boolean v) { this.isDalnoDex = v; }
    public boolean isOfflineWeb() { return isOfflineWeb; }
    public void setOfflineWeb(boolean v) { this.isOfflineWeb = v; }
    public boolean isForceUpdate() { return isForceUpdate; }
    /**
     * Returns the same field as isForceUpdate; both getters exist side by side.
     */
    public boolean getForceUpdate() { return isForceUpdate; }
    public void setForceUpdate(boolean v) { this.isForceUpdate = v; }
    public boolean isFromManager() { return isFromManager; }
    public void setFromManager(boolean v) { this.isFromManager = v; }
    public boolean isLocalAssetsApplet() { return isLocalAssetsApplet; }
    public void setLocalAssetsApplet(boolean v) { this.isLocalAssetsApplet = v; }
    public boolean isLazyLoading() { return isLazyLoading; }
    public void setLazyLoading(boolean v) { this.isLazyLoading = v; }
    public boolean isAuthInfoDisabled() { return isAuthInfoDisabled; }
    public void setAuthInfoDisabled(boolean v) { this.isAuthInfoDisabled = v; }
    public boolean isPrivacyInfoDisabled() { return isPrivacyInfoDisabled; }
    public void setPrivacyInfoDisabled(boolean v) { this.isPrivacyInfoDisabled = v; }
    public boolean isHideMiniProgramMoreButton() { return hideMiniProgramMoreButton; }
    public void setHideMiniProgramMoreButton(boolean v) { this.hideMiniProgramMoreButton = v; }
    public boolean isHideMiniProgramCloseButton() { return hideMiniProgramCloseButton; }
    public void setHideMiniProgramCloseButton(boolean v) { this.hideMiniProgramCloseButton = v; }
    public FinStoreConfig getFinStoreConfig() { return finStoreConfig; }
    public void setFinStoreConfig(FinStoreConfig v) { this.finStoreConfig = v; }
    public StartParams getStartParams() { return startParams; }
    public void setStartParams(StartParams v) { this.startParams = v; }
    public Map<String, Object> getExtraData() { return extraData; }
    public void setExtraData(Map<String, Object> v) { this.extraData = v; }
    public DebugInfo getDebugInfo() { return debugInfo; }
    public void setDebugInfo(DebugInfo v) { this.debugInfo = v; }
    public Map<String, Object> getInfo() { return info; }
    public void setInfo(Map<String, Object> v) { this.info = v; }
    public String getCryptInfo() { return cryptInfo; }
    public void setCryptInfo(String v) { this.cryptInfo = v; }
    public List<Package> getPackages() { return packages; }
    public void setPackages(List<Package> v) { this.packages = v; }
    public PackageConfig getPackageConfig() { return packageConfig; }
    public void setPackageConfig(PackageConfig v) { this.packageConfig = v; }
    public WechatLoginInfo getWechatLoginInfo() { return wechatLoginInfo; }
    public void setWechatLoginInfo(WechatLoginInfo v) { this.wechatLoginInfo = v; }
    public List<String> getSchemes() { return schemes; }

    /** The grey-release settings the host gave for this applet (FinAppClient.appletHandler). */
    public List<GrayAppletVersionConfig> getGrayAppletVersionConfigs() {
        // A null appId returns null without a lookup. Otherwise the value comes from the map that
        // FinAppClient.appletHandler fills with setGrayAppletVersionConfigs, and is null when
        // nothing was set for that appId. Changing appId changes the result, since nothing is
        // cached here.
        return appId == null ? null : FinAppClient.getAppletHandler().getGrayAppletVersionConfigs(appId);
    }
    public void setSchemes(List<String> v) { this.schemes = v; }

    /** The record of this applet as the device keeps it. */
    public FinApplet toFinApplet() {
        FinApplet applet = new FinApplet();
        // A null appId is stored as an empty string, so the record always gets a non-null id.
        applet.setId(appId == null ? "" : appId);
        applet.setCodeId(codeId);
        applet.setName(appTitle);
        applet.setAppletType(appType);
        // The record's developer is filled from userId, and the name and icon on the lines around
        // it come from appTitle and appAvatar.
        applet.setDeveloper(userId);
        applet.setDeveloperStatus(developerStatus);
        applet.setIcon(appAvatar);
        applet.setDescription(appDescription);
        applet.setThumbnail(appThumbnail);
        applet.setVersion(appVersion);
        applet.setVersionDescription(appVersionDescription);
        applet.setSequence(sequence);
        applet.setInGrayRelease(isDalnoDex);
        applet.setGroupId(groupId);
        applet.setGroupName(groupName);
        applet.setInfo(info);
        applet.setFrameworkVersion(frameworkVersion);
        applet.setUrl(url);
        applet.setPath(appPath);
        applet.setCreatedBy(createdBy);
        applet.setCreatedTime(createdTime);
        // md5 becomes the record's file md5.
        applet.setFileMd5(md5);
        applet.setPackages(packages);
        applet.setPackageConfig(packageConfig);
        applet.setWechatLoginInfo(wechatLoginInfo);
        applet.setAppTag(appTag);
        applet.setCoreDescription(coreDescription);
        applet.setPrivacySettingType(privacySettingType);
        applet.setProjectType(projectType);
        applet.setRequestType(requestType);
        applet.setExtraData(extraData);
        // The server and store name are copied only when a store is set. Otherwise the record
        // keeps whatever FinApplet holds for them by default.
        if (finStoreConfig != null) {
            applet.setApiUrl(finStoreConfig.getApiServer());
            applet.setFinStoreName(finStoreConfig.getStoreName());
        }
        return applet;
    }

    /** A local applet (type "local" or from the app's assets) that does not come from the store. */
    public boolean isLocalApplet() {
        // Example: appType "local" gives true whatever the flag says. A "release" applet with
        // isLocalAssetsApplet set also gives true. A "release" applet without the flag gives
        // false.
        return "local".equals(appType) || isLocalAssetsApplet;
    }

    /** A mini-program: neither a mini-game nor an offline web app. */
    public boolean isApplet() {
        // Example: a game or an offline web app gives false. With both flags false, as on a new
        // instance, it gives true.
        return !isGame && !isOfflineWeb;
    }

    /** Started from a local interface for debugging. */
    public boolean isDebugMode() {
        // Only these two types count. "development" or "trial" gives false, and
        // FinAppConfig.isDebugMode plays no part in the answer.
        return "remoteDebug".equals(appType) || "temporary".equals(appType);
    }

    /** Label of the applet type shown in the title, empty for a release. */
    public String getAppTypeText() {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (appType == null) return "";
        switch (appType) {
            case "trial": return "体验版";
            case "development": return "开发版";
            case "review": return "审核版";
            case "temporary": return "临时版";
            case "remoteDebug": return "调试版";
            // "release", "local" and any type not listed above get an empty label.
            default: return "";
        }
    }

    @Override
    public String toString() {
        // Prints only the identity fields and the store's apiServer. The server shows as "null"
        // when no store is set or the store has none.
        return "FinAppInfo(appId=" + appId + ", appType=" + appType + ", appVersion=" + appVersion
                + ", sequence=" + sequence + ", apiServer=" + (finStoreConfig == null ? null : finStoreConfig.getApiServer()) + ")";
    }
}
