/*
 * VIP response built on BaseResult. Its data holds a list of VIP levels and an isVipType code, and
 * each VipListBean pairs a level string with an int money amount and a double vipMoney amount.
 */
package com.dalsalor.yiyuan.bean.details;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

/**
 * VIP bean类
 */
public class NewVipBean extends BaseResult{


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; isVipType reads as 0 when it is never set.
     */
    public static class DataBean {

        private List<VipListBean> vipList;
        private int isVipType;

        public List<VipListBean> getVipList() {
            return vipList;
        }

        public void setVipList(List<VipListBean> vipList) {
            this.vipList = vipList;
        }

        public int getIsVipType() {
            return isVipType;
        }

        public void setIsVipType(int isVipType) {
            this.isVipType = isVipType;
        }

        public static class VipListBean {

            private String level;
            /**
             * money is an int while vipMoney is a double, so only vipMoney can hold a fractional
             * amount such as 9.9.
             */
            private int money;
            private double vipMoney;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public double getVipMoney() {
                return vipMoney;
            }

            public void setVipMoney(double vipMoney) {
                this.vipMoney = vipMoney;
            }
        }
    }
}
