/*
 * Keeps the small-account list fetched for one game in a single process-wide LiveData and answers
 * questions about which account is the default. getGameSmallAccount cancels any request still
 * running, then posts the returned list on success. getAccounts and getDefaultAccount read
 * whatever value the LiveData currently holds. setDefaultAccount changes the flags on those same
 * objects without posting a new value.
 */
package com.dalsalor.yiyuan.main.user.helper

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import app.report.ErrorReporter

object SmallAccountHelper {

    private var accountsLive = MutableLiveData<List<SmallAccountBean>?>()

    fun getGameSmallAccount(gameId: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["gameId"] = gameId
        // Disposing the previous subscription first means only the latest game's response can
        // post, so a slower reply for an earlier gameId cannot overwrite it.
        RxUtils.disposeQuietly(disposable)
        disposable =
                BTApp.getInstances().httpServer.getDefaultGameUsers(BasePresenter.buildGetParams(params))
                        .subscribe(
                                { baseModel: BaseDataListModel<SmallAccountBean> ->
                                    disposable = null
                                    // A response that is not a success leaves the previously
                                    // posted list in place.
                                    if (baseModel.isSuccess()) {
                                        accountsLive.postValue(baseModel.dataList)
                                    }
                                }
                        ) { throwable: Throwable ->
                            disposable = null
                            ErrorReporter.report(throwable)
                        }

    }

    private var disposable: Disposable? = null

    /**
     * postValue updates the value asynchronously on the main thread, so this can still return the
     * old list right after a fetch or clear.
     */
    fun getAccounts(): List<SmallAccountBean>? {
        return accountsLive.value
    }

    fun getAccountsLiveData(): MutableLiveData<List<SmallAccountBean>?> {
        return accountsLive
    }

    fun getDefaultAccount(): SmallAccountBean? {
        // Returns the first account whose defaultFlag is 1, or null when the list is null or no
        // account is flagged.
        getAccounts()?.forEach {
            if (it.defaultFlag == 1) {
                return it
            }
        }
        return null
    }

    fun clearAccounts() {
        accountsLive.postValue(null)
    }

    fun setDefaultAccount(bean: SmallAccountBean) {
        // Edits flags in place without posting, so observers are not notified. Example: accounts
        // a, b, c with bean b give flags 0, 1, 0.
        getAccounts()?.forEach {
            if (it.account == bean.account) {
                it.defaultFlag = 1
            } else {
                it.defaultFlag = 0

            }
        }

    }
}
