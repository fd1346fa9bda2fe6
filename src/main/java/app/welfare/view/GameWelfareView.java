/*
 * Callbacks for a game welfare screen: the loaded list, or an error message.
 */
package app.welfare.view;

import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;

import java.util.List;

public interface GameWelfareView {
    void showGameWelfare(List<GameWelfareResult.DataListBean> list);

    void showErrorMsg(String msg);
}
