/*
 * Plain holder for one payment request: total amount, CP order number, extension field, notify
 * URL, product name, id and count, signature and ratio. All values are stored as given except
 * ratio, which is replaced by the result of SDKUtils.checkNumberStr. Nothing here checks that
 * fields are present or consistent, so callers must fill in what the payment flow needs before
 * passing it on.
 */
package com.dralato.release.boxlibrary.sdk.model;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

/**
 * SDK支付信息
 *
 */
public class GamePayInfo {

    /**
     * The amount is kept as text; no numeric parsing or rounding happens in this class.
     */
    private String money;  //  订单总金额
    private String cpOrderId;        //  cp订单编号
    private String extInfo;    //  扩展字段
    private String notifyUrl; //  回调地址
    private String productName;  //商品名称
    /**
     * Stays 0 until setProductCount is called, since it is a primitive int.
     */
    private int productCount; //购买商品数量
    private String sign;
    /**
     * Unlike the other strings, ratio is normalized when it is set.
     */
    private String ratio;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private String productId; //  游戏提供的商品 ID


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        // Stores the output of checkNumberStr, so getRatio may differ from the string passed in.
        this.ratio = SDKUtils.checkNumberStr(ratio);
    }

    @Override
    public String toString() {
        // The output includes sign and notifyUrl, so logging it exposes those values.
        return "GamePayInfo{" +
                "money='" + money + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                ", extInfo='" + extInfo + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", productCount=" + productCount +
                ", productId='" + productId + '\'' +
                ", sign='" + sign + '\'' +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
