package com.dalsalor.yiyuan.bean.gift;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.base.PageData;

/**
 * Paged list of the user's gifts; dataPage is null when the response has no page.
 */
public class MyGiftDataBean extends BaseResult {

    private PageData<MyGiftBean> dataPage;

    public PageData<MyGiftBean> getDataPage() {
        return dataPage;
    }

    public void setDataPage(PageData<MyGiftBean> dataPage) {
        this.dataPage = dataPage;
    }
}
