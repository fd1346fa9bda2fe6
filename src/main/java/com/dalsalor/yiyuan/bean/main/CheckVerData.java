package com.dalsalor.yiyuan.bean.main;

public class CheckVerData {

    private String desc;
    private int must;
    private int status;
    private String url;
    private int versionCode;
    private String versionName;
    /**
     * Unlike the int fields must and status beside it, this is a boolean with an is-style getter;
     * those two return raw numbers that callers must interpret.
     */
    private boolean wifiStatus;
    private int cacheType;

    public String getDesc() {
        return desc;
    }

    public int getMust() {
        return must;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns true only when cacheType equals 1. The default 0 and every other value, such as 2,
     * give false.
     */
    public boolean isShouldPassCheckTime() {
        return cacheType == 1;
    }

    public boolean isWifiStatus() {
        return wifiStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWifiStatus(boolean wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}
