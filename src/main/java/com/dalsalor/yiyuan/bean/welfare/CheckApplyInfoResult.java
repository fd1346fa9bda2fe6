/*
 * BaseResult subclass carrying one DataBean that reports a user's application state: whether they
 * applied, the result id, a message, and a separate flag for today.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

public class CheckApplyInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field has a public setter and getter with no checks; until set, the booleans are false,
     * the id is 0 and the message is null.
     */
    public static class DataBean {

        private boolean haveApplied;//用户是否申请当前活动 是，否
        private int applyResultId;
        private String applyMsg;
        private boolean todayApplied;

        public void setHaveApplied(boolean haveApplied) {
            this.haveApplied = haveApplied;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }

        public void setApplyMsg(String applyMsg) {
            this.applyMsg = applyMsg;
        }

        public void setTodayApplied(boolean todayApplied) {
            this.todayApplied = todayApplied;
        }

        public boolean isHaveApplied() {
            return haveApplied;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public boolean isTodayApplied() {
            return todayApplied;
        }

    }
}
