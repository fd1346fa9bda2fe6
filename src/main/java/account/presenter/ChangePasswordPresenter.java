/*
 * Sends a password change and reports the outcome to a ChangePasswordView. updatePassword builds
 * the form, disposes any still-running update stored under the endpoint key in the inherited
 * disposables map, and starts a new request on the io scheduler. Its handlers run on the main
 * thread, clear that key, and call either fixPWDSucc or showErrorMsg. setView must be called
 * first, with a view that is also a BaseActivity, because the request is reached through that
 * activity's application context.
 */
package account.presenter;

import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.BaseResult;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import contract.ChangePasswordView;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：修改密码展示器
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    public ChangePasswordView view;

    private void handleUpdateError(Throwable throwable) throws Exception {
        // Clearing the key means the next update finds nothing live to dispose.
        disposables.put("user/login/password/update", null);
        // The text shown is the throwable's toString, which is its class name plus message.
        view.showErrorMsg("" + throwable.toString());
    }

    private void handleUpdateResult(BaseResult baseResult) throws Exception {
        disposables.put("user/login/password/update", null);
        // Code 0 means success; any other code shows the server's message.
        if (baseResult.getCode() == 0) {
            view.fixPWDSucc();
        } else {
            view.showErrorMsg(baseResult.getMessage());
        }
    }

    /**
     * 修改密码
     *
     * @param oldPWD
     * @param newPWD
     * @param verification
     */
    public void updatePassword(String oldPWD, String newPWD, String verification) {
        Map<String, Object> params = new HashMap<>();
        // The old password is sent only when verification is null or empty, while the verification
        // key is put in every case.
        if (TextUtils.isEmpty(verification)) {
            params.put("oldPassword", oldPWD);
        }
        params.put("password", newPWD);
        params.put("verification", verification);
        Disposable disposable = disposables.get("user/login/password/update");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .updateLoginPassword(BasePresenter.buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseResult -> handleUpdateResult(baseResult),
                        throwable -> handleUpdateError(throwable));
        disposables.put("user/login/password/update", disposable);
    }

    public void setView(ChangePasswordView view) {
        this.view = view;
    }
}
