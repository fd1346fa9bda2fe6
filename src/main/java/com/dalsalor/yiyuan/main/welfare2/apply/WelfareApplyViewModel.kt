/*
 * Drives a welfare-application form: it loads the welfare detail, the player's sub-accounts and
 * each account's roles, keeps everything the user enters in one input state, asks the server to
 * check the recharge amount, uploads screenshots and submits the application. Loading runs in a
 * fixed order: the detail, then the sub-account list, then a chosen account, which fetches that
 * account's roles and starts a recharge check. Tip text and button state are not stored; they are
 * recomputed by combining the detail, the input and the latest check result. One-off outcomes go
 * out through SharedFlows, and welfareId stays 0 until setReapplyInfo is called.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyTierBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.util3.MessageUtil

class WelfareApplyViewModel : ViewModel() {
    // 页面传递初始化参数
    private var welfareId = 0
    private var reapply = false
    private var reapplyAccount: String? = null

    // 福利数据
    private val welfareDataState = MutableStateFlow(WelfareDetailBean())
    val welfareData: StateFlow<WelfareDetailBean> = welfareDataState
    // 全部小号列表
    private val allSubAccountsState = MutableStateFlow<List<WelfareSubAccountBean>>(emptyList())
    val allSubAccounts: StateFlow<List<WelfareSubAccountBean>> = allSubAccountsState
    // 某个小号下的所有角色列表
    private val accountRolesState = MutableStateFlow<List<WelfareAccountRoleBean>>(emptyList())
    val accountRoles: StateFlow<List<WelfareAccountRoleBean>> = accountRolesState

    /**
     * Written only by onRoleInputChanged and read here only through roleForRechargeFlow.
     */
    private val roleForRecharge = MutableStateFlow<WelfareAccountRoleBean?>(null)
    /**
     * Two roles with the same name and server count as unchanged even if their ids differ; null
     * after null is suppressed, but null followed by a role with empty names is still emitted
     * because null differs from "".
     */
    val roleForRechargeFlow: Flow<WelfareAccountRoleBean?> = roleForRecharge.distinctUntilChanged<WelfareAccountRoleBean?>(
        areEquivalent = { old, new ->
            // roleName和serverName都相同时视为未改变
            old?.roleName == new?.roleName && old?.serverName == new?.serverName
        }
    )

    // 用户输入内容，已经校验依赖的数据
    private val userInputState = MutableStateFlow(WelfareApplyInputBean())
    val userInput: StateFlow<WelfareApplyInputBean> = userInputState
    // 校验完充值金额的信息
    private val validateRechargeData = MutableStateFlow<WelfareRechargeValidateBean?>(null)
    val rechargeValidate: StateFlow<WelfareRechargeValidateBean?> = validateRechargeData
    // 自定义输入字数提示
    val customInputTip: Flow<String> = welfareData.combine(userInput) { wData, input ->
        getInputTip(wData, input)
    }
    // 错误提示语
    val errorTips: Flow<String> = combine(welfareData, userInput, rechargeValidate) { wData, input, validate ->
        getTitleTip(wData, input, validate)
    }
    // 申请按钮可申请状态位和按钮提示文案
    val applyButton: Flow<Pair<Boolean, String>> = userInput.combine(rechargeValidate) { input, data ->
        getApplyButtonState(input, data)
    }

    /**
     * These SharedFlows have no replay, so an event emitted while nothing collects is lost.
     */
    private val loadingStatusState = MutableSharedFlow<LoadingView.StatusType>()
    val loadingStatus: SharedFlow<LoadingView.StatusType> = loadingStatusState
    // 切换小号后通知重置角色
    private val resetRoleState = MutableSharedFlow<Any>()
    val resetRoleEvent: SharedFlow<Any> = resetRoleState
    // 已申请
    private val alreadyAppliedState = MutableSharedFlow<WelfareApplyValidateBean>()
    val alreadyAppliedEvent: SharedFlow<WelfareApplyValidateBean> = alreadyAppliedState
    // 今日已申请
    private val alreadyAppliedTodayState = MutableSharedFlow<Any>()
    val alreadyAppliedTodayEvent: SharedFlow<Any> = alreadyAppliedTodayState
    // 申请提示弹窗，携带提交参数
    private val applyNoticeState = MutableSharedFlow<Map<String, Any?>>()
    val applyNoticeEvent: SharedFlow<Map<String, Any?>> = applyNoticeState
    // 申请结果
    private val applyResultState = MutableSharedFlow<Int>()
    val applyResultEvent: SharedFlow<Int> = applyResultState

    /**
     * On success it fills the detail, fetches the sub-accounts, selects a default account and
     * hides the loading view; any failure shows the error state and a message instead.
     */
    fun loadWelfareData(id: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // runCatching turns a thrown request into a null response, so network exceptions take
            // the same error branch as a failed reply.
            val response = BTApp.getInstances().httpServerKt.runCatching {
                val params = BasePresenter.setGetParams(mutableMapOf<String, Any>("welfareId" to id))
                checkWelfareMsg(params)
            }.getOrNull()
            val data = response?.data
            // `isFail != false` is true both for a null response and for a reply marked as failed.
            if (response?.isFail != false || data == null) {
                loadingStatusState.emit(LoadingView.StatusType.ERROR)
                MessageUtil.showMessage(response?.message ?: "发生错误")
                return@launch
            }
            welfareDataState.emit(data)
            // The sub-accounts must be in place before the next step, because getAccount and
            // onSubAccountChanged look accounts up in this list.
            allSubAccountsState.value = getAllSubAccounts(data.pfgameId)
            // If there are no sub-accounts, the account is null and this call changes nothing.
            onUserInputChangedInternal(account = getAccount())
            // HIDE is emitted even if the sub-account request failed, which leaves an empty
            // account list on screen.
            loadingStatusState.emit(LoadingView.StatusType.HIDE)
        }

    }

    /**
     * Nothing happens if both values are null; a single missing value becomes "".
     */
    fun onRoleInputChanged(roleName: String?, serverName: String?) {
        if (roleName != null || serverName != null) {
            roleForRecharge.value = WelfareAccountRoleBean(roleName = roleName ?: "", serverName = serverName ?: "")
        }
    }

    /**
     * Only the arguments that are non-null are applied; the work runs in a coroutine because
     * selecting an account or a role can trigger network requests.
     */
    fun onUserInputChanged(
        account: String? = null,
        roleName: String? = null,
        serverName: String? = null,
        rechargeTime: String? = null,
        customInput: String? = null,
        remark: String? = null,
        images: List<WelfareApplyImageBean>? = null,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            onUserInputChangedInternal(account, roleName, serverName, rechargeTime, customInput, remark, images)
        }

    }

    /**
     * Fields are applied in order: account, role, recharge time, custom input, remark, images.
     * Only the account, role and recharge time lead to a new recharge check.
     */
    private suspend fun onUserInputChangedInternal(
        account: String? = null,
        roleName: String? = null,
        serverName: String? = null,
        rechargeTime: String? = null,
        customInput: String? = null,
        remark: String? = null,
        images: List<WelfareApplyImageBean>? = null,
    ) {
        // 切换小号后拉取角色列表
        if (account != null) {
            onSubAccountChanged(account)
        }
        if (roleName != null || serverName != null) {
            // 找到选中角色对象
            val selected = accountRolesState.value.firstOrNull { it.roleName == roleName && it.serverName == serverName }
            // A role that is not found, with both fields empty or null, clears the selection to
            // null. Otherwise a missing role becomes a new bean with only a name and a server,
            // e.g. ("A", null) becomes roleName "A", serverName "".
            val role = if (selected == null && (roleName == null || roleName.isEmpty()) && (serverName == null || serverName.isEmpty())) {
                selected
            } else {
                selected ?: WelfareAccountRoleBean(roleName = roleName ?: "", serverName = serverName ?: "")
            }

            // 可能为新角色
            if (role != userInputState.value.role) {
                // 更新输入
                userInputState.value = userInputState.value.copy(role = role)
                validateForRecharge()
            }
        }
        // A time equal to the current one is ignored, so the joinTime that validateAccountRecharge
        // writes back does not start another check unless it changed.
        rechargeTime?.takeIf { it != userInputState.value.rechargeTime }?.let {
            userInputState.value = userInputState.value.copy(rechargeTime = it)
            validateForRecharge()
        }

        customInput?.let { userInputState.value = userInputState.value.copy(customInput = it) }
        remark?.let { userInputState.value = userInputState.value.copy(remark = it) }
        // The images are first trimmed and given the add placeholder. The upload step then calls
        // back into this method with new images, which ends because no WAIT_UPLOAD items remain by
        // then.
        images?.let {
            val displayImages = fillDefaultImage(it)
            userInputState.value = userInputState.value.copy(displayImages = displayImages)
            considerUploadImage()
        }
    }

    /**
     * Uploads every image still waiting, in a single request, and then replaces them with uploaded
     * entries that hold the returned URLs.
     */
    private suspend fun considerUploadImage() {
        val imagesToUpload = mutableListOf<WelfareApplyImageBean>()
        val display = userInputState.value.displayImages
        val newDisplay = display.map {
            if (it.status == WelfareApplyImageStatus.WAIT_UPLOAD) {
                val uploadingBean = it.copy(status = WelfareApplyImageStatus.UPLOADING)
                imagesToUpload.add(uploadingBean)
                uploadingBean
            } else {
                it
            }
        }

        // With nothing waiting, it returns here, which also ends the re-entry from
        // onUserInputChangedInternal.
        if (imagesToUpload.isEmpty()) return


        // 提前修改为上传中状态
        onUserInputChangedInternal(images = newDisplay)
        val response = BTApp.getInstances().httpServerKt.runCatching {
            val files = imagesToUpload.map { it.path }
            val formBody = BasePresenter.buildFileBody(files, 2)
            uploadImages(formBody)
        }.getOrNull()
        val uploadImages = response?.data
        // The upload counts as done only when the code is 0 or 102 and data is present; 102 also
        // shows its message below.
        if (!((response != null && response.code == 0) || response?.code == 102) || uploadImages == null) {
            MessageUtil.showMessage(response?.message ?: "发生错误")
            // 上传失败的图片从列表移除，可重新选择
            userInputState.value = userInputState.value.copy(displayImages = fillDefaultImage(userInputState.value.displayImages - imagesToUpload))
            return
        }

        if (response.code == 102) {
            MessageUtil.showMessage(response.message)
        }
        val images = mergeUploadImage(imagesToUpload, uploadImages)
        onUserInputChangedInternal(images = images)
    }

    /**
     * On failure it shows a message and returns an empty list. On success the first entry is
     * marked as the recent login.
     */
    private suspend fun getAllSubAccounts(gameId: Int): List<WelfareSubAccountBean> {
        val response = BTApp.getInstances().httpServerKt.runCatching {
            val params = BasePresenter.setGetParams(mutableMapOf<String, Any>("gameId" to gameId))
            getGameUsers(params)
        }.getOrNull()
        val login = response?.data
        if (response?.isFail != false || login == null) {
            MessageUtil.showMessage(response?.message ?: "发生错误")
            return emptyList()
        }
        // Only the first account is marked as the recent login; an empty response gives an empty list.
        return login.mapIndexed { index, item ->
            item.copy(isRecentLogin = index == 0)
        }
    }

    /**
     * An account that is already selected, or that is not in the loaded list, is ignored.
     */
    private suspend fun onSubAccountChanged(account: String) {
        if (account == userInputState.value.account?.account) return
        val accountBean = allSubAccountsState.value.firstOrNull { it.account == account } ?: return
        userInputState.value = userInputState.value.copy(account = accountBean)
        // 切换账号后清空角色列表
        accountRolesState.value = emptyList()
        // Tells the page to clear its role selection. The role in userInputState is not changed
        // here.
        resetRoleState.emit(Any())
        // 拉取角色
        getAccountRoles(account)
        // 校验用户已输入的账号
        validateForRecharge()
    }

    /**
     * Depends on welfareData already holding the detail, since pfgameId is read from it; on
     * failure the role list is left empty.
     */
    private suspend fun getAccountRoles(subAccount: String) {
        val response = BTApp.getInstances().httpServerKt.runCatching {
            val params = mutableMapOf<String, Any>("pfgameId" to welfareData.value.pfgameId, "account" to subAccount)
            val params2 = BasePresenter.setGetParams(params)
            getWelfareRoleInfo(params2)
        }.getOrNull()
        val roles = response?.data
        if (response?.isFail != false || roles == null) {
            MessageUtil.showMessage(response?.message ?: "发生错误")
            accountRolesState.value = emptyList()
            return
        }
        accountRolesState.value = roles
    }

    /**
     * Checks with the server whether this account may apply. If it has already applied, or has
     * applied today for a single-day welfare, it emits the matching event; otherwise it builds and
     * submits the form.
     */
    fun validateWelfareApply(account: WelfareSubAccountBean, role: WelfareAccountRoleBean) {
        val params = mutableMapOf<String, Any>("welfareId" to welfareId, "account" to account.account)
        // Role and server ids are sent only when both are non-empty, the same rule the recharge
        // check and the form use.
        if (role.roleId.isNotEmpty() && role.serverId.isNotEmpty()) {
            params["roleId"] = role.roleId
            params["serverId"] = role.serverId
        }
        if (userInputState.value.rechargeTime.isNotEmpty()) {
            params["joinTime"] = userInputState.value.rechargeTime
        }


        viewModelScope.launch(Dispatchers.Main) {
            val response = BTApp.getInstances().httpServerKt.runCatching {
                judgeWelfareApply(BasePresenter.setGetParams(params))
            }.getOrNull()
            val validate = response?.data
            if (response?.isFail != false || validate == null){
                MessageUtil.showMessage(response?.message ?: "发生错误")
                return@launch
            }
            // 已申请
            if (validate.haveApplied) {
                alreadyAppliedState.emit(validate)
                return@launch
            }
            // 每日才可申请福利
            if (!(welfareData.value.isSingleDayType() && validate.todayApplied)) {
                // prepareApplyParams reads the account and role from userInputState, not the
                // arguments passed to this method.
                prepareApplyParams()
            } else {
                alreadyAppliedTodayState.emit(Any())
            }
        }

    }

    /**
     * Must be called before validation or submission, because welfareId, the reapply flag and the
     * preferred account come only from here.
     */
    fun setReapplyInfo(welfareId: Int, reapply: Boolean, reapplyAccount: String) {
        this.welfareId = welfareId
        this.reapply = reapply
        this.reapplyAccount = reapplyAccount
    }

    /**
     * Prefers the reapply account if it is in the loaded list, else the first sub-account, else
     * null.
     */
    private fun getAccount(): String? {
        val selected = allSubAccountsState.value.firstOrNull { it.account == reapplyAccount }
        if (selected?.account != null) {
            return selected.account
        }
        return allSubAccountsState.value.firstOrNull()?.account
    }

    /**
     * Skips the check when no account is selected, or when the welfare is per role and no role has
     * been chosen.
     */
    private suspend fun validateForRecharge() {
        val account = userInputState.value.account ?: return
        val role = userInputState.value.role
        if (welfareData.value.isRoleDimension() && role == null) {
            // 角色维度未选择角色不校验
            return
        }
        validateAccountRecharge(
            welfareId,
            welfareData.value.activityType,
            account.account,
            role?.roleId ?: "",
            role?.serverId ?: "",
            userInputState.value.rechargeTime
        )
    }

    private suspend fun validateAccountRecharge(
        welfareId: Int,
        activityType: Int,
        subAccount: String,
        roleId: String,
        serverId: String,
        joinTime: String,) {
        // The account and activity fields are always sent; role/server ids and joinTime are added
        // only when non-empty.
        val map = mutableMapOf<String, Any?>("welfareId" to welfareId, "activityType" to activityType, "account" to subAccount)
        if (roleId.isNotEmpty() && serverId.isNotEmpty()) {
            map["roleId"] = roleId
            map["serverId"] = serverId
        }
        if (joinTime.isNotEmpty()) {
            map["joinTime"] = joinTime
        }
        val response = BTApp.getInstances().httpServerKt.runCatching {
            val params = BasePresenter.setGetParams(map)
            validateRechargeAmount(params)
        }.getOrNull()
        val data = response?.data
        if (response?.isFail != false || data == null){
            MessageUtil.showMessage(response?.message ?: "发生错误")
            return
        }
        // For this model and type combination, the server's joinTime is written back as the
        // recharge time, which starts one more check only if the value differs.
        if (welfareData.value.activityModel == 2 && welfareData.value.activityType == 1){
            onUserInputChangedInternal(rechargeTime = data.joinTime)
        }
        // An empty tier list is emitted unchanged; otherwise an extra entry is placed in front,
        // e.g. two tiers from the server become three, with the blank entry first.
        if (data.reachWelfareContentList.isEmpty()) {
            validateRechargeData.emit(data)
            return
        }
        // 往列表头部新增一项
        val desc = WelfareApplyTierBean("", "", false, true)
        val newDesc = data.copy(reachWelfareContentList = listOf(desc) + data.reachWelfareContentList)
        validateRechargeData.emit(newDesc)
    }

    /**
     * Walks the displayed images in order and replaces each one that matches an uploaded bean with
     * the next returned URL. For example, [a, b, placeholder] with ["u1", "u2"] becomes [u1, u2,
     * placeholder], all marked UPLOAD_SUCCESS.
     */
    private fun mergeUploadImage(
        uploadParams: List<WelfareApplyImageBean>,
        uploadResult: List<String>
    ): List<WelfareApplyImageBean> {
        val originList = userInputState.value.displayImages
        val beans = uploadParams.toMutableList()
        val uploads = uploadResult.map {
            WelfareApplyImageBean(WelfareApplyImageStatus.UPLOAD_SUCCESS, it, "")
        }.toMutableList()
        return originList.mapNotNull {
            // 显示的图片和正在上传的是同一个引用
            var realData: WelfareApplyImageBean? = it
            // remove drops one matching bean per call, so equal beans each take their own URL.
            if (beans.remove(it)) {
                realData = uploads.removeFirst()
            }
            realData
        }
    }

    /**
     * 提交福利申请
     */
    fun submitWelfareApply(params: Map<String, Any?>, ignoreNaming: Boolean = false) {
        // Works on a copy so the caller's map is not changed; ignoreNaming is sent as 1 or 0.
        val pData = params.toMutableMap()
        pData["ignoreNaming"] = if (ignoreNaming) 1 else 0
        viewModelScope.launch(Dispatchers.Main) {
            val response = BTApp.getInstances().httpServerKt.runCatching {
                applyWelfare(BasePresenter.setPostParams(pData))
            }.getOrNull()
            val data = response?.data
            if (response?.isFail == false && data != null) {
                MessageUtil.showMessage(response.message)
                applyResultState.emit(data)
                return@launch
            }
            // Code 1050 sends the full parameters, including the ignoreNaming flag, to the page so
            // it can show a notice and call this method again.
            if (response?.code == 1050) {
                applyNoticeState.emit(pData)
                return@launch
            }
            MessageUtil.showMessage(response?.message ?: "发生错误")
        }

    }

    /**
     * Returns without doing anything unless both an account and a role are selected in the input
     * state.
     */
    fun prepareApplyParams() {
        val account = userInputState.value.account ?: return
        val role = userInputState.value.role ?: return
        // 封装提交的参数
        val params = mutableMapOf<String, Any?>(
            "welfareId" to welfareId,
            "activityType" to welfareData.value.activityType,
            "account" to account.account,
            "nickName" to account.nickName,
            "roleName" to role.roleName,
            "server" to role.serverName,
            "playerRemark" to userInputState.value.remark,
            "joinActivity" to userInputState.value.rechargeTime,
            "activityModelTitle" to userInputState.value.customInput,
            "isApplyAgain" to if (reapply) 1 else 0,
            "platformId" to 6,
            "applySrc" to 7
        )
        if (role.roleId.isNotEmpty() && role.serverId.isNotEmpty()) {
            params["roleId"] = role.roleId
            params["serverId"] = role.serverId
        }
        // The URLs of uploaded images are sent as one comma-separated value, and the field is left
        // out when there are none.
        val imageParam = userInputState.value.successImages.joinToString(",")
        if (imageParam.isNotEmpty()) {
            params["imageUrl"] = imageParam
        }
        // 提交表单
        submitWelfareApply(params)
    }

    /**
     * Drops placeholders, keeps the last six images, and adds one placeholder when fewer than six
     * remain. For example, eight images give the last six with no placeholder, and three give
     * those three plus a placeholder.
     */
    private fun fillDefaultImage(images: List<WelfareApplyImageBean>): List<WelfareApplyImageBean> {
        val takeIndex = 6
        // 最多展示六张
        val result = images.filter{it.status != WelfareApplyImageStatus.ADD_PLACEHOLDER }.takeLast(takeIndex)
        return if (result.size < takeIndex) {
            result + AddDefaultImage
        } else result
    }

    /**
     * Warnings from the recharge check, joined by newlines, come first; the prompt to pick a role
     * shows only when there are none.
     */
    private fun getTitleTip(
        welfareData: WelfareDetailBean,
        input: WelfareApplyInputBean,
        rechargeValidate: WelfareRechargeValidateBean?
    ): String {
        // 优先展示充值校验的提示
        val warnMsgList = rechargeValidate?.warnMsgList
        if (!warnMsgList.isNullOrEmpty()) {
            return warnMsgList.joinToString("\n")
        }
        return if (welfareData.isRoleDimension() && input.role == null) {
            "请先选择角色哦"
        } else ""

    }

    private fun getInputTip(welfareData: WelfareDetailBean, input: WelfareApplyInputBean): String {
        return "${input.customInput.length}/${welfareData.activityModelTitleLimit}"
    }

    /**
     * Needs an account and a check result. If the date allows applying, or the amount is reached,
     * the button is enabled only when a role is chosen; otherwise it is disabled and shows the
     * server's amountMsg.
     */
    private fun getApplyButtonState(
        input: WelfareApplyInputBean,
        data: WelfareRechargeValidateBean?
    ): Pair<Boolean, String> {
        // 未选账号或未校验充值时不可申请
        if (input.account == null || data == null) return false to "点击申请"
        val hasRole = input.role != null
        if (data.activityDateApply) {
            return hasRole to "点击申请"
        } else if (data.reach) {
            return hasRole to "点击申请"
        } else {
            return false to data.amountMsg
        }
    }

    companion object {
        /**
         * One shared placeholder instance; fillDefaultImage recognises placeholders by status
         * rather than by this reference.
         */
        val AddDefaultImage = WelfareApplyImageBean(status = WelfareApplyImageStatus.ADD_PLACEHOLDER)

        @JvmStatic
        fun createAddPlaceholderImage(): WelfareApplyImageBean = AddDefaultImage
    }
}
