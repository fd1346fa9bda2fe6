/*
 * Collects device, channel and network values in one mutable object with plain getters and setters
 * and no checks. Defaults are device 2, gameId 0 and userua "aa", and guestId, agentid,
 * channelInfo and oaid start as empty strings. android_id, deviceinfo, userip and netType start
 * null.
 */
package com.game.sdk.bean;

public class BaseInfoBean {
    /**
     * Stays 2 until setDevice is called.
     */
    private int device = 2;
    private String guestId = "";
    private int gameId = 0;       //游戏ID
    private String agentid = "";  //渠道标识
    private String channelInfo = "";
    /**
     * Unlike the empty-string fields around it, this starts null, as do deviceinfo, userip and
     * netType, so readers of these getters must allow for null.
     */
    private String android_id;
    private String oaid = "";
    private String deviceinfo;
    /**
     * Holds "aa" until setUserua replaces it.
     */
    private String userua = "aa";
    private String userip; //用户ip
    private String netType; //网络环境

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUserip() {
        return userip;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public String getUserua() {
        return userua;
    }

    public void setUserua(String userua) {
        this.userua = userua;
    }
}
