/*
 * Drives three award-related requests for a JoinRebateView: choosing an award (V2, a POST body),
 * claiming by order id, and loading an application's detail (both GET). Each request has its own
 * key in the inherited disposables map. A new call replaces only the earlier request with the same
 * key, so the three kinds can run at once. Handlers run on the main thread, clear their key, and
 * send success data, the server's message, or a generic error text to the view. setView must come
 * first, and the view must be a BaseActivity for the server lookup cast.
 */
package app.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardParams;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.welfare.view.JoinRebateView;

public class ChoiceAwardPresenter extends BasePresenter<JoinRebateView> {
    /**
     * Set by setView and cast to BaseActivity in every request method, so it must be non-null and
     * an activity before any call.
     */
    public JoinRebateView view;

    /**
     *  领取礼包
     */
    public void choiceAwardV2(ChoiceAwardParams choiceAwardParams) {
        // All four values are read from choiceAwardParams, so a null argument throws before any
        // request is made.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("choiceAward", choiceAwardParams.getChoiceAward());
        paramMap.put("connectActivityId", choiceAwardParams.getConnectActivityId());
        paramMap.put("applyResultId", choiceAwardParams.getApplyResultId());
        paramMap.put("activityType", choiceAwardParams.getActivityType());
        Disposable subscribe = disposables.get("activity/choiceAwardV2");
        // Any earlier V2 subscription is handed to RxUtils before a new request replaces its map
        // entry, instead of the inline dispose check the other methods use.
        RxUtils.INSTANCE.disposeQuietly(subscribe);
        // This is the only request here sent as a POST body through buildPostBody. The others use
        // GET parameters.
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().submitChoiceAward(buildPostBody(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onChoiceAwardV2Success,this::onChoiceAwardV2Error);

        disposables.put("activity/choiceAwardV2",subscribe);

    }

    /**
     * 领取礼金/礼包 接口
     * @param applyResultId 申请订单id
     */
    public void choiceAward(String applyResultId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", applyResultId);
        // The key differs from the V2 key, so claiming by order id does not cancel a pending V2
        // choice.
        Disposable subscribe = disposables.get("activity/choiceAward");
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().choiceAward(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onChoiceAwardSuccess,this::onChoiceAwardError);

        disposables.put("activity/choiceAward",subscribe);
    }



    public void getApplyDetail(int applyResultId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("applyResultId", applyResultId);
        // A repeated detail load disposes the previous one, so only the latest id's detail is
        // delivered.
        Disposable subscribe = disposables.get("activity/applyDetail");
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        subscribe = ((BaseActivity)view).getApplicationContext().getHttpServer().getRebateApplyDetail(buildGetParams(paramMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onApplyDetailSuccess,this::onApplyDetailError);

        disposables.put("activity/applyDetail",subscribe);
    }

    private void onApplyDetailSuccess(BaseDataModel result) throws Exception {
        disposables.put("activity/applyDetail",null);
        // This endpoint reports success through isSuccess rather than a code of 0 like the other
        // two.
        if (result.isSuccess()) {
            // The data is cast to JoinRebateInfoResult. Under RxJava 2, an exception thrown in
            // this consumer is routed to onApplyDetailError, so a wrong type ends as the generic
            // error text.
            view.getDetail((JoinRebateInfoResult) result.getData());
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }
    private void onApplyDetailError(Throwable throwable) throws Exception {
        disposables.put("activity/applyDetail",null);
        view.showErrorMessage("发生错误");
    }

    private void onChoiceAwardV2Success(BaseResult result) throws Exception {
        disposables.put("activity/choiceAwardV2",null);
        // Code 0 means success. Any other code shows the server's message.
        if (result.getCode() == 0) {
            view.selectPrize(result);
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }
    private void onChoiceAwardSuccess(BaseResult result) throws Exception {
        disposables.put("activity/choiceAward",null);
        if (result.getCode() == 0) {
            // A successful claim is reported through checkAgain, not selectPrize as in the V2
            // path.
            view.checkAgain(result);
        } else {
            view.showErrorMessage(result.getMessage());
        }
    }
    private void onChoiceAwardV2Error(Throwable throwable) throws Exception {
        disposables.put("activity/choiceAwardV2",null);
        view.showErrorMessage("发生错误");
    }
    private void onChoiceAwardError(Throwable throwable) throws Exception {
        disposables.put("activity/choiceAward",null);
        view.showErrorMessage("发生错误");
    }

    public void setView(JoinRebateView view) {
        this.view = view;
    }
}
