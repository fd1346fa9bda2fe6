package com.dalsalor.yiyuan.bean.main;

import com.dalsalor.yiyuan.base.BaseResult;

/**
 * Version check response; data is null when the server sends none.
 */
public class CheckVerBean extends BaseResult {

    private CheckVerData data;

    public CheckVerData getData() {
        return data;
    }

    public void setData(CheckVerData data) {
        this.data = data;
    }
}
