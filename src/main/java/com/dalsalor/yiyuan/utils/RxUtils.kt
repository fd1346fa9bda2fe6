/*
 * Rx helpers for server responses. Three transformers unwrap a base response model into its
 * payload when code is 0, and otherwise fail the stream with the model's message. transformer
 * moves subscription onto the IO scheduler, and disposeQuietly disposes a subscription only if it
 * is not already disposed.
 */
package com.dalsalor.yiyuan.utils

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

object RxUtils {
    val instance: RxUtils
        /**
         * The JvmName gives Java an instanceRef() getter, so it does not clash with the
         * getInstance() function below, which has the same JVM signature.
         */
        @JvmName("instanceRef") get() = this

    @JvmStatic
    fun getInstance(): RxUtils = this


    /**
     * For example, a model with code 0 emits its data, while code 1 with message "x" emits
     * Throwable("x") as an error.
     */
    fun <T> transformDataModel() = ObservableTransformer<BaseDataModel<T>, T> {
        it.flatMap { baseDataModel ->
            if (baseDataModel.code == 0) Observable.just(baseDataModel.data)
            else Observable.error(Throwable(baseDataModel.message))
        }
    }

    fun <T> transformListModel() = ObservableTransformer<BaseDataListModel<T>, List<T>> {
        it.flatMap { dataListModel ->
            if (dataListModel.code == 0) Observable.just(dataListModel.dataList)
            else Observable.error(Throwable(dataListModel.message))
        }
    }

    fun <T> transformPageModel() = ObservableTransformer<BasePageModel<T>, PageData<T>> {
        it.flatMap { basePageModel ->
            if (basePageModel.code == 0) Observable.just(basePageModel.dataPage)
            else Observable.error(Throwable(basePageModel.message))
        }
    }

    /**
     * Moves the request onto the IO scheduler and passes every item through unchanged; the caller
     * picks the observing thread.
     */
    fun <T> transformer() = ObservableTransformer<T, T> { it.subscribeOn(Schedulers.io()) }

    /**
     * A null disposable, or one already disposed, is left untouched.
     */
    fun disposeQuietly(disposable: Disposable?) {
        disposable?.apply {
            if (!isDisposed) dispose()
        }
    }

}
