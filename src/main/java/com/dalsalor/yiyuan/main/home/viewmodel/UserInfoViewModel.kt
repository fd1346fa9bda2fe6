/*
 * Backs a user profile screen with a ViewModel that reads the cached login session and sends
 * profile edits, image uploads, avatar frame and bubble frame choices, and two visibility toggles
 * to the app's HTTP server. Each request is stored in subscriptionMap under an endpoint-like key,
 * and a new call of the same kind first disposes the request already held under that key. Every
 * outcome is posted to a private MutableLiveData that the screen reads through a getter. On error
 * the field receives onFail with the throwable's message, and the throwable goes to ErrorReporter.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils
import app.report.ErrorReporter

/**
 * Typed on UserData through BaseVM, but the member info response is delivered through
 * memberInfoLiveData rather than any state of the base class.
 */
class UserInfoViewModel : BaseVM<UserData>() {

    private val openOnlineTimeLiveData = MutableLiveData<BaseDataModel<Boolean>>()

    private val frameListLiveData = MutableLiveData<BaseDataListModel<UserFrameBean>>()

    private val frameResultLiveData = MutableLiveData<BaseDataModel<Any>>()

    private val bubbleFrameResultLiveData = MutableLiveData<BaseDataModel<Any>>()

    private val playGamesShowLiveData = MutableLiveData<BaseDataModel<Boolean>>()

    private val setFrameResultLiveData = MutableLiveData<BaseDataModel<Any>>()

    private val userUpdateResultLiveData = MutableLiveData<BaseDataModel<Any>>()

    private val imageUploadResultLiveData = MutableLiveData<BaseDataListModel<String>>()

    private val memberInfoLiveData = MutableLiveData<BaseDataModel<UserData>>()

    private val bubbleFrameListLiveData = MutableLiveData<BaseDataListModel<UserBubbleBean>>()

    /**
     * Starts a fresh member info request, then seeds both toggles from the cached user so their
     * switches have a value before the network answers. With no cached user the toggles stay
     * unset. The result is the login state read before the request starts.
     */
    fun loadUserData(): Boolean{
        val loginSession = AppSessionHelper.hasLoginSession()
        val userData = AppSessionHelper.getUserData()
        getMemberInfo()
        userData?.let {
            openOnlineTimeLiveData.postValue(BaseDataModel.onSuccess(it.isOpenOnlineTime))
            playGamesShowLiveData.postValue(BaseDataModel.onSuccess(it.isPlayGamesShow))
        }

        return loginSession
    }

    fun uploadImage(url: String) {
        // The same key is used to dispose and to store, so a second upload started before the
        // first finishes replaces the first.
        RxUtils.disposeQuietly(subscriptionMap["upload/images"])
        // The single URL is wrapped in a one-element list for uploadImageBody. The response list
        // is posted as it is.
        subscriptionMap["upload/images"] = BTApp.getInstances().httpServer
                .uploadImages(uploadImageBody(arrayListOf(url), 1))
                .subscribe({
                    imageUploadResultLiveData.postValue(it)
                }, {
                    imageUploadResultLiveData.postValue(BaseDataListModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * Icon, nickname, sex and birthday each send a one-entry map through updateUser, so they all
     * share one subscription key.
     */
    fun updateIcon(url: String) {
        updateUser(hashMapOf("icon" to url))
    }

    fun updateNickname(name: String) {
        updateUser(hashMapOf("nickname" to name))
    }

    fun updateSex(sex: Int) {
        updateUser(hashMapOf("sex" to sex))
    }

    fun updateBirthday(birthday: Long) {
        updateUser(hashMapOf("birthday" to birthday))
    }

    /**
     * Because the four field updates share a key, changing the nickname and then the sex in quick
     * succession replaces the nickname request with the sex request.
     */
    fun updateUser(map: Map<String, Any?>) {
        RxUtils.disposeQuietly(subscriptionMap["user/updateappuser"])
        subscriptionMap["user/updateappuser"] = BTApp.getInstances().httpServer
                .updateAppUser(setPostParams(map))
                .subscribe({
                    // The entry is cleared only on success, and on error the disposable stays in
                    // the map.
                    subscriptionMap["user/updateappuser"] = null
                    userUpdateResultLiveData.postValue(it)
                }, {
                    userUpdateResultLiveData.postValue(BaseDataModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * 是否线上时间，TRUE展示，FALSE不展示
     */
    @SuppressLint("CheckResult")
    fun updateOpenOnlineTime(isOpenOnlineTime: Boolean) {
        // Skips the request when the toggle already shows the requested value. For example,
        // current data true and argument true sends nothing. An empty LiveData gives null, which
        // never equals a Boolean, so the request goes ahead.
        if (openOnlineTimeLiveData.value?.data == isOpenOnlineTime){
            return
        }
        RxUtils.disposeQuietly(subscriptionMap["user/updateopenonlinetime"])
        // The argument is not sent, since the call has no parameters. The state that is shown
        // comes from isOpenOnlineTime in the server's response, which the transformer unwraps to
        // OpenOnLineTimeResult.
        subscriptionMap["user/updateopenonlinetime"] = BTApp.getInstances().httpServer
                .updateOpenOnlineTime().compose(RxUtils.transformDataModel())
                .subscribe({ model: OpenOnLineTimeResult ->
                    subscriptionMap["user/updateopenonlinetime"] = null
                    openOnlineTimeLiveData.postValue(BaseDataModel.onSuccess(model.isOpenOnlineTime))
                }, {
                    openOnlineTimeLiveData.postValue(BaseDataModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * Exposed as read-only LiveData, unlike the other getters, which return the mutable field.
     */
    @SuppressLint("CheckResult")
    fun getOpenOnlineTime(): LiveData<BaseDataModel<Boolean>> {
        return openOnlineTimeLiveData
    }

    @SuppressLint("CheckResult")
    fun updatePlayingGamesStatus(isShowPlayGames: Boolean) {
        // Same guard as updateOpenOnlineTime: an unchanged value sends no request.
        if (playGamesShowLiveData.value?.data == isShowPlayGames){
            return
        }
        // The server flag is inverted relative to the argument. Showing games (true) sends
        // gameShow 0, and hiding them (false) sends 1.
        val gameShow = if (isShowPlayGames){
            0
        } else {
            1
        }
        RxUtils.disposeQuietly(subscriptionMap["membersinfo/updateUserPlayGameShow"])
        subscriptionMap["membersinfo/updateUserPlayGameShow"] = BTApp.getInstances().httpServer
                .updateUserPlayGameShow(setPostParams(hashMapOf<String, Any>("gameShow" to gameShow))).compose(RxUtils.transformDataModel())
                .subscribe({ model: OpenPlayGamesResult ->
                    subscriptionMap["membersinfo/updateUserPlayGameShow"] = null
                    // The posted value is read back from the response rather than from the
                    // argument.
                    playGamesShowLiveData.postValue(BaseDataModel.onSuccess(model.isShowPlayGames()))
                }, {
                    playGamesShowLiveData.postValue(BaseDataModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * These getters hand out the mutable fields, so callers can post into them as well as observe
     * them.
     */
    fun getFrameListLiveData(): MutableLiveData<BaseDataListModel<UserFrameBean>> {
        return frameListLiveData
    }

    fun getBubbleFrameList() : MutableLiveData<BaseDataListModel<UserBubbleBean>>{
        return bubbleFrameListLiveData
    }

    fun getFrameResultLiveData(): MutableLiveData<BaseDataModel<Any>> {
        return frameResultLiveData
    }

    fun getBubbleFrameResultLiveData(): MutableLiveData<BaseDataModel<Any>> {
        return bubbleFrameResultLiveData
    }

    fun getPlayGamesShowLiveData(): MutableLiveData<BaseDataModel<Boolean>> {
        return playGamesShowLiveData
    }

    fun getUserUpdateResult(): MutableLiveData<BaseDataModel<Any>> {
        return userUpdateResultLiveData
    }

    /**
     * Sends an empty parameter map through setPostParams. It disposes a live earlier request
     * inline instead of through RxUtils.disposeQuietly.
     */
    fun getMemberInfo(){
        val params = hashMapOf<String, Any>()
        val disposable = subscriptionMap["user/memberInfo/new"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        subscriptionMap["user/memberInfo/new"] = BTApp.getInstances().httpServer
                .getMemberInfo(setPostParams(params))
                .subscribe({
                    // Clears the key on success. Both outcomes land in memberInfoLiveData, which
                    // loadUserData fills on every call.
                    subscriptionMap["user/memberInfo/new"] = null
                    memberInfoLiveData.postValue(it)
                }, {
                    memberInfoLiveData.postValue(BaseDataModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    fun getMemberInfoLiveData(): MutableLiveData<BaseDataModel<UserData>> {
        return memberInfoLiveData
    }

    fun getImageUploadResult(): MutableLiveData<BaseDataListModel<String>> {
        return imageUploadResultLiveData
    }

    /**
     * Loads the avatar frame list as a GET with no parameters. The response list is posted
     * unchanged.
     */
    fun getFrame() {
        RxUtils.disposeQuietly(subscriptionMap["user/getframe"])
        subscriptionMap["user/getframe"] = BTApp.getInstances().httpServer
                .getUserFrames(setGetParams(hashMapOf()))
                .subscribe({
                    frameListLiveData.postValue(it)
                }, {
                    frameListLiveData.postValue(BaseDataListModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * Does the same as getFrame, but for bubble frames under its own key, so the two lists load
     * independently.
     */
    fun getBubbleFrame(){
        RxUtils.disposeQuietly(subscriptionMap["user/getUserBubbleFrame"])
        subscriptionMap["user/getUserBubbleFrame"] = BTApp.getInstances().httpServer
            .getUserBubbleFrames(setGetParams(hashMapOf()))
            .subscribe({
                bubbleFrameListLiveData.postValue(it)
            }, {
                bubbleFrameListLiveData.postValue(BaseDataListModel.onFail(it.message))
                ErrorReporter.reportError(it)
            })
    }

    /**
     * Sends frameId and setType together. The result goes to frameResultLiveData, not to
     * setFrameResultLiveData.
     */
    fun setFrame(id: Int, setType: Int) {
        RxUtils.disposeQuietly(subscriptionMap["user/setframe"])
        subscriptionMap["user/setframe"] = BTApp.getInstances().httpServer
                .setUserFrame(setPostParams(hashMapOf<String, Any>("frameId" to id, "setType" to setType)))
                .subscribe({
                    frameResultLiveData.postValue(it)
                }, {
                    frameResultLiveData.postValue(BaseDataModel.onFail(it.message))
                    ErrorReporter.reportError(it)
                })
    }

    /**
     * Matches setFrame with the same two parameters, but calls the bubble endpoint and posts to
     * bubbleFrameResultLiveData.
     */
    fun setBubbleFrame(id: Int, setType: Int){
        RxUtils.disposeQuietly(subscriptionMap["user/setUserBubbleFrame"])
        subscriptionMap["user/setUserBubbleFrame"] = BTApp.getInstances().httpServer
            .setUserBubbleFrame(setPostParams(hashMapOf<String, Any>("frameId" to id, "setType" to setType)))
            .subscribe({
                bubbleFrameResultLiveData.postValue(it)
            }, {
                bubbleFrameResultLiveData.postValue(BaseDataModel.onFail(it.message))
                ErrorReporter.reportError(it)
            })
    }


}
