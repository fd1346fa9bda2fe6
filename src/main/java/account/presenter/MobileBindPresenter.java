/*
 * Binds a phone number to the account and requests SMS or voice verification codes, reporting
 * results to a BindPhoneView. Each of the three public requests keeps its own entry in the
 * inherited disposables map, keyed by endpoint path. A repeat call disposes a still-running
 * request under the same key before starting a new one, and the matching result or error handler
 * clears the key. Requests run on the io scheduler and handlers on the main thread. setView must
 * come first, and the view must also be a BaseActivity, because the HTTP service is reached
 * through its application context.
 */
package account.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.main.login.view.BindPhoneView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：绑定手机号展示器
 */
public class MobileBindPresenter extends BasePresenter<BindPhoneView> {

    public BindPhoneView view;

    /**
     * Each handler clears only its own key, leaving the other requests' entries untouched.
     */
    private void handleVoiceCodeResult(BaseResult baseResult) throws Exception {
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        if (baseResult.getCode() == 0) {
            view.sendVoiceSucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    private void handleBindResult(BaseResult baseResult) throws Exception {
        disposables.put("user/mobile/bind", null);
        if (baseResult.getCode() == 0) {
            // Code 0 counts as a successful bind and calls fixPWDSucc; any other code shows the
            // server's message.
            view.fixPWDSucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    private void handleVoiceCodeError(Throwable throwable) throws Exception {
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        // Any error from the request shows one fixed message, and the throwable is not passed to
        // the view.
        view.showErrorMsg("发生错误");
    }

    private void handleBindError(Throwable throwable) throws Exception {
        disposables.put("user/mobile/bind", null);
        view.showErrorMsg("发生错误");
    }
    private void handleSmsCodeResult(BaseResult baseResult) throws Exception {
        disposables.put("sms/app/getcode", null);
        if (baseResult.getCode() == 0) {
            // sendSMSSucc gets an empty string here, whatever else the server returned.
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
     * 绑定手机号码
     *
     * @param type         类型
     * @param mobile       手机号码
     * @param code         验证码
     * @param verification 验证信息
     */
    public void bindMobile(String type, String mobile, String code, String verification) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("verification", verification);
        // A still-running bind is cancelled, so only the latest call's result reaches the view.
        Disposable disposable = disposables.get("user/mobile/bind");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The cast needs the view to be a BaseActivity; any other implementation throws
        // ClassCastException here.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .bindMobile(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleBindResult(baseResult),
                        throwable -> handleBindError(throwable));
        disposables.put("user/mobile/bind", disposable);
    }

    public void setView(BindPhoneView view) {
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
        Disposable disposable = disposables.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Unlike bindMobile, the code requests also pass getCommonHeaders() alongside the post
        // body.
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
        // The voice request has its own key, so sending it does not cancel a pending SMS request,
        // and the reverse also holds.
        Disposable disposable = disposables.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .sendVoiceVerifyCode(BasePresenter.getCommonHeaders(), BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleVoiceCodeResult(baseResult),
                        throwable -> handleVoiceCodeError(throwable));
        disposables.put("sms/app/sendVoiceVerifyCode", disposable);
    }

}
