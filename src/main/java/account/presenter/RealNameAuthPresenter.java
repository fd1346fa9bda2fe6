/*
 * Submits an ID card number and a real name, either to verify identity or to change the stored
 * name, and reports to a RealNameAuthView. Both calls send the same two fields, cardNo and
 * realName, to different endpoints and keep separate entries in the inherited disposables map, so
 * one cannot cancel the other. A repeat of the same call disposes the pending one first. The
 * handlers run on the main thread, clear the key, and call verifySucc or setNewSucc on code 0, or
 * showErrorMsg otherwise. setView must come first, with a view that is also a BaseActivity.
 */
package account.presenter;

import io.reactivex.schedulers.Schedulers;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import contract.RealNameAuthView;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：认证个人信息展示器
 */
public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView> {

    public RealNameAuthView view;

    private void handleRealNameResult(BaseResult baseResult) throws Exception {
        // Clearing the entry lets the next verifyRealName skip the dispose step.
        disposables.put("user/realnameauth", null);
        if (baseResult.getCode() == 0) {
            view.verifySucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    private void handleChangeNameResult(BaseResult baseResult) throws Exception {
        disposables.put("user/change/nameauth", null);
        if (baseResult.getCode() == 0) {
            view.setNewSucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    private void handleRealNameError(Throwable throwable) throws Exception {
        disposables.put("user/realnameauth", null);
        // Any request error shows one fixed message, and the throwable is dropped.
        view.showErrorMsg("发生错误");
    }

    private void handleChangeNameError(Throwable throwable) throws Exception {
        disposables.put("user/change/nameauth", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * 修改名称
     *
     * @param idCard      身份证号
     * @param realName    真实姓名
     */
    public void changeName(String idCard, String realName) {
        Map<String, Object> params = new HashMap<>();
        // The parameter idCard is sent under the key cardNo.
        params.put("cardNo", idCard);
        params.put("realName", realName);
        Disposable disposable = disposables.get("user/change/nameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The request runs on the io scheduler, and results arrive on the main thread, where the
        // view can be updated.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .changeNameAuth(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleChangeNameResult(baseResult),
                        throwable -> handleChangeNameError(throwable));
        disposables.put("user/change/nameauth", disposable);
    }

    public void setView(RealNameAuthView view) {
        this.view = view;
    }

    /**
     * 验证真实姓名
     *
     * @param idCard      身份证号
     * @param realName    真实姓名
     */
    public void verifyRealName(String idCard, String realName) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", idCard);
        params.put("realName", realName);
        Disposable disposable = disposables.get("user/realnameauth");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The body is the same as in changeName; only the endpoint and the success callback
        // differ.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .authRealName(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleRealNameResult(baseResult),
                        throwable -> handleRealNameError(throwable));
        disposables.put("user/realnameauth", disposable);
    }
}
