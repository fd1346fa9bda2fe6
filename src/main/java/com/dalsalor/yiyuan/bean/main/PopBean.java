package com.dalsalor.yiyuan.bean.main;

import com.dalsalor.yiyuan.base.BaseResult;

import java.io.Serializable;

public class PopBean extends BaseResult implements Serializable {

    private DataListBean data;
    /**
     * Starts at 1 rather than 0, so an instance whose value was never set reports 1; this class
     * gives the number no further meaning.
     */
    private int popOpportunity = 1;

    public DataListBean getData() {
        return data;
    }

    public int getPopOpportunity() {
        return popOpportunity;
    }

    public void setData(DataListBean data) {
        this.data = data;
    }

    public void setPopOpportunity(int popOpportunity) {
        this.popOpportunity = popOpportunity;
    }

    /**
     * It is static nested and Serializable, so it can be built and serialized without a PopBean
     * instance.
     */
    public static class DataListBean implements Serializable {

        private String floatBallIcon;// 浮球图标
        private long floatBallShowEndtime;// 浮球显示到期时间 单位：秒
        private int floatBallType;   // 浮球类型
        private String floatBallUrl;  // 浮球跳转地址
        private int haveFloatBall;  // 是否有浮球
        private String id;  // 弹窗id
        private int jumpType; // 跳转类型
        private String jumpurl; // 跳转内容
        private String popPage; // 跳转指定页面
        private int popType;
        private String popUrl;   // 弹窗图标
        private int showPopupOrFloatBall;   // 展示弹窗或是浮球
        private String title;   // 弹窗内容
        private String gameOs; // 游戏平台

        public String getFloatBallIcon() {
            return floatBallIcon;
        }

        public long getFloatBallShowEndtime() {
            return floatBallShowEndtime;
        }

        /**
         * Converts the stored seconds to milliseconds in long arithmetic; for example, 1,000
         * seconds becomes 1,000,000, and the default 0 stays 0.
         */
        public long getFloatBallShowEndtimeM() {
            return floatBallShowEndtime * 1000;
        }

        public int getFloatBallType() {
            return floatBallType;
        }

        /**
         * Concatenating with "" means a null field comes back as the text "null" rather than null,
         * while a set value such as "abc" comes back unchanged.
         */
        public String getFloatBallUrl() {
            return "" + floatBallUrl;
        }

        public String getGameOs() {
            return gameOs;
        }

        public int getHaveFloatBall() {
            return haveFloatBall;
        }

        public String getId() {
            return id;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public String getPopPage() {
            return popPage;
        }

        public int getPopType() {
            return popType;
        }

        /**
         * Uses the same concatenation as getFloatBallUrl, so an unset popUrl yields the text
         * "null".
         */
        public String getPopUrl() {
            return "" + popUrl;
        }

        public int getShowPopupOrFloatBall() {
            return showPopupOrFloatBall;
        }

        public String getTitle() {
            return title;
        }

        public void setFloatBallIcon(String floatBallIcon) {
            this.floatBallIcon = floatBallIcon;
        }

        public void setFloatBallShowEndtime(long floatBallShowEndtime) {
            this.floatBallShowEndtime = floatBallShowEndtime;
        }

        public void setFloatBallType(int floatBallType) {
            this.floatBallType = floatBallType;
        }

        public void setFloatBallUrl(String floatBallUrl) {
            this.floatBallUrl = floatBallUrl;
        }

        public void setGameOs(String gameOs) {
            this.gameOs = gameOs;
        }

        public void setHaveFloatBall(int haveFloatBall) {
            this.haveFloatBall = haveFloatBall;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public void setPopPage(String popPage) {
            this.popPage = popPage;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        public void setPopUrl(String popUrl) {
            this.popUrl = popUrl;
        }

        public void setShowPopupOrFloatBall(int showPopupOrFloatBall) {
            this.showPopupOrFloatBall = showPopupOrFloatBall;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
