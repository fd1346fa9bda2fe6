/*
 * Holds one value of type T in a MutableLiveData created on first use by either getData or
 * setData, so both always share the same holder regardless of which is called first.
 */
package com.dalsalor.yiyuan.base.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel基类，用LiveData保存数据
 *
 * @param <T> 数据Model
 */
public class BaseVM<T> extends BaseViewModel {

    private MutableLiveData<T> mLiveData;

    public BaseVM() {
        // DO NOTHING
    }

    /**
     * 获取T数据，用于数据回显，赋值
     *
     * @return 数据
     */
    public LiveData<T> getData() {
        if (mLiveData == null) {
            mLiveData = new MutableLiveData<>();
        }
        return mLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setData(T data) {
        if (mLiveData == null) {
            mLiveData = new MutableLiveData<>();
        }
        // postValue hands the value to the main thread, so observers of getData see it later
        // rather than right away, and this works from any thread.
        mLiveData.postValue(data);
    }

}
