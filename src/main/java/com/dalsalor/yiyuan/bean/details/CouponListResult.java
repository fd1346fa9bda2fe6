/*
 * Response model for a coupon list. BaseResult carries the status fields and dataList holds one
 * DataListBean per coupon, each a plain set of fields with getters and setters.
 */
package com.dalsalor.yiyuan.bean.details;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class CouponListResult extends BaseResult {

    /**
     * Stays null until set; nothing here defaults it to an empty list, so check it before
     * iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so a reflective deserializer can create it without an outer CouponListResult
     * instance.
     */
    public static class DataListBean {

        private int couponId;
        private String couponName;
        private int couponType;
        /**
         * Held as int, so it cannot exceed 2147483647: a count of seconds since the epoch fits,
         * but a count of milliseconds would not.
         */
        private int endTime;
        private int fullAmount;
        /**
         * Kept as a raw int with no helper to read it, so callers compare the number themselves.
         */
        private int isThreshold;
        /**
         * Field names such as platformicon only match payload keys spelled exactly the same when
         * fields are mapped by name.
         */
        private String platformicon;
        private String platformname;
        private String rechargeExplain;
        private int reduceAmount;
        private int status;

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getFullAmount() {
            return fullAmount;
        }

        public int getIsThreshold() {
            return isThreshold;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public String getPlatformname() {
            return platformname;
        }

        public String getRechargeExplain() {
            return rechargeExplain;
        }

        public int getReduceAmount() {
            return reduceAmount;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Setters assign directly with no checks, so zero or negative amounts are stored as given.
         */
        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setFullAmount(int fullAmount) {
            this.fullAmount = fullAmount;
        }

        public void setIsThreshold(int isThreshold) {
            this.isThreshold = isThreshold;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public void setRechargeExplain(String rechargeExplain) {
            this.rechargeExplain = rechargeExplain;
        }

        public void setReduceAmount(int reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
