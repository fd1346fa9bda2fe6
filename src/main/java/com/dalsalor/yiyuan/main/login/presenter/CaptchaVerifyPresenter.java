/*
 * Submits an image captcha answer for an account and reports the outcome to a CaptchaVerifyView,
 * which must also be a BaseActivity. verifyImgCode cancels any verification still pending under
 * the same key and sends the request with common headers on an io thread. The result goes to
 * onVerifyResult or onVerifyError on the main thread, and both clear the stored Disposable.
 */
package com.dalsalor.yiyuan.main.login.presenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.main.login.view.CaptchaVerifyView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CaptchaVerifyPresenter extends BasePresenter<CaptchaVerifyView> {

    public CaptchaVerifyView view;

    /**
     * account is captured by the success lambda and handed back to the view together with the
     * result.
     */
    public void verifyImgCode(final String account, String code, String commitId) {
        Map postParams = new HashMap<>();
        postParams.put("commitKey", commitId);
        postParams.put("verifyCode", code);
        postParams.put("username", account);

        // A second call before the first answer arrives disposes the first, so only the latest
        // answer's outcome is shown.
        Disposable disposable = disposables.get("captcha/verify");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .verifyCaptcha(getCommonHeaders(), buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseDataModel -> onVerifyResult(account, baseDataModel),
                        throwable -> onVerifyError(throwable));
        disposables.put("captcha/verify", disposable);
    }

    private void onVerifyResult(String account,VerifyIMGCodeBean model) throws Exception {
        disposables.put("captcha/verify", null);
        // A null result is reported with a fixed message instead of failing on getCode.
        if (model == null) {
            view.showErrorMsg("VerifyIMGCodeBean is null");
            return;
        }
        // Only code 0 counts as a pass; any other code shows the server's message.
        if (model.getCode() == 0) {
            view.verifyImgSucc(model,account);
        } else {
            view.showErrorMsg(model.getMessage());
        }
    }

    private void onVerifyError(Throwable throwable) throws Exception {
        disposables.put("captcha/verify", null);
        // Unlike the other presenters here, this handler appends the throwable's text to the error
        // message.
        view.showErrorMsg("发生错误" + throwable.toString());
    }

    public void setView(CaptchaVerifyView view) {
        this.view = view;
    }
}
