/*
 * Base ViewModel that keeps RxJava subscriptions by key in subscriptionMap and disposes of them
 * when the ViewModel is cleared. Its request helpers only forward to static BasePresenter methods,
 * so subclasses can build GET maps, POST bodies and image upload bodies without holding a
 * presenter.
 */
package com.dalsalor.yiyuan.base.vm;

import androidx.lifecycle.ViewModel;

import com.dalsalor.yiyuan.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BaseViewModel extends ViewModel {

    /**
     * Putting a new Disposable under a key already in use replaces the old entry, and detachView
     * then only reaches the newer one.
     */
    public Map<String, Disposable> subscriptionMap;

    public BaseViewModel() {
        subscriptionMap = new HashMap<>();
    }

    /**
     * 取消所有尚未取消的订阅
     */
    public void detachView() {
        // Already disposed entries are skipped, and the map is not emptied afterwards, so its keys
        // remain after detachView returns.
        if (subscriptionMap != null && subscriptionMap.size() != 0) {
            for (String key : subscriptionMap.keySet()) {
                Disposable disposable = subscriptionMap.get(key);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * 设置POST的Body
     *
     * @param paramsMap 参数键值对
     * @return RequestBody
     */
    public RequestBody setPostParams(Map<String, Object> paramsMap) {
        return BasePresenter.buildPostBody(paramsMap);
    }

    /**
     * 设置POST的Body
     *
     * @param paramsMap 参数键值对
     * @return RequestBody
     */
    public RequestBody setPostParams_encode(Map<String, Object> paramsMap) {
        return BasePresenter.setPostParams_encode(paramsMap);
    }

    /**
     * 设置GET的map
     *
     * @param paramsMap 参数键值对
     * @return Map<>
     */
    public Map<String, Object> setGetParams(Map<String, Object> paramsMap) {
        return BasePresenter.buildGetParams(paramsMap);
    }

    public RequestBody uploadImageBody(List<String> imgList, int type) {
        return BasePresenter.buildFileBody(imgList, type);
    }

    public static long getTime() {
        return BasePresenter.currentTimestamp();
    }

    public static Map<String, Object> getParamsMap() {
        return BasePresenter.createParams();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes each pending subscription so its callbacks no longer run against a ViewModel
        // that has been cleared.
        detachView();
    }
}
