/*
 * This is the game sub-account list response. dataList holds one DataListBean per sub-account,
 * with its account, nickname, a recent-login flag, and an application message and result id.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

/**
 * 游戏小号列表（user/getGameUsers）
 */
public class GetAccountResult extends BaseResult {

    /**
     * No default list is created, so getDataList returns null until a value is set.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A plain holder with no derived values; every getter returns the stored field unchanged.
     */
    public static class DataListBean {
        private String account;
        private String nickName;
        /**
         * It is a primitive boolean, so a missing value reads as false.
         */
        private boolean recentLogin;
        private String applyMsg;
        /**
         * It is a primitive int, so a missing id reads as 0, while applyMsg above stays null
         * instead.
         */
        private int applyResultId;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * 最近登录的小号
         */
        public boolean isRecentLogin() {
            return recentLogin;
        }

        public void setRecentLogin(boolean recentLogin) {
            this.recentLogin = recentLogin;
        }

        public String getApplyMsg() {
            return applyMsg;
        }

        public void setApplyMsg(String applyMsg) {
            this.applyMsg = applyMsg;
        }

        public int getApplyResultId() {
            return applyResultId;
        }

        public void setApplyResultId(int applyResultId) {
            this.applyResultId = applyResultId;
        }
    }
}
