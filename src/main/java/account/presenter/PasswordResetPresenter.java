/*
 * Drives a password-reset flow for a PasswordResetView: it requests an SMS or voice code, then
 * checks the code the user entered and hands back a verification string. Each public request keeps
 * its own entry in the inherited disposables map, keyed by a path string. A repeat call disposes a
 * still-running request under that key, and the matching handler clears it when a result or error
 * arrives. Requests run on the io scheduler and handlers on the main thread. setView must be
 * called first, with a view that is also a BaseActivity.
 */
package account.presenter;

import io.reactivex.schedulers.Schedulers;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;
import com.dalsalor.yiyuan.main.login.view.PasswordResetView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：密码重置展示器
 */
public class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    public PasswordResetView view;

    private void handleVoiceCodeResult(BaseResult baseResult) throws Exception {
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        if (baseResult.getCode() == 0) {
            view.sendVoiceSucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    /**
     * On code 0 the view gets the verification value returned by the check; otherwise it gets the
     * server's message.
     */
    private void handleAuthResult(CheckBean checkBean) throws Exception {
        // The code check is stored under the key user/password/update, not under a key named for
        // the check call, so verifyCode and both of its handlers must keep using this same string.
        disposables.put("user/password/update", null);
        if (checkBean.getCode() == 0) {
            view.authSucc(checkBean.getVerification());
        } else {
            view.showErrorMsg(checkBean.getMessage());
        }
    }

    private void handleVoiceCodeError(Throwable throwable) throws Exception {
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        // Errors show a fixed message; the throwable is not passed to the view.
        view.showErrorMsg("发生错误");
    }

    private void handleAuthError(Throwable throwable) throws Exception {
        disposables.put("user/password/update", null);
        view.showErrorMsg("发生错误");
    }
    private void handleSmsCodeResult(BaseResult baseResult) throws Exception {
        disposables.put("sms/app/getcode", null);
        if (baseResult.getCode() == 0) {
            // The view is told of success with an empty string, not with any field of the result.
            view.sendSMSSucc("");
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    private void handleSmsCodeError(Throwable throwable) throws Exception {
        disposables.put("sms/app/getcode", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * 验证
     *
     * @param type   类型
     * @param mobile 手机号
     * @param code   验证码
     */
    public void verifyCode(String type, String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("code", code);
        // A second verifyCode call while one is pending cancels the first, so only the newest
        // check can call authSucc.
        Disposable disposable = disposables.get("user/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // checkSmsCode emits a CheckBean rather than a BaseResult, and the CheckBean carries the
        // verification field.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .checkSmsCode(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(checkBean -> handleAuthResult(checkBean),
                        throwable -> handleAuthError(throwable));
        disposables.put("user/password/update", disposable);
    }

    public void setView(PasswordResetView view) {
        this.view = view;
    }

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     * @param type   类型
     */
    public void sendSmsCode(String mobile, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        // SMS and voice requests use different keys, so asking for one does not cancel a pending
        // request for the other.
        Disposable disposable = disposables.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The view is cast to BaseActivity to reach the HTTP service; other view types throw
        // ClassCastException.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .getSmsCode(BasePresenter.getCommonHeaders(), BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleSmsCodeResult(baseResult),
                        throwable -> handleSmsCodeError(throwable));
        disposables.put("sms/app/getcode", disposable);
    }

    /**
     * 发送语音验证码
     *
     * @param mobile 手机号
     * @param type   类型
     */
    public void sendVoiceCode(String mobile, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        Disposable disposable = disposables.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Like the SMS-code request, the voice-code request adds getCommonHeaders() in front of the post body.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .sendVoiceVerifyCode(BasePresenter.getCommonHeaders(), BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleVoiceCodeResult(baseResult),
                        throwable -> handleVoiceCodeError(throwable));
        disposables.put("sms/app/sendVoiceVerifyCode", disposable);
    }

}
