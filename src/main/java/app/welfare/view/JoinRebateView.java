/*
 * Callbacks for joining a rebate: the results of a recheck and of a prize selection, detail data,
 * or an error message.
 */
package app.welfare.view;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;

public interface JoinRebateView {
    void checkAgain(BaseResult result);

    void selectPrize(BaseResult result);

    void getDetail(JoinRebateInfoResult result);

    void showErrorMessage(String message);
}
