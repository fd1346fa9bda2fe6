/*
 * Declares the methods an implementer must supply to take requests and hand back values as
 * strings, booleans, ints or a long. Members with a body are optional: they default to doing
 * nothing, or to returning false or 0, so an implementer overrides only what it handles. Members
 * without a body, such as getRechargeParams, checkDownloadStatus and gotoDownload, must be
 * implemented by every implementer.
 */
package com.game.sdk.weight

interface IxReceive {
    fun showToast(content: String?)

    fun webviewGoBack()

    fun userEven(event: String?)

    fun onTabClick(url: String?)

    fun leaveWebview(placeId: String?)

    /**
     * The default ignores both values.
     */
    fun onPayStatusChange(rechargeOrder: String?, payStatus: String?) {}

    /**
     * 充值
     */
    fun getRechargeParams(): String?

    /**
     * 激励视频
     */
    fun addChoiceVideo(openCloseBoo: Boolean) {}

    /**
     * Unlike the other string getters, this one returns a non-null String, so implementations
     * cannot answer null.
     */
    fun getBaseData(): String

    //获取进入房间的状态
    fun getEnterRoomStatus(

    ): Boolean = false;

    // 设置防沉迷
    fun changeAntiAddiction(
        gradeStr: String?,
    ) {
    }

    //打开app
    fun openAppActivity(pkg_name: String?, activity_name: String?) {
    }

    fun invoke_android_log(logStr: String?) {
    }

    //打开app消息中心
    fun jumpAppMessageCenter() {
    }

    //打开app
    fun openApp(pkg_name: String?) {
    }

    fun jumpNewFullWebView(url: String?, info: String?) {
    }

    fun checkDownloadStatus(): String?

    fun gotoDownload(downloadUrl: String?, fileName: String?, title: String?): Long

    fun collectUserEventWithJson(json: String?) {
    }

    //杀死后台
    fun killGameProcess() {
    }

    /**
     * Availability comes back as a nullable String, not a Boolean, as do hasPermission and
     * isGuardianAvailable.
     */
    fun isAppAvailable(packageName: String?): String?

    fun isContainsPackageName(packageName: String?): String?

    fun getsignMD5String_pack(packNaem: String?): String?

    fun getsignSHA1String_pack(packNaem: String?): String?

    fun getsignMD5String(): String?

    fun getsignSHA1String(): String?

    fun exitGame_now(info: String?) {
    }

    fun exitGame(info: String?) {
    }

    fun clear_token() {
    }

    fun loginOut(info: Int) {
    }

    fun selectFileSuccess() {
    }

    fun callShareWX() {
    }

    fun callShareQQ() {
    }

    fun setFloatBallShowStatus() {
    }

    fun downloadApk() {
    }

    fun installApk() {
    }

    fun cancelApk() {
    }

    fun hasPermission(): String?

    fun onHandleTip(info: String?) {
    }

    fun onCloseView() {
    }

    fun onCustomerService(info: String?) {
    }

    fun getPackageInfo(): String?

    fun setDownSource(info: Int) {
    }

    fun getDownloadProcess4Url(downloadUrl: String?): String?

    fun onChangeUserAvatar() {
    }

    /**
     * Defaults to 0 for implementers that do not override it.
     */
    fun getUnreadCount(): Int = 0

    fun hideRedPoint() {}

    fun showSafetyDialog(status: String?){}

    fun onClipboard(str: String?) {
    }

    fun shareToTimeLine(url: String?) {
    }

    fun shareToWxFriend(url: String?) {
    }

    fun shareToQQFriend(url: String?) {
    }

    /***
     * 获取从服务器更新后ping完域名时间(毫秒)
     */
    fun getBuildLastTime(): String?

    /**
     * 主动检测易元
     */
    fun isYiYuanAvailable(): String?

    fun antiAddiction() {}

    /**
     * 获取防打搅状态
     */
    fun getDisturbStatus(): Boolean {
        // Returned whenever an implementer does not override this getter; the matching setter's
        // default discards its value.
        return false
    }

    /**
     * 设置防打搅状态
     */
    fun setDisturbStatus(status: Boolean) {
    }

    /**
     * 获取守护精灵APP状态
     */
    fun isGuardianAvailable(): String?

    /**
     * 充值前先检查易元的状态（是否ping通）
     */
    fun chec_provider(): String?

    /**
     * 充值前自己先检查易元
     */
    fun chec_provider_self_toast() {
    }

    /**
     * Empty default, so the given state is ignored unless an implementer overrides it.
     */
    fun setWebPageType(state: Int) {

    }

}
