/*
 * Registers a new username account for a RegisterView that must also be a BaseActivity, queries
 * the regCheck endpoint, and can fetch member info. registerWithUsername sends username, password
 * and two extra token values through setPostParams_encode. checkRegistration sends an empty body
 * and passes the response through RxUtils.INSTANCE.transformDataModel, so its handler receives a
 * UserRegcheckBean directly. Each request cancels a pending one under its endpoint key, runs on an
 * io thread, delivers on the main thread, and has its handlers clear the key.
 */
package com.dalsalor.yiyuan.main.login.presenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.main.login.view.RegisterView;
import com.dalsalor.yiyuan.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterView view;

    /**
     * accessToken goes out as ticket and accessToken_ as randStr. style only feeds the analytics
     * calls.
     */
    public void registerWithUsername(String account, String password,String accessToken,String accessToken_,boolean style) {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("username", account);
        postParams.put("password", password);
        postParams.put("ticket", accessToken);
        postParams.put("randStr", accessToken_);

        // A repeated register tap disposes the earlier request, so only the newest response is
        // handled.
        Disposable disposable = disposables.get("user/appreg/username/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .registerByUsername(setPostParams_encode(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean model) throws Exception {
                        disposables.put("user/appreg/username/new", null);
                        // This report runs for every response, success or not, before the code is
                        // checked. The button report then uses 2 for code 0 and 4 for anything
                        // else.
                        GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.REGISTER, "注册");
                        // There is no separate 1005 branch here, so that code falls into the error
                        // path with the rest.
                        if (model.getCode() == 0) {
                            GGSMD.reportRegisterButtonClick(2,style);
                            view.loginSucc(model.getData());
                        } else {
                            GGSMD.reportRegisterButtonClick(4,style);
                            view.showErrorMsg(model.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        disposables.put("user/appreg/username/new", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        disposables.put("user/appreg/username/new", disposable);
    }

    public void checkRegistration() {
        Map postParams = new HashMap();

        Disposable disposable = disposables.get("user/regCheck");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        // transformDataModel sits before the schedulers and turns the raw response into a
        // UserRegcheckBean. onRegCheckResult does no code check of its own and passes the bean
        // straight to the view.
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .checkRegistration(buildPostBody(postParams))
                .compose(RxUtils.INSTANCE.transformDataModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> onRegCheckResult(model),
                        throwable -> onRegCheckError(throwable));
        disposables.put("user/regCheck", disposable);
    }

    private void onRegCheckResult(UserRegcheckBean model) throws Exception {
        disposables.put("user/regCheck", null);
        view.setUserRegcheckBean(model);
    }

    /**
     * Any error the stream signals, including one raised by the transformer, shows the fixed error
     * text.
     */
    private void onRegCheckError(Throwable throwable) throws Exception {
        disposables.put("user/regCheck", null);
        view.showErrorMsg("发生错误");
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

    /**
     * The data is cast to UserData on code 0, so another type throws inside the consumer and lands
     * in onLoginError.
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
     * Error handler for the member info request; it shows a fixed text rather than the throwable.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        disposables.put("user/applogin/username/new", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(RegisterView view) {
        // Must run before any request method, since each one casts this field to BaseActivity.
        this.view = view;
    }
}
