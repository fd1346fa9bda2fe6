/*
 * Carries one page of welfare rebate application records returned by a request, on top of whatever
 * BaseResult holds. The outer class wraps a single DataPageBean, which pairs page counters with a
 * list of ResultBean rows, one row per application. All three levels are plain holders: values go
 * in through setters and come back unchanged through getters, with no checks, conversions or
 * derived values. A caller reads getDataPage, then getResult, then walks the rows, so each step
 * may meet a null if that level was never set.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class RebateListResult extends BaseResult{


    /**
     * Null until setDataPage is called. getDataPage does not create an empty page, so callers must
     * check it before reading counters or rows.
     */
    private DataPageBean dataPage;

    public DataPageBean getDataPage() {
        return dataPage;
    }

    public void setDataPage(DataPageBean dataPage) {
        this.dataPage = dataPage;
    }

    /**
     * One page of rows plus the counters that describe where it sits in the whole set. The
     * counters are independent fields: nothing here keeps totalPages consistent with totalCount
     * and pageSize, or firstResult with pageNo, so each one holds whatever was last set.
     */
    public static class DataPageBean {

        /**
         * All five counters default to 0 when never set, which a caller cannot tell apart from a
         * real zero.
         */
        private int firstResult;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        private int totalPages;

        /**
         * Null when never set, which is distinct from an empty page. getResult hands back this
         * same list object rather than a copy, so adding or removing through it changes the page
         * itself.
         */
        private List<ResultBean> result;

        public int getFirstResult() {
            return firstResult;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setFirstResult(int firstResult) {
            this.firstResult = firstResult;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * show up in this page.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * One application record. Strings stay null, ints stay 0 and booleans stay false until a
         * setter runs, so for the int fields a missing value and a zero code look the same.
         */
        public static class ResultBean {
            private String account;
            /**
             * Time values are kept as raw strings, with no parsing or format check here, so
             * comparing or sorting them means the caller must parse them first.
             */
            private String activityEndTime;
            private int activityTemplate;
            private String activityTime;
            private int activityTimeType;
            private int activityType;
            private String appLyTime;
            private int applyResultId;
            private int autoSend;
            private String description;
            private String gameIcon;
            private String gameName;
            private String gameNamePrefix;
            private String gameNameSuffix;
            /**
             * Shared by two getter and setter pairs, getHStatusText/setHStatusText and
             * gethStatusText/sethStatusText, whose names differ only in the case of the h. A write
             * through either setter is seen by both getters.
             */
            private String hStatusText;
            private int handleStatus;
            private String orderId;
            private int pfgameid;
            private int playerRemark;
            private String title;
            private int welfareId;
            /**
             * These three flags default to false, so a row whose data never sets them reads as
             * false from isShowApplyAgain, isShowRecharge and isContactCustomerService.
             */
            private boolean showApplyAgain;
            private boolean showRecharge;
            private boolean contactCustomerService;

            /**
             * 游戏账号
             */
            public String getAccount() {
                return account;
            }

            /**
             * 活动结束时间
             */
            public String getActivityEndTime() {
                return activityEndTime;
            }

            /**
             * 活动模板
             */
            public int getActivityTemplate() {
                return activityTemplate;
            }

            /**
             * 活动时间
             */
            public String getActivityTime() {
                return activityTime;
            }

            /**
             * 活动时间类型
             */
            public int getActivityTimeType() {
                return activityTimeType;
            }

            /**
             * 活动类型
             */
            public int getActivityType() {
                return activityType;
            }

            /**
             * 申请时间
             */
            public String getAppLyTime() {
                return appLyTime;
            }

            /**
             * 申请结果标识
             */
            public int getApplyResultId() {
                return applyResultId;
            }

            /**
             * 自动发放标识
             */
            public int getAutoSend() {
                return autoSend;
            }

            /**
             * 描述
             */
            public String getDescription() {
                return description;
            }

            /**
             * 游戏ICON
             */
            public String getGameIcon() {
                return gameIcon;
            }

            /**
             * 游戏名称
             */
            public String getGameName() {
                return gameName;
            }

            /**
             * 游戏名字前半段
             */
            public String getGameNamePrefix() {
                return gameNamePrefix;
            }

            /**
             * 游戏名称后半段
             */
            public String getGameNameSuffix() {
                return gameNameSuffix;
            }

            /**
             * 处理状态文案
             */
            public String getHStatusText() {
                return hStatusText;
            }

            /**
             * 活动处理状态
             */
            public int getHandleStatus() {
                return handleStatus;
            }

            /**
             * 订单号
             */
            public String getOrderId() {
                return orderId;
            }

            /**
             * 游戏id
             */
            public int getPfgameid() {
                return pfgameid;
            }

            /**
             * 备注
             */
            public int getPlayerRemark() {
                return playerRemark;
            }

            /**
             * 活动标题
             */
            public String getTitle() {
                return title;
            }

            /**
             * 活动id
             */
            public int getWelfareId() {
                return welfareId;
            }

            /**
             * Returns exactly what getHStatusText returns, since both read hStatusText.
             */
            public String gethStatusText() {
                return hStatusText;
            }

            public boolean isContactCustomerService() {
                return contactCustomerService;
            }

            public boolean isShowApplyAgain() {
                return showApplyAgain;
            }

            public boolean isShowRecharge() {
                return showRecharge;
            }

            /**
             * Each setter below stores its argument as given, with no null, range or format check,
             * and a later call simply overwrites the earlier value.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setActivityTemplate(int activityTemplate) {
                this.activityTemplate = activityTemplate;
            }

            public void setActivityTime(String activityTime) {
                this.activityTime = activityTime;
            }

            public void setActivityTimeType(int activityTimeType) {
                this.activityTimeType = activityTimeType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public void setAppLyTime(String appLyTime) {
                this.appLyTime = appLyTime;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public void setAutoSend(int autoSend) {
                this.autoSend = autoSend;
            }

            public void setContactCustomerService(boolean contactCustomerService) {
                this.contactCustomerService = contactCustomerService;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setGameNamePrefix(String gameNamePrefix) {
                this.gameNamePrefix = gameNamePrefix;
            }

            public void setGameNameSuffix(String gameNameSuffix) {
                this.gameNameSuffix = gameNameSuffix;
            }

            public void setHStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPfgameid(int pfgameid) {
                this.pfgameid = pfgameid;
            }

            public void setPlayerRemark(int playerRemark) {
                this.playerRemark = playerRemark;
            }

            public void setShowApplyAgain(boolean showApplyAgain) {
                this.showApplyAgain = showApplyAgain;
            }

            public void setShowRecharge(boolean showRecharge) {
                this.showRecharge = showRecharge;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWelfareId(int welfareId) {
                this.welfareId = welfareId;
            }

            /**
             * Writes the same field as setHStatusText, so whichever of the two runs last decides
             * what both getters return.
             */
            public void sethStatusText(String hStatusText) {
                this.hStatusText = hStatusText;
            }
        }
    }
}
