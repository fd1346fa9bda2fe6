/*
 * BaseResult subclass whose DataBean reports whether a spending threshold is reached, together
 * with the reached tiers as WelfareApplyTierBean entries, a message and a list of warning texts.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyTierBean;

import java.util.List;

public class CheckPriceResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only reach, amountMsg and activityDateApply have setters; activityModelStatus, joinTime,
     * both lists and reachWelfareContentMsg have only getters, so code outside this class can read
     * them but not change them.
     */
    public static class DataBean {

        private boolean reach;//是否达到首充或消费 true 达到 false 未达到
        private String amountMsg;//金额消息
        private boolean activityModelStatus;//true==已经审请过当前模板活动，false==没有审请过
        private boolean activityDateApply;//true==已过时间，false==未过时间
        private String joinTime;
        /**
         * Both lists are returned as stored, with no copy and no null check, so callers must
         * handle a null list when the field was never filled.
         */
        private List<WelfareApplyTierBean> reachWelfareContentList;
        private String reachWelfareContentMsg;
        private List<String> warnMsgList;

        public String getJoinTime() {
            return joinTime;
        }

        public List<WelfareApplyTierBean> getReachWelfareContentList() {
            return reachWelfareContentList;
        }

        public String getReachWelfareContentMsg() {
            return reachWelfareContentMsg;
        }

        public List<String> getWarnMsgList() {
            return warnMsgList;
        }

        public void setReach(boolean reach) {
            this.reach = reach;
        }

        public void setAmountMsg(String amountMsg) {
            this.amountMsg = amountMsg;
        }


        public void setActivityDateApply(boolean activityDateApply) {
            this.activityDateApply = activityDateApply;
        }

        public boolean isReach() {
            return reach;
        }

        public String getAmountMsg() {
            return amountMsg;
        }

        public boolean isActivityModelStatus() {
            return activityModelStatus;
        }

        public boolean isActivityDateApply() {
            return activityDateApply;
        }
    }
}
