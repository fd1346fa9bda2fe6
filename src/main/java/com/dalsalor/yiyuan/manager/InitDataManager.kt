/*
 * Process-wide holder of startup configuration: the InitModel passed to updateInitModel, a
 * home-style flag exposed as LiveData, a switch bean, and the user's agreement choice, cached in
 * memory and persisted in MMKV. fetchHomeStyleConfig runs on GlobalScope and awaits
 * fetchSwitchConfig(4), which wraps an Rx request in a suspending call. If the result is 1 it
 * posts true, and it then starts fetchHookTipConfig, which stores successful data on
 * CloudGameManager.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.init.FunctionSwitchBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import constants.PrefKeys
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object InitDataManager {
    /**
     * The JvmName keeps this getter from clashing on the JVM with the static getInstance below;
     * both return the object itself.
     */
    val instance: InitDataManager
        @JvmName("instanceRef") get() = this

    @JvmStatic
    fun getInstance(): InitDataManager = this


    var initModel: InitModel? = null
        private set

    /**
     * Starts false, and this object only ever posts true to it.
     */
    val homeStyleLiveData = MutableLiveData<Boolean>(false)

    var functionSwitch = FunctionSwitchBean()

    /**
     * -1 means not yet read from storage; setLawSelected writes memory and storage together.
     */
    private var lawSelected = -1

    fun updateInitModel(initBean: InitModel) {
        initModel = initBean
    }

    fun setLawSelected(selected: Int) {
        lawSelected = selected
        MmkvPrefs.putIntWithContext(BTApp.getContext(), "lawSelected", selected)
    }

    fun getGameId() = initModel?.gameId ?: 0

    @SuppressLint("CheckResult")
    fun fetchHookTipConfig() {
        val hashMap = HashMap<String, Any>()
        hashMap["code"] = "suQiOnHookTimeVo"
        // Errors are only printed, and an unsuccessful response leaves hookTip unchanged.
        BTApp.getInstances().httpServer.getHookTipSetting(BasePresenter.buildGetParams(hashMap))
            .subscribe({ bean ->
                if (bean.isSuccess) {
                    CloudGameManager.getInstance().hookTip = bean.data
                }
            }) { it.printStackTrace() }
    }

    @SuppressLint("CheckResult")
    suspend fun fetchSwitchConfig(type: Int) = suspendCancellableCoroutine<Int?> { continuation ->
        val hashMap = HashMap<String, Any>()
        hashMap["code"] = "switchConfig"
        BTApp.getInstances().httpServer.getChoiceConfigs(BasePresenter.buildGetParams(hashMap))
            .subscribe({ bean ->
                if (bean.code == 0) {
                    bean.data.forEach {
                        if (it.type == type) {
                            continuation.resume(it.status)
                            // Leaves the callback here so the resume(null) below cannot run a
                            // second time on the same continuation.
                            return@subscribe
                        }
                    }
                }
                continuation.resume(null)
            }) {
                continuation.resume(null)
            }
    }

    fun fetchHomeStyleConfig() {
        GlobalScope.launch {
            val status = fetchSwitchConfig(4)
            if (status != null && status == 1) {
                homeStyleLiveData.postValue(true)
            }

            // Runs whether or not the switch call returned a status.
            fetchHookTipConfig()
        }
    }

    fun isLawAgreed(): Boolean {
        // -1 表示尚未从本地读取
        if (lawSelected == -1) {
            // Falls back to 0, which counts as not agreed, when nothing is stored.
            lawSelected = MmkvPrefs.getIntWithContext(BTApp.getContext(), "lawSelected", 0)
        }
        return when (lawSelected) {
            0 -> false
            1 -> true
            // Choice 2 defers to the stored login flag.
            2 -> MmkvPrefs.getBooleanWithContextDefault(BTApp.getContext(), PrefKeys.isLoginKey, false)
            else -> false
        }
    }

    fun getPackageType() = initModel?.packageType ?: 0
}
