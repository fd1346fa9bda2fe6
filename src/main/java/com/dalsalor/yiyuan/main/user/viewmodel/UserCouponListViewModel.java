/*
 * Fetches the user's vouchers for one status off the main thread and delivers results on the main
 * thread. One request is kept under a fixed key in subscriptionMap, so a new load cancels the
 * previous one. Success passes the list to setData, and failures go to the caller's ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.user.viewmodel;

import io.reactivex.schedulers.Schedulers;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.ErrorMsgView;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.voucher.UserVoucherBean;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserCouponListViewModel extends BaseVM<List<VoucherBase>> {

    /**
     * The caller has already shifted position to the status value, which is sent as the "status"
     * query parameter.
     */
    public void loadVouchers(int position, final ErrorMsgView<String>errorMsgView){
        Map<String, Object> params = new HashMap<>();
        params.put("status", position);
        // Cancels a still-running request so that an older response cannot overwrite a newer one.
        Disposable disposable = subscriptionMap.get("voucher/qvoucherlist");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // observeOn the main thread makes both callbacks run on the UI thread.
        disposable = BTApp.getInstances().getHttpServer().getMyVoucher(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(voucherBean -> onVouchersLoaded(errorMsgView, voucherBean), throwable -> onError(errorMsgView, throwable));
        subscriptionMap.put("voucher/qvoucherlist", disposable);

    }

    private void onVouchersLoaded(ErrorMsgView<String> errorMsgView, UserVoucherBean homeVoucherBean)throws Exception {
        // Clears the entry so the next load finds nothing to dispose.
        subscriptionMap.put("voucher/qvoucherlist", null);
        if (homeVoucherBean != null) {
            // Code 0 is treated as success; any other code shows the server's message, and a null
            // bean shows an empty message.
            if (homeVoucherBean.getCode() == 0) {
                setData(homeVoucherBean.getData());
            } else {
                if (errorMsgView != null) {
                    errorMsgView.showErrorMsg(homeVoucherBean.getMessage());
                }
            }
        } else {
            if (errorMsgView != null) {
                errorMsgView.showErrorMsg("");
            }
        }

    }

    public static void onError(ErrorMsgView<String> errorMsgView, Throwable throwable) throws Exception {
        if(null != errorMsgView){
            // Shows the throwable's toString, which gives its class name followed by its message.
            errorMsgView.showErrorMsg(throwable.toString());
        }
    }

}
