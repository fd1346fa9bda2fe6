/*
 * Loads one page of the current user's applications, filtered by status, at a fixed page size of
 * 10, and shows it in a RebateListView. The server is reached through BTApp.getInstances(), so
 * unlike the other presenters the view need not be an activity. Only one page request runs at a
 * time under "activity/userApplyPage". A new call cancels the old one even when the page or status
 * differs. The page number is carried into the result handler to decide between replacing and
 * appending the list.
 */
package app.presenter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.RebateListView;

public class UserApplyPresenter extends BasePresenter<RebateListView> {

    /**
     * Set by setView and used only in the handlers, which run on the main thread.
     */
    public RebateListView view;

    /**
     * 获取当前用户申请订单列表
     * @param status 申请状态
     * @param pageNo 页数
     */
    public void loadUserApplyPage(int status, int pageNo) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", status);
        paramMap.put("pageNo", pageNo);
        // The page size is fixed here, so every page asks for 10 entries.
        paramMap.put("pageSize", 10);
        Disposable subscribe = disposables.get("activity/userApplyPage");
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = BTApp.getInstances().getHttpServer().getUserApplyPage(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> onUserApplyResult(pageNo, result),this::onUserApplyError);

        disposables.put("activity/userApplyPage",subscribe);
    }

    private void onUserApplyResult(int pageNo, RebateListResult result) throws Exception {
        disposables.put("activity/userApplyPage",null);
        if (result.getCode() == 0) {
            // Page 1, or any number below it such as 0, replaces the list. Page 2 and later append
            // to it, for example pageNo 3 calls showMoreRebateList.
            if (pageNo > 1) {
                view.showMoreRebateList(result);
            } else {
                view.showRebateList(result);
            }
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }

    private void onUserApplyError(Throwable throwable) throws Exception {
        disposables.put("activity/userApplyPage",null);
        view.showErrorMessage("发生错误");
    }

    public void setView(RebateListView view) {
        this.view = view;
    }
}
