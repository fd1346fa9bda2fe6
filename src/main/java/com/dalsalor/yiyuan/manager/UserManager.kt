/*
 * Holds the login session: login data in a field and the member profile in a LiveData, both
 * mirrored as JSON in MMKV under PrefKeys keys. The lazy singleton reloads both from storage when
 * first built, so a restarted process starts logged in if they were saved. requestUserData and
 * getUserDataSync fetch the profile through the shared requestDisposable, which keeps at most one
 * request in flight. isLoggedIn needs both a non-empty token and a profile, and logout clears
 * memory and stores empty strings.
 */
package com.dalsalor.yiyuan.manager

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.RxUtils
import common.PrefKeys
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import app.report.CrashReporter
import kotlin.coroutines.resume

class UserManager private constructor() {
    private var loginData: LoginData? = null
    /**
     * A non-null, undisposed value means a profile request is in flight and new requests are
     * skipped.
     */
    private var requestDisposable: Disposable? = null
    private val userDataLive = MutableLiveData<UserData?>()

    fun requestUserData() {
        // A call made while a request is active does nothing.
        if (requestDisposable == null || requestDisposable!!.isDisposed) {
            RxUtils.instance.disposeQuietly(requestDisposable)
            // Only result code 0 saves the data. Other codes are dropped without notice, and
            // errors go to the crash reporter.
            requestDisposable = BTApp.instances.httpServer.getMemberInfo(BasePresenter.buildPostBody(HashMap())).subscribe(
                { result ->
                    if (result.code == 0) {
                        saveUserData(result.data)
                    }
                },
                { throwable ->
                    CrashReporter.reportThrowable(throwable)
                }
            )
        }
    }

    fun getUserDataLiveData(): MutableLiveData<UserData?> {
        return userDataLive
    }

    /**
     * 保存用户登录信息
     */
    fun saveLoginData(data: LoginData) {
        // The field is set before storage, so hasValidLoginToken sees the new token at once.
        this.loginData = data
        MmkvPrefs.putStringWithContext(BTApp.context, PrefKeys.loginDataKey, GsonUtils.toJson(data))
    }

    fun logout() {
        // postValue delivers null later on the main thread, while loginData is cleared at once.
        // The stored empty strings are skipped by the load methods, so the next start loads
        // nothing.
        userDataLive.postValue(null)
        loginData = null
        MmkvPrefs.putStringWithContext(
            AppSessionHelper.getAppContext(),
            PrefKeys.loginDataKey,
            ""
        )
        MmkvPrefs.putStringWithContext(
            AppSessionHelper.getAppContext(),
            PrefKeys.userDataKey,
            ""
        )
    }

    val userDataValue: UserData?
        get() = userDataLive.value

    /** The current user data (null when logged out); same as [userDataValue]. */
    @get:JvmName("userDataRef")
    val userData: UserData?
        get() = userDataLive.value

    fun getUserData(): UserData? = userDataLive.value

    /** The user data as LiveData; same as [getUserDataLiveData]. */
    @get:JvmName("userDataLiveDataRef")
    val userDataLiveData: MutableLiveData<UserData?>
        get() = userDataLive

    /**
     * Example: a saved token with no profile loaded yet gives false until saveUserData sets the
     * profile.
     */
    val isLoggedIn: Boolean
        get() = hasValidLoginToken() && this.userDataValue != null

    fun hasValidLoginToken(): Boolean {
        return loginData != null && !TextUtils.isEmpty(loginData!!.token)
    }

    fun getLoginData(): LoginData? {
        return loginData
    }

    /**
     * Login data is loaded before user data. Both run inside the lazy initializer, on whichever
     * thread first reads instance.
     */
    init {
        loadLoginDataFromCache()
        loadUserDataFromCache()
    }

    private fun loadUserDataFromCache() {
        val finalUserData = MmkvPrefs.getStringWithContext(
            AppSessionHelper.getAppContext(),
            PrefKeys.userDataKey
        )
        if (TextUtils.isEmpty(finalUserData)) return
        // On the main thread the value is set directly and can be read right after construction.
        // On other threads postValue defers it, so userDataValue stays null until the main thread
        // handles the post.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            userDataLive.value = GsonUtils.fromJson(finalUserData, UserData::class.java)
        } else {
            userDataLive.postValue(GsonUtils.fromJson(finalUserData, UserData::class.java))
        }
    }

    private fun loadLoginDataFromCache() {
        val finalLoginData = MmkvPrefs.getStringWithContext(
            AppSessionHelper.getAppContext(),
            PrefKeys.loginDataKey
        )
        if (!TextUtils.isEmpty(finalLoginData)) {
            loginData = GsonUtils.fromJson(finalLoginData, LoginData::class.java)
        }
    }

    fun saveUserData(data: UserData) {
        // The value is set directly on the main thread and posted from other threads. Storage is
        // written in both cases.
        if (Looper.getMainLooper() === Looper.myLooper()) {
            userDataLive.value = data
        } else {
            userDataLive.postValue(data)
        }
        MmkvPrefs.putStringWithContext(
            BTApp.context,
            PrefKeys.userDataKey,
            GsonUtils.toJson(data)
        )
    }

    /**
     * When a request is already in flight, this returns null straight away instead of waiting for
     * that request.
     */
    suspend fun getUserDataSync(): UserData? {
        return suspendCancellableCoroutine { continuation ->
            if (requestDisposable != null && !requestDisposable!!.isDisposed) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            RxUtils.instance.disposeQuietly(requestDisposable)
            // The subscription is kept in requestDisposable, so requestUserData skips its own
            // fetch while this one runs. Unlike requestUserData, the result is returned but not
            // saved.
            requestDisposable = BTApp.instances.httpServer.getMemberInfo(BasePresenter.buildPostBody(HashMap()))
                .subscribe(
                    { result ->
                        if (result.code == 0) {
                            continuation.resume(result.data)
                        } else {
                            continuation.resume(null)
                        }
                    },
                    { throwable ->
                        CrashReporter.reportThrowable(throwable)
                        continuation.resume(null)
                    }
                )
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): UserManager = instance

        /**
         * lazy is synchronized by default, and getInstance, instance and instanceNotNull all
         * return this one object.
         */
        private val instanceLazy = lazy { UserManager() }
        @get:JvmName("instanceRef")
        val instance: UserManager
            get() = instanceLazy.value
        val instanceNotNull: UserManager
            get() = instanceLazy.value
    }
}
