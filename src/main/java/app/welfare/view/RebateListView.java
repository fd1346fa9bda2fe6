/*
 * Callbacks for a rebate list: the list, more of the list, or an error message.
 */
package app.welfare.view;

import com.dalsalor.yiyuan.bean.welfare.RebateListResult;

public interface RebateListView {
    void showRebateList(RebateListResult result);

    void showMoreRebateList(RebateListResult result);

    void showErrorMessage(String message);
}
