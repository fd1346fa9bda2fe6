/*
 * Callbacks for a rebate check: the result along with an Intent and, in one overload, a TextView,
 * or an error message.
 */
package app.welfare.view;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.yiyuan.base.BaseResult;

public interface RebateCheckView {
    void checkAgain(BaseResult result, Intent intent);

    void checkAgain(BaseResult result, Intent intent, TextView tvTrue);

    void showErrMsg(String errMsg);
}
