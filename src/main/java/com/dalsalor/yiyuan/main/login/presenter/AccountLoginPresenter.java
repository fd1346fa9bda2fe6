/*
 * Drives username/password login and the follow-up member info fetch for an AccountLoginView,
 * which must also be a BaseActivity because each request reaches the HTTP server through its
 * application context. Each public method builds a parameter map and cancels any request still
 * pending under the same endpoint key in disposables. It then subscribes with the network work on
 * an io thread and results on the Android main thread, and stores the new Disposable under that
 * key. The result and error callbacks put null back under the key once they run. setView must be
 * called before any request, since both the cast and the callbacks read the view field.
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
import com.dalsalor.yiyuan.main.login.view.AccountLoginView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginPresenter extends BasePresenter<AccountLoginView> {

    /**
     * Set through setView, then used both as the BaseActivity that reaches the HTTP server and as
     * the target of every callback.
     */
    public AccountLoginView view;

    /**
     * 登陆账号
     */
    public void loginWithUsername(String account, String password, boolean style) {
        // Login parameters go through setPostParams_encode rather than buildPostBody, and no
        // common headers are sent, unlike the other requests in these presenters.
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("username", account);
        postParams.put("password", password);

        // The per-endpoint key lets a repeated login tap cancel the earlier request, so only the
        // newest response reaches the view.
        Disposable disposable = disposables.get("user/applogin/username/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose(); //--切断上一次请求
        }
        // The cast throws ClassCastException if the view is not a BaseActivity. subscribeOn puts
        // the call on an io thread wherever it sits in the chain, while observeOn moves the
        // callbacks to the main thread, where view methods may touch the UI.
        disposable = ((BaseActivity) view).getApplicationContext()
                .getHttpServer()
                .loginByUsername(setPostParams_encode(postParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean model) throws Exception {
                        // Putting null back marks that no login request is pending for this key.
                        disposables.put("user/applogin/username/new", null);
                        // Code 0 sends two analytics reports, with 1 as the first argument, before
                        // the login data goes to the view. Code 1005 hands the whole bean to
                        // bindAccount. Any other code reports 3 and shows the server's message.
                        if (model.getCode() == 0) {
                            GGSMD.reportLoginSigninClick(1,style);
                            GGSMD.reportLoginAccountClick(GGSMD.LoginMehodEnum.ACCOUNT, "登录");
                            view.loginSucc(model.getData());
                        } else if (model.getCode() == 1005) {
                            view.bindAccount(model);
                        } else {
                            GGSMD.reportLoginSigninClick(3,style);
                            view.showErrorMsg(model.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        disposables.put("user/applogin/username/new", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        // Saved so the next call to this method can find it and cancel it.
        disposables.put("user/applogin/username/new", disposable);
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // No fields are added here; the body is whatever buildPostBody makes of an empty map.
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
     * On code 0 the data is cast to UserData, so a different type throws inside the consumer.
     * RxJava then passes that exception to the error consumer, which shows the fixed error text.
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
     * Any failure of the member info request ends here and shows a fixed text instead of the
     * throwable's message.
     */
    private void onLoginError(Throwable throwable) throws Exception {
        disposables.put("user/applogin/username/new", null);
        view.showErrorMsg("发生错误");
    }

    public void setView(AccountLoginView view) {
        this.view = view;
    }
}
