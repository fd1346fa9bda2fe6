/*
 * Server-opening schedule response built on BaseResult. It holds a list of DataListBean rows, each
 * with a day, time, server name, first-charge flag and timeType code, plus a noOpenRemark text.
 */
package com.dalsalor.yiyuan.bean.details;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class NewGameOpenServiceResult extends BaseResult{


    private List<DataListBean> dataList;
    /**
     * Plain text stored next to dataList; it is set and read independently of whether the list is
     * empty or null.
     */
    private String noOpenRemark;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getNoOpenRemark() {
        return noOpenRemark;
    }

    public void setNoOpenRemark(String noOpenRemark) {
        this.noOpenRemark = noOpenRemark;
    }

    /**
     * One server row. day and time stay as the strings received, so this class does no parsing or
     * ordering.
     */
    public static class DataListBean {

        private String day;
        private int isFist;//1:是首充  2：不是
        private String server;
        private String time;
        private int timeType;//开服时间类型（1：已开服 2：即将开服 3：待定 4：今日开服）

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        /**
         * The accessor names follow the field name isFist; the values are 1 and 2 as its comment
         * lists.
         */
        public int getIsFist() {
            return isFist;
        }

        public void setIsFist(int isFist) {
            this.isFist = isFist;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }
    }
}
