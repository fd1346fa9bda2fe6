/*
 * Mutable holder of shared device, app, account and network values. Each field is read and written
 * through its own getter and setter, which store the value unchanged and check nothing.
 */
package com.dralato.release.boxlibrary.coreBox.net.bean;

/**
 * 箱子的公用参数
 */

public class BoxBaseInfoBean {
    /**
     * Fields initialised to "" read back as an empty string, not null, until a setter runs.
     */
    private String appId = "";
    private String deviceId = "";
    private String imsi = "";
    private String phoneModel = "";
    /**
     * Starts as the text "0", not empty, and is a separate field from netType below.
     */
    private String networkType = "0";
    private String releaseVersion = "";
    private String resolution = "";
    private String sdkVersion = "";
    /**
     * Holds "aa" until setUserua is called.
     */
    private String userua = "aa";
    /**
     * Holds 2 until setDevice replaces it.
     */
    private int device = 2;//设备类型
    private String guestId = "";
    /**
     * This is a primitive int, so a game id that was never set reads back as 0, never null.
     */
    private int gameId = 0;
    private String agentid = "";
    private String channelInfo = "";
    private String oaid = "";
    /**
     * Unlike the fields above, this field and android_id, brand, netType and userip start as null,
     * so their getters return null until they are set.
     */
    private String deviceinfo;//设备信息
    private String gameToken = "";
    private String android_id;
    private String brand;
    private String netType;//网络类型
    private String userip;
    /**
     * Starts empty, like the fields at the top.
     */
    private String yyToken = "";
    /**
     * simOperatorName, phoneType and networkCountryIso also start as null.
     */
    private String simOperatorName;//运营商代号
    private String phoneType;
    private String networkCountryIso;

    /**
     * Returns the stored token as given; "" means setYyToken has not been called or was given an
     * empty string.
     */
    public String getYyToken() {
        return yyToken;
    }

    public void setYyToken(String yyToken) {
        this.yyToken = yyToken;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    /**
     * Returns null until setAndroid_id is called.
     */
    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Reads netType, which is a different field from the networkType returned by getNetworkType.
     */
    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getUserip() {
        return userip;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getGameToken() {
        return gameToken;
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public String getUserua() {
        return userua;
    }

    public void setUserua(String userua) {
        this.userua = userua;
    }

    /**
     * Returns 2 unless setDevice has stored another value.
     */
    public int getDevice() {
        return device;
    }
    /**
     * Any int is accepted, since no range is checked.
     */
    public void setDevice(int device) {
        this.device = device;
    }
    public int getGameId() {
        return gameId;
    }
    /**
     * Any int, including 0 or a negative number, is stored as given.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public String getGuestId() {
        return guestId;
    }
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
    public String getSimOperatorName() {
        return simOperatorName;
    }
    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }
    public String getPhoneType() {
        return phoneType;
    }
    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
    public String getNetworkCountryIso() {
        return networkCountryIso;
    }
    public void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    /**
     * Returns "0" until setNetworkType is called; a null passed to the setter is stored as null.
     */
    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
