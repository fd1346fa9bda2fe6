/*
 * Loads a topic's label list and hands the result to a TopicCallback instead of LiveData. It uses
 * the same cancel-previous pattern as GameCollectTopicVM.loadTopicList, keyed on
 * subjectfront/getSubjectLabelList in subscriptionMap. Because of observeOn, the callback runs on
 * the main thread.
 */
package com.dalsalor.yiyuan.main.game.viewmodel;

import io.reactivex.schedulers.Schedulers;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import callback.TopicCallback;

public class TopicGameTypeVM extends BaseVM<GameTopicBean> {

    /**
     * callback is used without a null check on both the success and error paths, so it must not be
     * null.
     */
    public void loadGameTypes(String subjectId, TopicCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);

        //防止重复请求
        Disposable disposable = subscriptionMap.get("subjectfront/getSubjectLabelList");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = BTApp.getInstances().getHttpServer()
                .getSubjectLabelList(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(gameTopicBean -> handleTopicResult(callback, gameTopicBean),
                        throwable -> onTopicListError(callback, throwable));

        //保存请求信息
        subscriptionMap.put("subjectfront/getSubjectLabelList", disposable);
    }

    private void handleTopicResult(TopicCallback callback, GameTopicBean gameTopicBean) throws Exception {
        //移除集合
        subscriptionMap.put("subjectfront/getSubjectLabelList", null);

        // A null response calls neither onSuccess nor onFail, so the caller gets no callback at
        // all. Code 0 means success; any other code passes the server message to onFail.
        if (gameTopicBean != null) {
            if (gameTopicBean.getCode() == 0) {
                callback.onSuccess(gameTopicBean);
            } else {
                callback.onFail(gameTopicBean.getMessage());
            }
        }

    }

    /**
     * Passes throwable.toString(), the exception class name plus its message, as the failure text.
     */
    public static void onTopicListError(TopicCallback callback, Throwable throwable) throws Exception {
        callback.onFail(throwable.toString());
    }
}
