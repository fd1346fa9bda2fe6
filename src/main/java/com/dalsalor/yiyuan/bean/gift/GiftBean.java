package com.dalsalor.yiyuan.bean.gift;

import com.dalsalor.yiyuan.base.BaseResult;

import java.util.List;

/**
 * Gift list response; dataList stays null if the payload has no list.
 */
public class GiftBean extends BaseResult {

    private List<GiftEntity> dataList;

    public List<GiftEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<GiftEntity> dataList) {
        this.dataList = dataList;
    }
}
