/*
 * Holds a list of game welfare activity entries. Unlike the BaseResult-based results, it declares
 * its own code and message and names its list dataList rather than data. Each DataListBean
 * combines game naming (gamename and the pf-prefixed pair), activity fields, and int flags such as
 * autoSend, join and canJoin, whose codes are not interpreted here.
 */
package com.dalsalor.yiyuan.bean.welfare;

import java.util.List;

public class GameWelfareResult {


    /**
     * Status code and message are plain fields here, 0 and null until set.
     */
    private int code;
    private String message;
    /**
     * Null until set; getDataList returns the stored list itself.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Plain data holder in which most fields have a getter and a setter, but canJoin and
     * welfareType have only getters, so outside code cannot change them.
     */
    public static class DataListBean {

        private int activityType;
        private String gamename;
        private String activityName;
        /**
         * Kept as a raw long with no conversion or formatting.
         */
        private long createTime;
        private String welfareContent;
        private int welfareId;
        private int welfareType;
        private String pfgameId; //平台游戏id
        private String pfgamename; //游戏名称
        private int platformId;// 平台id
        private int autoSend;
        private int rebateType;
        /**
         * join and canJoin are separate int codes with no boolean conversion, so callers compare
         * the values themselves.
         */
        private int join;
        private int canJoin;

        public int getCanJoin() {
            return canJoin;
        }

        public int getJoin() {
            return join;
        }

        public void setJoin(int join) {
            this.join = join;
        }



        public int getRebateType() {
            return rebateType;
        }

        public void setRebateType(int rebateType) {
            this.rebateType = rebateType;
        }

        public String getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(String pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getWelfareContent() {
            return welfareContent;
        }

        public void setWelfareContent(String welfareContent) {
            this.welfareContent = welfareContent;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public int getWelfareType() {
            return welfareType;
        }

    }

}
