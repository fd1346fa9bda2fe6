/*
 * Reads device, app and session fields for a caller-chosen format type. It looks up the
 * GetBaseInfoUtils holder registered for that type and returns the matching field of its
 * BoxBaseInfoBean. Every getter follows the same steps: fetch the bean through getBeanClass, stop
 * early through checkBeanNull, then delegate to the bean's own getter. A bean must first be stored
 * with setBoxBaseInfo on the holder for the same formatType; until then, String getters return "",
 * int getters return 0, and each call logs an error. The class keeps no field data of its own and
 * is used through one lazily created shared instance.
 */
package com.dralato.release.boxlibrary.coreBox.net.utils;

import android.util.Log;

import com.dralato.release.boxlibrary.coreBox.net.bean.BoxBaseInfoBean;

/**
 * package: com.dralato.release.boxlibrary.coreBox.net.utils
 * description 操作各种基本属性的class
 **/
public class BaseInfoOptUtils {

    /**
     * Lazily created shared instance; volatile so a thread that sees a non-null reference at the
     * unlocked check in getInstance also sees a fully constructed object.
     */
    private static volatile BaseInfoOptUtils infoOptUtils ;

    public static BaseInfoOptUtils getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check stops
        // two threads that both saw null from each creating their own instance.
        if(infoOptUtils == null){
            synchronized (BaseInfoOptUtils.class){
                if(infoOptUtils == null){
                    infoOptUtils = new BaseInfoOptUtils();
                }
            }
        }
        return infoOptUtils;
    }

    /**
     * 检查BoxBaseInfoBean是否为空
     */
    private boolean checkBeanNull(BoxBaseInfoBean baseInfoBean){
        // Returns true and logs an error asking for the parameters to be set first when no bean is
        // stored for the type. Callers then return their empty default instead of dereferencing
        // null.
        if(baseInfoBean == null){
            Log.e("---BaseInfoOptUtils---", "请先设置参数");
            return true;
        }
        return false;
    }

    /**
     * 根据指定的int来获得BoxBaseInfoBean的实例
     */
    private BoxBaseInfoBean getBeanClass(int formatType) {
        // getInstance creates and registers an empty holder the first time a formatType is seen.
        // So an unknown type never gives null here, only a holder whose bean is still null.
        BoxBaseInfoBean baseInfoBean = GetBaseInfoUtils.getInstance(formatType).getBoxBaseInfo();
        return baseInfoBean;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private BaseInfoOptUtils() {
    }

    /**
     * Example: if setBoxBaseInfo was never called for formatType 2, getAppId(2) logs the error and
     * returns "" instead of throwing.
     */
    public String getAppId(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getAppId();
    }

    public String getGuestId(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getGuestId();
    }

    public String getAgentid(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getAgentid();
    }

    public String getSdkVersion(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getSdkVersion();
    }

    /**
     * int fields fall back to 0 rather than "" when no bean is set. A returned 0 therefore cannot
     * be told apart from a stored 0 without checking the holder.
     */
    public int getGameId(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return 0;
        }
        return baseInfoBean.getGameId();
    }

    public String getChannelInfo(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getChannelInfo();
    }

    /**
     * The bean is looked up again on every call, so a bean replaced through setBoxBaseInfo between
     * two calls is seen at once by the next getter.
     */
    public String getDeviceId(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getDeviceId();
    }

    public String getAndroid_id(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getAndroid_id();
    }

    public String getPhoneModel(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getPhoneModel();
    }

    public String getBrand(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getBrand();
    }

    public String getOaid(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getOaid();
    }

    public String getPhoneType(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getPhoneType();
    }

    public String getUserua(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getUserua();
    }

    public String getUserip(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getUserip();
    }

    public String getImsi(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getImsi();
    }

    public String getReleaseVersion(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getReleaseVersion();
    }

    public String getDeviceinfo(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getDeviceinfo();
    }

    /**
     * Like getGameId, this falls back to 0 when no bean has been stored for the type.
     */
    public int getDevice(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return 0;
        }
        return baseInfoBean.getDevice();
    }

    public String getNetType(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getNetType();
    }

    public String getResolution(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getResolution();
    }

    public String getGameToken(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getGameToken();
    }

    public String getNetworkCountryIso(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getNetworkCountryIso();
    }

    public String getSimOperatorName(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getSimOperatorName();
    }

    public String getNetworkType(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getNetworkType();
    }

    /**
     * The public name is spelled getYYToken, but it delegates to the bean's getYyToken.
     */
    public String getYYToken(int formatType) {
        BoxBaseInfoBean baseInfoBean = getBeanClass(formatType);
        if(checkBeanNull(baseInfoBean)){
            return "";
        }
        return baseInfoBean.getYyToken();
    }
}
