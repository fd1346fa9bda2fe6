package com.dalsalor.yiyuan.bean.gift;

import androidx.databinding.BaseObservable;

import java.util.List;

public class GiftEntity extends BaseObservable {

    private String content;
    /**
     * Stored and returned as the same list reference, so edits to a list taken from getDrawAskList
     * or passed to setDrawAskList show up here too; the same holds for iconList.
     */
    private List<String> drawAskList;
    private String method;
    private int endTime;
    private int id;
    private int isAllPlatform;
    private int isvipGift;
    private List<String> iconList;
    private int ischeck;
    private String name;
    private int number;
    private int status;
    private int type;
    private int giftType;
    private int userid;
    private String vipRemark;
    /**
     * A display flag that defaults to false; callers set it through setShowTop, and no gift field
     * derives it.
     */
    private boolean showTop = false;
    // 是否显示底部分割线
    private boolean showDivider = false;
    /**
     * Starts as empty text rather than null, so getGiftTypeString returns "" until
     * setGiftTypeString is called; passing null to the setter then brings back null.
     */
    private String giftTypeString = "";
    /**
     * 是否能领取礼包（false 为 “已领”，true 为 “领取”）
     */
    public boolean canGet() {
        // Any nonzero status, including negatives, counts as claimable; only exactly 0 gives
        // false.
        return status != 0;
    }

    public String getContent() {
        return content;
    }

    public List<String> getDrawAskList() {
        return drawAskList;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftTypeString() {
        return giftTypeString;
    }

    public List<String> getIconList() {
        return iconList;
    }

    public int getId() {
        return id;
    }

    public int getIsAllPlatform() {
        return isAllPlatform;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIsvipGift() {
        return isvipGift;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Delegates to canGet, so status 0 yields the short received label and any other value, such
     * as 1, yields the claim label. This short label differs from the one GiftDetailBean uses for
     * the same status.
     */
    public String getTextStatus() {
        if (canGet()) {
            return "领取";
        } else {
            return "已领";
        }
    }

    public int getType() {
        return type;
    }

    public int getUserid() {
        return userid;
    }

    public String getVipRemark() {
        return vipRemark;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawAskList(List<String> drawAskList) {
        this.drawAskList = drawAskList;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftTypeString(String giftTypeString) {
        this.giftTypeString = giftTypeString;
    }

    public void setIconList(List<String> iconList) {
        this.iconList = iconList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAllPlatform(int isAllPlatform) {
        this.isAllPlatform = isAllPlatform;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIsvipGift(int isvipGift) {
        this.isvipGift = isvipGift;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setVipRemark(String vipRemark) {
        this.vipRemark = vipRemark;
    }
}
