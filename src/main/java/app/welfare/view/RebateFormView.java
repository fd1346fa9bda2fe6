/*
 * Callbacks a rebate application form implements to receive each request's result: info, account,
 * role list, submission, apply-info, server-time and price checks, and image upload. It also has a
 * confirm-dialog call that carries a map of values, and one for an error message.
 */
package app.welfare.view;

import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;

import java.util.List;
import java.util.Map;

public interface RebateFormView {

    void getInfo(RebateInfoResult result);

    void showAccount(GetAccountResult accountResult);

    void getRoleList(List<RoleBean> result);

    void showErrMsg(String errMsg);

    void commit(CommitRebateResult result);

    void checkApplyInfo(CheckApplyInfoResult result);

    void checkOpenServerTime(CheckOpenServerTimeResult result);

    void checkPrice(CheckPriceResult result);

    void showApplyConfirmDialog(Map<String, Object> map);

    void uploadImg(BaseDataListModel<String> result);
}
