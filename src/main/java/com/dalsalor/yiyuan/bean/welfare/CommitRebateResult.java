/*
 * This is the rebate submission response. data is a primitive int, so it reads as 0 until set.
 */
package com.dalsalor.yiyuan.bean.welfare;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * 提交返利申请结果：data 为申请记录ID
 */
public class CommitRebateResult extends BaseResult {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
