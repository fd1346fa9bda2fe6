/*
 * Serializable model of a game gift list response that carries its own code, message and dataList
 * instead of extending BaseResult. Each DataListBean describes one gift with text fields, string
 * lists and integer flags, and canShowCheck turns the ischeck flag into a boolean for display.
 */
package com.dalsalor.yiyuan.bean.details;

import java.io.Serializable;
import java.util.List;

public class GameGiftListResult implements Serializable {

    /**
     * A plain int that reads 0 when never set, the same value as an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; there is no empty-list default.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an outer GameGiftListResult instance.
     */
    public static class DataListBean {

        private String content;
        /**
         * Both lists are stored and returned as the same references, so a caller who edits a
         * returned list also changes this bean.
         */
        private List<String> drawAskList;

        /**
         * Held as int, so its value is capped at 2147483647.
         */
        private int endTime;

        private List<String> iconList;

        private int id;
        /**
         * isAllPlatform and isvipGift stay raw ints with no boolean helper, unlike ischeck.
         */
        private int isAllPlatform;

        private int ischeck;
        private int isvipGift;

        private String method;
        private String name;
        private int number;


        private String vipRemark;
        private int status;
        /**
         * Defaults to 0 when the response never sets it.
         */
        private int userid;

        /**
         * Only the value 1 counts: ischeck 1 gives true, while 0, 2 or a negative value all give
         * false.
         */
        public boolean canShowCheck(){
            return ischeck == 1;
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

        public int getUserid() {
            return userid;
        }

        public String getVipRemark() {
            return vipRemark;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setVipRemark(String vipRemark) {
            this.vipRemark = vipRemark;
        }
    }
}
