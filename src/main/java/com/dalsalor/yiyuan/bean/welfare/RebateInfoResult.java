/*
 * Carries the details of one rebate activity as a BaseResult subclass holding a single DataBean.
 * DataBean mixes game display fields, activity model and timing fields, send settings, a list of
 * reward tiers, a single content entry and an application summary, each nested bean being a plain
 * holder. No method derives or validates anything: every getter returns the stored value, so all
 * int codes, money strings and lists are interpreted and null-checked by the caller.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class RebateInfoResult extends BaseResult {


    /**
     * Null until set; callers must check it before reading any activity field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are declared in groups with their accessors after them, and applyDimension and
     * activityType sit between accessors; since there are no initializers, where a field is
     * declared has no effect.
     */
    public static class DataBean {

        /**
         * playerRemark, overDate and canJoin are int codes and specialRemark is free text; none of
         * them is turned into a boolean here.
         */
        private int playerRemark;
        private int rebateType;
        private String specialRemark;
        private int overDate;
        private String gameIcon;
        private String gameName;
        private int canJoin;
        /**
         * 申请维度(1.按档申请  2.全部档一起申请)
         */
        private int applyDimension;

        /**
         * Getter only; values other than 1 and 2 are passed through unchanged.
         */
        public int getApplyDimension() {
            return applyDimension;
        }

        /**
         * 活动模板类型
         */
        private int activityType;
        /**
         * gameNamePrefix and gameNameSuffix are stored separately from gameName, and nothing in
         * this class joins them.
         */
        private String gameNamePrefix;
        /**
         * activityPic, activityModel, activityModelName and activityModelTips have getters but no
         * setters, as do activityPicDes and activityModelTitleLimit further down.
         */
        private String activityPic;
        private int activityModel;
        private int autoSend;
        /**
         * sendTime, activityTime and activityEndTime are kept as text and never parsed here.
         */
        private String sendTime;
        private String activityModelName;
        private String activityModelTips;

        /**
         * A single nested entry, null until set and separate from welfareContentList.
         */
        private EmptyActivityContentBean emptyActivityContent;
        private String activityTime;
        /**
         * ortherSendType is text while sendType is an int code; they are independent fields with
         * separate accessors.
         */
        private String ortherSendType;
        private String activityPicDes;
        private int sendType;
        private String activityEndTime;

        /**
         * Reward tiers in stored order; the getter returns the list itself, so changes made
         * through it alter this bean.
         */
        private List<WelfareContentListBean> welfareContentList;
        private String gameNameSuffix;
        /**
         * activityTemplate, activityTimeType, openserverType and screenshot are int codes read
         * back unchanged, and each is 0 until set.
         */
        private int activityTemplate;
        private int activityTimeType;
        private int openserverType;
        private int screenshot;

        /**
         * Application summary object, null until set.
         */
        private ApplayListBean applayList;
        private int activityModelTitleLimit;
        private String title;
        /**
         * platformid and pfgameId are ints here, whereas GameWelfareResult keeps pfgameId as a
         * String, so the two cannot be compared without a conversion.
         */
        private int platformid;
        private int pfgameId;
        private String openserverMsg;

        public int getPlayerRemark() {
            return playerRemark;
        }

        public void setPlayerRemark(int playerRemark) {
            this.playerRemark = playerRemark;
        }

        public int getRebateType() {
            return rebateType;
        }

        public void setRebateType(int rebateType) {
            this.rebateType = rebateType;
        }

        public String getSpecialRemark() {
            return specialRemark;
        }

        public void setSpecialRemark(String specialRemark) {
            this.specialRemark = specialRemark;
        }

        public int getOverDate() {
            return overDate;
        }

        public void setOverDate(int overDate) {
            this.overDate = overDate;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        /**
         * canJoin has both a getter and a setter here, unlike GameWelfareResult.DataListBean,
         * where it is read-only.
         */
        public int getCanJoin() {
            return canJoin;
        }

        public void setCanJoin(int canJoin) {
            this.canJoin = canJoin;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getGameNamePrefix() {
            return gameNamePrefix;
        }

        public void setGameNamePrefix(String gameNamePrefix) {
            this.gameNamePrefix = gameNamePrefix;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public int getActivityModel() {
            return activityModel;
        }

        /**
         * autoSend stays an int code with no boolean form, unlike VoucherBase.getAutoGrant, which
         * converts its flag.
         */
        public int getAutoSend() {
            return autoSend;
        }

        public void setAutoSend(int autoSend) {
            this.autoSend = autoSend;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getActivityModelName() {
            return activityModelName;
        }

        public String getActivityModelTips() {
            return activityModelTips;
        }

        public EmptyActivityContentBean getEmptyActivityContent() {
            return emptyActivityContent;
        }

        public void setEmptyActivityContent(EmptyActivityContentBean emptyActivityContent) {
            this.emptyActivityContent = emptyActivityContent;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getOrtherSendType() {
            return ortherSendType;
        }

        public void setOrtherSendType(String ortherSendType) {
            this.ortherSendType = ortherSendType;
        }

        public String getActivityPicDes() {
            return activityPicDes;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public List<WelfareContentListBean> getWelfareContentList() {
            return welfareContentList;
        }

        /**
         * Stores the given list by reference, and a null argument is kept as null.
         */
        public void setWelfareContentList(List<WelfareContentListBean> welfareContentList) {
            this.welfareContentList = welfareContentList;
        }

        public String getGameNameSuffix() {
            return gameNameSuffix;
        }

        public void setGameNameSuffix(String gameNameSuffix) {
            this.gameNameSuffix = gameNameSuffix;
        }

        public int getActivityTemplate() {
            return activityTemplate;
        }

        public void setActivityTemplate(int activityTemplate) {
            this.activityTemplate = activityTemplate;
        }

        public int getActivityTimeType() {
            return activityTimeType;
        }

        public void setActivityTimeType(int activityTimeType) {
            this.activityTimeType = activityTimeType;
        }

        public int getOpenserverType() {
            return openserverType;
        }

        public void setOpenserverType(int openserverType) {
            this.openserverType = openserverType;
        }

        public int getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(int screenshot) {
            this.screenshot = screenshot;
        }

        public ApplayListBean getApplayList() {
            return applayList;
        }

        public void setApplayList(ApplayListBean applayList) {
            this.applayList = applayList;
        }

        public int getActivityModelTitleLimit() {
            return activityModelTitleLimit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPlatformid() {
            return platformid;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public int getPfgameId() {
            return pfgameId;
        }

        public void setPfgameId(int pfgameId) {
            this.pfgameId = pfgameId;
        }

        public String getOpenserverMsg() {
            return openserverMsg;
        }

        public void setOpenserverMsg(String openserverMsg) {
            this.openserverMsg = openserverMsg;
        }

        /**
         * Holds one content entry with an id, money and content; money and moneyDescription are
         * Strings, and moneyDescription has only a getter.
         */
        public static class EmptyActivityContentBean {
            private int activityContentId;
            private String money;
            private String content;
            private String moneyDescription;

            /**
             * Defaults to 0 when unset, so 0 cannot be told apart from an id that never arrived.
             */
            public int getActivityContentId() {
                return activityContentId;
            }

            public void setActivityContentId(int activityContentId) {
                this.activityContentId = activityContentId;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMoneyDescription() {
                return moneyDescription;
            }

        }

        /**
         * One reward tier: award text, a charge limit kept as a String, a choiceNum and a
         * choiceAward list; nothing here relates choiceNum to the size of choiceAward.
         */
        public static class WelfareContentListBean {
            private String award;
            private String chargeLimit;
            private int choiceNum;
            private String awardTitle;
            private List<String> choiceAward;

            public String getAward() {
                return award;
            }

            public void setAward(String award) {
                this.award = award;
            }

            public String getChargeLimit() {
                return chargeLimit;
            }

            public void setChargeLimit(String chargeLimit) {
                this.chargeLimit = chargeLimit;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }

            public String getAwardTitle() {
                return awardTitle;
            }

            public void setAwardTitle(String awardTitle) {
                this.awardTitle = awardTitle;
            }

            /**
             * Returns the stored list itself, or null when it was never set.
             */
            public List<String> getChoiceAward() {
                return choiceAward;
            }

            public void setChoiceAward(List<String> choiceAward) {
                this.choiceAward = choiceAward;
            }
        }

        /**
         * Summary of an application: user and result ids plus two counters, listSize and
         * waitChoiceAwardSize, all plain ints that default to 0 and have no range checks.
         */
        public static class ApplayListBean {
            private int appUserId;
            private int applyResultId;
            private int listSize;
            private int waitChoiceAwardSize;

            public int getAppUserId() {
                return appUserId;
            }

            public void setAppUserId(int appUserId) {
                this.appUserId = appUserId;
            }

            public int getApplyResultId() {
                return applyResultId;
            }

            public void setApplyResultId(int applyResultId) {
                this.applyResultId = applyResultId;
            }

            public int getListSize() {
                return listSize;
            }

            public void setListSize(int listSize) {
                this.listSize = listSize;
            }

            public int getWaitChoiceAwardSize() {
                return waitChoiceAwardSize;
            }

            /**
             * Stored as given, so negative values are not rejected.
             */
            public void setWaitChoiceAwardSize(int waitChoiceAwardSize) {
                this.waitChoiceAwardSize = waitChoiceAwardSize;
            }
        }
    }
}
