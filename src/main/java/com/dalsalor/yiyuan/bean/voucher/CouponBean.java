/*
 * Response wrapper whose data payload is a list of VoucherBase entries, added to the fields that
 * BaseResult carries.
 */
package com.dalsalor.yiyuan.bean.voucher;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

public class CouponBean extends BaseResult {

    private List<VoucherBase> data;



    public List<VoucherBase> getData() {
        return data;
    }

    public void setData(List<VoucherBase> data) {
        this.data = data;
    }


}
