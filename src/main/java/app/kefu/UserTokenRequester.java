/*
 * Fetches the two values the consult flow needs, the user-info JSON and an encoded token, from the
 * app's HTTP server with RxJava. Each request runs on the io scheduler and delivers on the Android
 * main thread, and only a response with code 0 reaches the caller's StringCallback. Each endpoint
 * tag keeps only its newest Disposable in pendingRequests, so a repeated call disposes the earlier
 * subscription and its callback never fires. Errors are swallowed, so a failure just means no
 * callback.
 */
package app.kefu;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.other.GDTokenBean;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserTokenRequester {
    // Latest request per endpoint; starting a new one disposes the previous one.
    public static Map<String, Disposable> pendingRequests = new HashMap<>();

    public static void requestUserInfo(StringCallback callback) {
        String tag = "members/qyuserinfo2";
        Disposable oldDisposable = pendingRequests.get(tag);
        RxUtils.INSTANCE.disposeQuietly(oldDisposable);
        // The GET params come from an empty map, so only what buildGetParams adds is sent.
        Disposable d = BTApp.getInstances().getHttpServer().getQyUserInfo(BasePresenter.buildGetParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> onUserInfoResult(callback, bean),
                        error -> onUserInfoError(error)
                );
        // The entry stays after the request completes, until the next call for the same tag
        // disposes and replaces it.
        pendingRequests.put(tag, d);
    }

    public static void requestTokenEncode(StringCallback callback) {
        String tag = "user/tokenencode";
        Disposable oldDisposable = pendingRequests.get(tag);
        RxUtils.INSTANCE.disposeQuietly(oldDisposable);
        // The POST body is built from an empty map.
        Disposable d = BTApp.getInstances().getHttpServer().encodeToken(BasePresenter.buildPostBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        bean -> onTokenResult(callback, bean),
                        error -> onTokenError(error)
                );
        pendingRequests.put(tag, d);
    }

    /**
     * Gson turns bean.getData() into a JSON string, which openKefuUrl and setUnicornUserInfo parse
     * as an array.
     */
    public static void onUserInfoResult(StringCallback callback, BaseDataModel bean) throws Exception {
        if (bean.getCode() == 0) {
            String json = GsonUtils.Companion.toJson(bean.getData());
            callback.getString(json);
        }
    }

    /**
     * No retry and no callback: callers simply never hear back.
     */
    public static void onUserInfoError(Throwable error) throws Exception {
    }

    public static void onTokenError(Throwable error) throws Exception {
    }

    /**
     * The token reaches the callback only when bean and its data are non-null, the code is 0 and a
     * callback was given.
     */
    public static void onTokenResult(StringCallback callback, GDTokenBean bean) throws Exception {
        if (bean != null && bean.getData() != null) {
            if (bean.getCode() == 0 && callback != null) {
                callback.getString(bean.getData());
            }
        }
    }

    /**
     * Receives either the user-info JSON string or the encoded token.
     */
    public interface StringCallback {
        void getString(String str);
    }
}
