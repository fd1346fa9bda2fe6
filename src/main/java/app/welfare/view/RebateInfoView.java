/*
 * Callbacks for rebate info: the loaded result, a not-logged-in signal, or an error.
 */
package app.welfare.view;

import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;

public interface RebateInfoView {
    void getInfo(RebateInfoResult result);

    void noLogin();

    void showErrorMessage(String message);
}
