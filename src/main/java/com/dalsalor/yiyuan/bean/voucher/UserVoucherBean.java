/*
 * Same shape as CouponBean: a BaseResult subclass whose data field holds a list of VoucherBase
 * items and stays null until set.
 */
package com.dalsalor.yiyuan.bean.voucher;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class UserVoucherBean extends BaseResult {

    private List<VoucherBase> data;

    public List<VoucherBase> getData() {
        return data;
    }

    public void setData(List<VoucherBase> data) {
        this.data = data;
    }

}
