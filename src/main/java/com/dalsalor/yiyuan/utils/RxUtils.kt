package com.dalsalor.yiyuan.utils

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import io.reactivex.disposables.Disposable
import rc.new__2
import rc.tch_2

object RxUtils {

    /**
     * A code of 0 passes the data on; any other code becomes an error carrying the server message.
     */
    fun <T> transformDataModel() = new__2<BaseDataModel<T>, T> {
        it.flatMap { baseDataModel ->
            if (baseDataModel.code == 0) tch_2.just(baseDataModel.data)
            else tch_2.error(Throwable(baseDataModel.message))
        }
    }

    /**
     * Same rule as transformDataModel, emitting the list instead of a single value.
     */
    fun <T> transformListModel() = new__2<BaseDataListModel<T>, List<T>> {
        it.flatMap { dataListModel ->
            if (dataListModel.code == 0) tch_2.just(dataListModel.dataList)
            else tch_2.error(Throwable(dataListModel.message))
        }
    }

    /**
     * Same rule, emitting the page data.
     */
    fun <T> transformPageModel() = new__2<BasePageModel<T>, PageData<T>> {
        it.flatMap { basePageModel ->
            if (basePageModel.code == 0) tch_2.just(basePageModel.dataPage)
            else tch_2.error(Throwable(basePageModel.message))
        }
    }

    /**
     * Null or already disposed input is ignored, so this may be called repeatedly.
     */
    fun disposeQuietly(disposable: Disposable?) {
        disposable?.apply {
            if (!isDisposed) dispose()
        }
    }

}
