/*
 * Handles phone-number login for a PhoneLoginView that must also be a BaseActivity. It requests a
 * one-time code by SMS or voice call, logs in or registers with the phone and code, and can fetch
 * member info. The code requests send type 1 with common headers, while the login builds its body
 * with setPostParams_encode and no headers. Every request first cancels a pending one under the
 * same endpoint key, runs on an io thread and delivers on the main thread, and its handler puts
 * null back under the key. onMobileLoginResult chooses between success, the bind flow and an
 * error, and sends analytics for each outcome.
 */
package com.dalsalor.yiyuan.main.login.presenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.login.view.PhoneLoginView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LoginCodePresenter extends BasePresenter<PhoneLoginView> {

    /**
     * Set through setView; the cast to BaseActivity and every callback depend on it.
     */
    public PhoneLoginView view;

    public void sendSmsCode(String phone) {
        Map<String, Object> postParams = new HashMap<>();
        // The value 1 here against 8 in ForgotPasswordPresenter is all that separates the two
        // presenters' code requests. The voice request sends it as the string "1".
        postParams.put("type", 1);
        postParams.put("mobile", phone);

        Disposable disposable = disposables.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .getSmsCode(getCommonHeaders(), buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult model) throws Exception {
                        disposables.put("sms/app/getcode", null);
                        if (model.getCode() == 0) {
                            // sendSMSSucc receives an empty string, not data from the response.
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
        postParams.put("type", "1");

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
     * 手机号登陆（注册）
     */
    public void loginWithMobile(String phone, String code,boolean style) {
        // Only mobile and code are sent. The response's getIsRegiest value then reports whether
        // this was a first-time registration or a login.
        Map postParams = new HashMap<>();
        postParams.put("mobile", phone);
        postParams.put("code", code);

        Disposable disposable = disposables.get("user/applogin/mobile/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        // As with username login, the body comes from setPostParams_encode and no common headers
        // are passed.
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .loginByMobile(setPostParams_encode(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> onMobileLoginResult(style,model),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // This error path clears the mobile-login key inline instead of
                                // through a named handler.
                                disposables.put("user/applogin/mobile/new", null);
                                view.showErrorMsg("发生错误");
                            }
                        });
        disposables.put("user/applogin/mobile/new", disposable);
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        Map postParams = new HashMap();
        Disposable disposable = disposables.get("user/memberInfo/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .getMemberInfo(buildPostBody(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> onUserInfoResult(model),
                        throwable -> onLoginError(throwable));
        disposables.put("user/memberInfo/new", disposable);
    }

    //登录结果回调
    private void onMobileLoginResult(boolean style,LoginBean model) throws Exception {
        disposables.put("user/applogin/mobile/new", null);
        // On code 0 the view gets the data first, and then getIsRegiest picks the report. For
        // example, 1 sends VERIFY with "注册" and trackVerifyCodeClick(2, style), and any other
        // value sends "登录" with 1. A null getData would reach loginSucc and then throw at
        // getIsRegiest, and RxJava would route that to the error consumer.
        if (model.getCode() == 0) {
            view.loginSucc(model.getData());
            if (model.getData().getIsRegiest() == 1) {//是否已经注册（首次1，登录0）
                GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.VERIFY, "注册");
                GGSMD.trackVerifyCodeClick(2,style);
            } else {
                GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.VERIFY, "登录");
                GGSMD.trackVerifyCodeClick(1,style);
            }
        }else if (model.getCode() == 1005){
            view.toBindAct(model);
        } else {
            view.showErrorMsg(model.getMessage());
            GGSMD.trackVerifyCodeClick(3,style);
        }
    }

    /**
     * The data is cast to UserData on code 0, so another type throws and ends in the error
     * handler.
     */
    private void onUserInfoResult(BaseDataModel model) throws Exception {
        disposables.put("user/memberInfo/new", null);
        if (model.getCode() == 0) {
            view.getUserInfoSucc((UserData) model.getData());
        } else {
            view.showErrorMsg(model.getMessage());
        }
    }

    /**
     * Error handler for the member info request; it shows a fixed text.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        disposables.put("user/applogin/username/new", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(PhoneLoginView view) {
        this.view = view;
    }
}
