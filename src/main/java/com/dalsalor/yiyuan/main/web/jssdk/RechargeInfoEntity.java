/*
 * Serializable holder for recharge details: discount rates, a minimum amount, game and platform
 * names, icons and ids, a game type and four input fields. It has no logic, and every field has a
 * plain getter and setter with no validation.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import java.io.Serializable;

/**
 * Every field is a primitive, a String or an Integer, so the whole object can be serialized, for
 * example as an Intent extra.
 */
public class RechargeInfoEntity implements Serializable {
    /**
     * Both discount values are stored as given, with no range check.
     */
    private float fristDiscount;
    private float refillDiscount;
    /**
     * minMoney is a String, not a number, so callers must parse it before doing any arithmetic.
     */
    private String minMoney;
    private String gamename;
    private String platformname;
    private int pfgameId;
    private String gameicon;
    private String platformicon;
    private int platformId;

    /**
     * baiduId is a boxed Integer, so unlike the int ids it can be null. A new instance returns
     * null, and unboxing that into an int throws NullPointerException.
     */
    private Integer baiduId;



    public Integer getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(Integer baiduId) {
        this.baiduId = baiduId;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
    /**
     * gameType is declared after its accessors, which makes no difference in Java. A new instance
     * reports 0.
     */
    private int gameType;

    /**
     * The four input fields stay null until they are set.
     */
    private String inputServer;
    private String inputRolename;
    private String inputQq;
    private String inputRemark;

    public float getFristDiscount() {
        return fristDiscount;
    }

    public void setFristDiscount(float fristDiscount) {
        this.fristDiscount = fristDiscount;
    }

    public float getRefillDiscount() {
        return refillDiscount;
    }

    public void setRefillDiscount(float refillDiscount) {
        this.refillDiscount = refillDiscount;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public int getPfgameId() {
        return pfgameId;
    }

    public void setPfgameId(int pfgameId) {
        this.pfgameId = pfgameId;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public String getPlatformicon() {
        return platformicon;
    }

    public void setPlatformicon(String platformicon) {
        this.platformicon = platformicon;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getInputServer() {
        return inputServer;
    }

    public void setInputServer(String inputServer) {
        this.inputServer = inputServer;
    }

    public String getInputRolename() {
        return inputRolename;
    }

    public void setInputRolename(String inputRolename) {
        this.inputRolename = inputRolename;
    }

    public String getInputQq() {
        return inputQq;
    }

    public void setInputQq(String inputQq) {
        this.inputQq = inputQq;
    }

    public String getInputRemark() {
        return inputRemark;
    }

    public void setInputRemark(String inputRemark) {
        this.inputRemark = inputRemark;
    }
}
