/*
 * Fetches the details of one rebate application, identified by welfare id and application id, for
 * a RebateInfoView. The request is tracked under "activity/checkWelfareMsg", and a new call
 * disposes a pending one. Answers arrive on the main thread. Code 1001 switches the view to its
 * not-logged-in state, and all other answers are passed on. setView must be called first, and the
 * view must be a BaseActivity.
 */
package app.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.RebateInfoView;

public class WelfareCheckPresenter extends BasePresenter<RebateInfoView> {

    /**
     * Set by setView, cast to BaseActivity in checkWelfare and read by both handlers.
     */
    public RebateInfoView view;

    /**
     * 获取返利申请详情
     * @param applyResultId 返利申请id
     */
    public void checkWelfare(int welfareId, int applyResultId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("welfareId", welfareId);
        paramMap.put("applyResultId", applyResultId);
        Disposable subscribe = disposables.get("activity/checkWelfareMsg");

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Both ids are sent as GET parameters, and the key is cleared again by either handler.
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().checkWelfareMessage(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCheckWelfareResult,this::onCheckWelfareError);

        disposables.put("activity/checkWelfareMsg",subscribe);
    }

    private void onCheckWelfareResult(RebateInfoResult result) throws Exception {
        disposables.put("activity/checkWelfareMsg",null);
        // Apart from 1001, every code, including failure codes, goes to getInfo, so the view must
        // check the code itself.
        if (result.getCode() == 1001) {
            //未登录
            view.noLogin();
        } else {
            view.getInfo(result);
        }
    }
    private void onCheckWelfareError(Throwable throwable) throws Exception {
        disposables.put("activity/checkWelfareMsg",null);
        view.showErrorMessage("发生错误");
    }

    public void setView(RebateInfoView view) {
        this.view = view;
    }
}
