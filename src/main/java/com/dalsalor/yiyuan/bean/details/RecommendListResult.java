/*
 * Recommendation list response built on BaseResult, carrying one page of RecommendResultBean items
 * in dataPage, which is declared after its accessors.
 */
package com.dalsalor.yiyuan.bean.details;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.base.PageData;

public class RecommendListResult extends BaseResult{

    public PageData<RecommendResultBean> getDataPage() {
        return this.dataPage;
    }

    public void setDataPage(PageData<RecommendResultBean> dataPage) {
        this.dataPage = dataPage;
    }

    private PageData<RecommendResultBean> dataPage;
}
