/*
 * Holds one voucher's fields and turns them into display text: a scope label, threshold text, a
 * validity line, a status label and a styled amount. Several outputs depend on two fields
 * together, chiefly currentStatus combined with timeType or faceVoucher, so changing the status
 * codes affects OutTime, descMinusMoney and showVoucherStatus at once. Fixed labels are inline
 * Chinese literals, while the nickname text comes from an app string resource.
 */
package com.dalsalor.yiyuan.bean.voucher;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.utils.DateUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.norteria.kapaiougdt00.R;

public class VoucherBase {


    private int classify; // 0 全场券 1 单游券
    //无门槛标签
    private int gainLimit;
    //2 任意价格券
    private int type;
    private int id;
    //券 id
    private int voucherId;
    //券 名称
    private String name;
    //是否是面值券，1 是
    private int faceVoucher;
    //有效期开始时间戳
    private int startTime;
    //有效期结束时间戳
    private int endTime;
    //减免金额
    private int minusMoney;
    //剩余数量
    private int surplus;
    private int available;
    private int overlay;
    //1可自动发放
    private int autoGrant;

    private String ext;

    // 有效期的类型，1 为领取后相对天数
    private int timeType;
    //标签描述
    private String labelDescribe;
    private long relativeTime;
    //名字
    private String nickName;

    // 领取状态：1-已领取，2-未领取（待领取），3-已领完
    private int currentStatus;
    //价值
    private int surplusVmoney;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    /**
     * Any classify other than 1, including 0 and unknown codes, falls back to the 全场券 label.
     */
    public String signle() {
        return classify == 1 ? "单游券" : "全场券";
    }

    /**
     * The no-threshold label shows only when gainLimit is exactly 0; any nonzero value hides it.
     */
    public boolean showUnlimitedLabel() {
        return gainLimit == 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFaceVoucher() {
        return faceVoucher;
    }

    public void setFaceVoucher(int faceVoucher) {
        this.faceVoucher = faceVoucher;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(int minusMoney) {
        this.minusMoney = minusMoney;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getOverlay() {
        return overlay;
    }


    /**
     * Converts the int flag to a boolean where only 1 counts as true, so 0, 2 or negative values
     * all read as false.
     */
    public boolean getAutoGrant() {
        return 1 == autoGrant;
    }

    public void setAutoGrant(int autoGrant) {
        this.autoGrant = autoGrant;
    }

    public int getArriveMoney() {
        return arriveMoney;
    }

    public void setArriveMoney(int arriveMoney) {
        this.arriveMoney = arriveMoney;
    }

    /**
     * Spend threshold used by getArriveMoneyString, ignored there when type is 2.
     */
    private int arriveMoney;



    /**
     * Concatenating with an empty string gives the plain decimal form, so 30 becomes "30".
     */
    public String getMinusMoneyString() {
        return minusMoney + "";
    }

    /**
     * Type 2 returns the fixed any-amount text and ignores arriveMoney; every other type builds
     * 满N可用, so an arriveMoney of 100 gives 满100可用.
     */
    public String getArriveMoneyString() {

        if (type == 2) {
            return "任意金额可用";
        }
        return "满" + arriveMoney + "可用";

    }


    /**
     * Only timeType 1 with currentStatus 2 shows a relative lifetime, so a relativeTime of 7 gives
     * 领取后7天有效; every other combination, including timeType 1 once the voucher is claimed or
     * exhausted, prints the formatted endTime.
     */
    public String OutTime() {
        if (timeType == 1) {
            if (currentStatus==2){
                return "领取后"+relativeTime+"天有效";
            }else{
                return "有效期：" + DateUtils.formatDate(endTime);
            }

        }
        return "有效期：" + DateUtils.formatDate(endTime);
    }


    /**
     * Face vouchers (faceVoucher 1) show surplusVmoney unless their status is 2, in which case
     * they show minusMoney like every other voucher; for example, faceVoucher 1 with status 1 and
     * surplusVmoney 50 gives ￥50.
     */
    public SpannableString descMinusMoney() {
        int money = minusMoney;
        if (1 == faceVoucher) { //面值券
            if (2 == currentStatus) { // 领取状态：1-已领取，2-未领取（待领取），3-已领完
                money = minusMoney;
            } else {
                money = surplusVmoney;
            }

        }

        SpannableString spannableString = new SpannableString("￥" + money);
        // The span covers index 0 to 1, which is only the ￥ sign, and sizes it to 14 dp (true
        // means density-independent units), while the digits keep the view's own text size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getLabelDescribe() {
        // Falls back to 详细信息 whenever StringUtils.isEmpty reports the stored description as empty.
        if (StringUtils.isEmpty(labelDescribe)) {
            return "详细信息";
        }
        return labelDescribe;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Returns display text rather than the raw field: a null or empty nickName gives "", and
     * otherwise the get_by_small_account resource, read through BTApp.getInstances(), is formatted
     * with the name.
     */
    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        return String.format(BTApp.getInstances().getString(R.string.get_by_small_account), nickName);
    }

    /**
     * Tests the raw field, so callers can decide whether to show the text that getNickName builds.
     */
    public boolean isNotEmptyNickName() {
        return !TextUtils.isEmpty(nickName);
    }

    /**
     * Codes outside 1 to 3 give an empty string, and status 2 is shown as the action label 领取.
     */
    public String showVoucherStatus() {//领取状态：1-已领取，2-未领取（待领取），3-已领完
        switch (currentStatus) {

            case 1:
                return "已领取";
            case 2:
                return "领取";
            case 3:
                return "已领完";

        }
        return "";
    }

    public void setSurplusVmoney(int surplusVmoney) {
        this.surplusVmoney = surplusVmoney;
    }

    public int getSurplusVmoney() {
        return surplusVmoney;
    }
}
