/*
 * Runs the forgot-password flow for a BindPhoneView that must also be a BaseActivity. It requests
 * a code by SMS or by voice call for a phone number, then submits phone, username, new password
 * and that code to change the password. Each request cancels any pending one under its endpoint
 * key and sends common headers plus a body built by buildPostBody on an io thread. Results arrive
 * on the main thread, and the handler clears the key. Code 0 calls a success method on the view,
 * other codes show the server's message, and network failures show a fixed text.
 */
package com.dalsalor.yiyuan.main.login.presenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.main.login.view.BindPhoneView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordPresenter extends BasePresenter<BindPhoneView> {

    public BindPhoneView view;

    public void sendSmsCode(String phone) {
        Map<String, Object> postParams = new HashMap<>();
        // Type 8 here against 1 in LoginCodePresenter is the only difference between the two
        // presenters' code requests to getSmsCode and sendVoiceVerifyCode. This request sends it
        // as an Integer.
        postParams.put("type", 8);
        postParams.put("mobile", phone);

        // Keyed by endpoint, so a second tap on send code cancels the earlier request before a new
        // one goes out.
        Disposable disposable = disposables.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .getSmsCode(getCommonHeaders(),buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult model) throws Exception {
                        disposables.put("sms/app/getcode", null);
                        if (model.getCode() == 0) {
                            // sendSMSSucc receives an empty string rather than any field of the
                            // response.
                            view.sendSMSSucc("");
                        } else {
                            view.showErrorMsg(model.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        disposables.put("sms/app/getcode", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        disposables.put("sms/app/getcode", disposable);
    }

    public void sendVoiceCode(String phone) {
        Map postParams = new HashMap<>();
        postParams.put("mobile", phone);
        // The voice request sends type as the string "8", not the integer used in sendSmsCode, so
        // the two bodies encode it differently.
        postParams.put("type", "8");

        Disposable disposable = disposables.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .sendVoiceVerifyCode(getCommonHeaders(),buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> onSendVoiceCodeResult(model),
                        throwable -> onSendVoiceCodeError(throwable));
        disposables.put("sms/app/sendVoiceVerifyCode", disposable);
    }

    private void onSendVoiceCodeResult(BaseResult model) throws Exception {
        // Clearing the key here means the next sendVoiceCode finds nothing pending to dispose.
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        if (model.getCode() == 0) {
            view.sendVoiceSucc();
        } else {
            view.showErrorMsg(model.getMessage());
        }
    }

    private void onSendVoiceCodeError(Throwable throwable) throws Exception {
        disposables.put("sms/app/sendVoiceVerifyCode", null);
        view.showErrorMsg("发生错误");
    }

    /**
     * 验证并修改密码
     */
    public void updatePassword(String telephone, String username, String password, String smsCode) {
        // All four values go out in one request, and nothing here checks them first. smsCode is
        // meant to be the code delivered after sendSmsCode or sendVoiceCode.
        Map postParams = new HashMap<>();
        postParams.put("mobile", telephone);
        postParams.put("username", username);
        postParams.put("password", password);
        postParams.put("code", smsCode);

        // Cancelling a pending update lets a quick second submit replace the first, so only the
        // latest submit's outcome reaches the view.
        Disposable disposable = disposables.get("user/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .updatePassword(getCommonHeaders(),buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseDataModel -> onUpdatePasswordResult(baseDataModel),
                        throwable -> onUpdatePasswordError(throwable));
        disposables.put("user/password/update", disposable);
    }

    private void onUpdatePasswordResult(BaseResult model) throws Exception {
        disposables.put("user/password/update", null);
        // Only code 0 calls fixPWDSucc. Any other code, for example a rejected code, shows the
        // server's message.
        if (model.getCode() == 0) {
            view.fixPWDSucc();
        } else {
            view.showErrorMsg(model.getMessage());
        }
    }

    private void onUpdatePasswordError(Throwable throwable) throws Exception {
        disposables.put("user/password/update", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(BindPhoneView view) {
        this.view = view;
    }
}
