/*
 * Holds an app key, app secret, debug flag, API URL and API prefix. Strings start empty rather
 * than null and isDebug starts false. Setters store values unchanged.
 */
package com.game.sdk.bean;

public class ObviNexBean {

    private String appKey = "";
    private String appSecret = "";
    private boolean isDebug;
    private String apiUrl = "";
    private String apiPrefix = "";

    public String getApiPrefix() {
        return apiPrefix;
    }

    public void setApiPrefix(String apiPrefix) {
        this.apiPrefix = apiPrefix;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Setter for isDebug, paired with the isDebug() getter rather than a getDebug.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
