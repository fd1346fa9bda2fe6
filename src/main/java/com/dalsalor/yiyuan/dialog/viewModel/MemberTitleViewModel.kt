/*
 * Sends a follow-status change for a member and reports the requested status back once the server
 * accepts it. followMember builds the POST parameters, passes any request still stored under the
 * same endpoint key in subscriptionMap to disposeQuietly, and then keeps the new subscription
 * under that key until it finishes. updateFocusStatus wraps a FocusStatusListener so that it can
 * use the same call.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import callback.FocusStatusCallback
import com.dalsalor.yiyuan.dialog.label.FocusStatusListener

class MemberTitleViewModel: BaseViewModel() {

    fun followMember(openid: String, focusStatus: Int, listener: FocusStatusCallback) {
        val params = hashMapOf<String, Any>(
            //目标用户的openID
            "openid" to openid,
            "focusStatus" to focusStatus
        )

        val url = "membersinfo/focusmembers"
        RxUtils.instance.disposeQuietly(subscriptionMap[url])

        val disposable = BTApp.getInstances().httpServer.focusMembers(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[url] = null
                // The listener gets back the status that was sent, not a value read from the
                // response, and only when code is 0. Other codes and stream errors clear the map
                // entry without calling it.
                if (it.code == 0) {
                    listener.onResult(focusStatus)
                }
            }, {
                subscriptionMap[url] = null
            })
        subscriptionMap[url] = disposable

    }

    /** Same request as [followMember], reporting through a [FocusStatusListener]. */
    fun updateFocusStatus(openid: String, focusStatus: Int, listener: FocusStatusListener) {
        followMember(openid, focusStatus, FocusStatusCallback { listener.onFocusStatusChanged(it) })
    }
}
