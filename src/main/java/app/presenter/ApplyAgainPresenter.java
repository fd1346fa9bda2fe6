/*
 * Sends a re-application for one order and passes the answer to a RebateCheckView. The request is
 * tracked in the inherited disposables map under "activity/applyAgain", so a new call first
 * disposes any request still running. Both handlers clear that entry when a result or an error
 * arrives, and responses are observed on the main thread. setView must be called first, and the
 * view must also be a BaseActivity, because the HTTP server is reached through a cast of it.
 */
package app.presenter;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.RebateCheckView;

/**
 * Sends a re-application through the applyAgain endpoint. It therefore
 * does not cancel a pending request made by ChoiceAwardPresenter.
 */
public class ApplyAgainPresenter extends BasePresenter<RebateCheckView> {

    /**
     * Set by setView and read by the cast in applyAgain and by both handlers, so it must be
     * non-null before applyAgain runs.
     */
    public RebateCheckView view;

    /**
     * 重新申请 接口
     * @param applyResultId 申请id
     */
    public void applyAgain(String applyResultId, Intent intent, TextView tvTag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", applyResultId);
        // Any earlier request under the same key is disposed, so its late answer cannot reach the
        // view after this newer one.
        Disposable subscribe = disposables.get("activity/applyAgain");

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // The cast throws ClassCastException if the view is not a BaseActivity. The order id is
        // sent as GET parameters built by the inherited buildGetParams.
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().applyAgain(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> onApplyAgainResult(tvTag, intent, result),this::onApplyAgainError);

        disposables.put("activity/applyAgain",subscribe);
    }

    private void onApplyAgainResult(TextView tvTag, Intent intent, BaseResult result) throws Exception {
        // The finished request is unregistered so that the next call finds nothing to dispose.
        disposables.put("activity/applyAgain",null);
        // Only code 0 reaches the view. Any other code is dropped without a message, unlike the
        // error path.
        if (result.getCode() == 0) {
            // A null tvTag selects the two-argument checkAgain overload, otherwise the tag view is
            // passed along as well.
            if (tvTag != null) {
                view.checkAgain(result, intent, tvTag);
            } else {
                view.checkAgain(result, intent);
            }
        }
    }


    private void onApplyAgainError(Throwable throwable) throws Exception {
        disposables.put("activity/applyAgain",null);
        view.showErrMsg("发生错误");
    }

    public void setView(RebateCheckView view) {
        this.view = view;
    }
}
