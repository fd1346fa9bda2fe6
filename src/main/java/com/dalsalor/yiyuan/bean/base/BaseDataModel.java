/*
 * Response wrapper that adds a typed payload to BaseResult, where code 0 means success and any
 * other code means failure. The static factories build success or failure results locally, without
 * a server response.
 */
package com.dalsalor.yiyuan.bean.base;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.norteria.kapaiougdt00.R;

/**
 * 带数据的接口返回结果，code为0表示成功
 */

public class BaseDataModel<T> extends BaseResult{

    /**
     * The payload is filled from the data key or from any of these alternate keys, so one model
     * fits responses that name the payload differently.
     */
    @SerializedName(alternate = {"dataPage", "dataList", "membersVo", "status"}, value = "data")
    private T data;

    public T getData() {
        return data;
    }

    public boolean isFail() {
        return getCode() != 0;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Uses the app context's system_error string as the message and sets code -1, so isFail
     * returns true.
     */
    public static <T> BaseDataModel<T> onFail() {
        return onFail(BTApp.getContext().getString(R.string.system_error));
    }

    public static <T> BaseDataModel<T> onFail(String message) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(-1);
        model.setMessage(message);
        return model;
    }

    public static <T> BaseDataModel<T> onFail(String message, int code) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(code);
        model.setMessage(message);
        return model;
    }

    public static <T> BaseDataModel<T> onSuccess(T data) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(0);
        model.setData(data);
        return model;
    }
}
