/*
 * Screen for applying for a welfare. onCreate passes the intent's welfare id, reapply flag and
 * account to WelfareApplyViewModel before calling super.onCreate. Edits made by the user go one
 * way into the view model through onUserInputChanged, onRoleInputChanged and the validate and
 * submit calls. The view model's flows come back through collectors that initObserver launches in
 * lifecycleScope with Lifecycle.State.STARTED, and those collectors call the public bind, update,
 * handle and show methods here. Gallery picks return through onActivityResult under
 * REQUEST_PICK_IMAGE.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityWelfareApplyBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyImageAdapter
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyReachedTierAdapter
import com.dalsalor.yiyuan.main.welfare2.apply.decoration.WelfareApplyTierDecoration
import com.dalsalor.yiyuan.main.welfare2.apply.dialog.WelfareApplyAccountSelectDialog
import com.dalsalor.yiyuan.main.welfare2.apply.dialog.WelfareApplyRoleSelectDialog
import com.dalsalor.yiyuan.main.welfare2.detail.adapter.view_holder.WelfareDetailGameViewHolder
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

import app.util3.GlideEngine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * 福利申请：选择小号和角色，填写充值时间、自定义内容、备注和截图后提交申请。
 * The view model holds the form; the collectors in this package feed its flows to this screen.
 */
class WelfareApplyActivity : BaseBindingActivity<ActivityWelfareApplyBinding>() {

    /**
     * These extra keys are shared by jump, createIntent and onCreate. REQUEST_PICK_IMAGE links the
     * gallery request in onImageWelfareClick to the check in onActivityResult.
     */
    companion object {
        private const val KEY_WELFARE_ID = "welfareId"
        private const val KEY_REAPPLY = "reapply"
        private const val KEY_ACCOUNT = "account"
        private const val REQUEST_PICK_IMAGE = 188

        /**
         * 申请福利
         */
        @JvmStatic
        fun jump(context: Context, welfareId: Int) {
            // No reapply extra is put, so onCreate reads false and an empty account.
            context.startActivity(Intent(context, WelfareApplyActivity::class.java).putExtra(KEY_WELFARE_ID, welfareId))
        }

        /**
         * 重新申请：带上次申请的小号
         */
        @JvmStatic
        fun createIntent(context: Context, welfareId: Int, account: String?): Intent =
            Intent(context, WelfareApplyActivity::class.java)
                .putExtra(KEY_WELFARE_ID, welfareId)
                .putExtra(KEY_REAPPLY, true)
                .putExtra(KEY_ACCOUNT, account ?: "")
    }

    /**
     * Built lazily on first access through ViewModelLazy with producers that take this activity;
     * the first access is the setReapplyInfo call in onCreate.
     */
    val viewModel: WelfareApplyViewModel by ViewModelLazy(
        WelfareApplyViewModel::class,
        WelfareApplyActivityViewModelStoreProducer(this),
        WelfareApplyActivityViewModelFactory(this),
        WelfareApplyActivityCreationExtrasProducer(null, this)
    )

    val imageAdapter = WelfareApplyImageAdapter(ImageClickFunction(this), ImageDeleteFunction(this))

    private val tierAdapter = WelfareApplyReachedTierAdapter()

    /**
     * Read once on first use; a missing extra gives 0, and that 0 then goes to setReapplyInfo and
     * loadWelfareData.
     */
    private val welfareId: Int by lazy { intent.getIntExtra(KEY_WELFARE_ID, 0) }

    override fun createBinding(): ActivityWelfareApplyBinding = ActivityWelfareApplyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the view model holds the id, the reapply flag and the
        // account before the base class does anything. A missing account becomes an empty string,
        // the same value createIntent puts for a null account.
        viewModel.setReapplyInfo(
            welfareId,
            intent.getBooleanExtra(KEY_REAPPLY, false),
            intent.getStringExtra(KEY_ACCOUNT) ?: ""
        )
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        binding.layoutTitle.setTitleText("福利申请")
        binding.layoutTitle.setOnTitleListener(object : TitleLayout.SimpleOnTitleListener() {
            override fun onClickBack() {
                finish()
            }
        })
        // The loading view's callback reruns checkAvailable, so a retry reloads the same welfare
        // id.
        binding.viewLoading.setCallback { checkAvailable() }
        val conditions = binding.layoutWelfareApplyConditions
        // Screenshots are laid out three per row.
        conditions.imageRecyclerView.layoutManager = GridLayoutManager(this, 3)
        conditions.imageRecyclerView.adapter = imageAdapter
        conditions.reachedTierRecyclerView.layoutManager = LinearLayoutManager(this)
        conditions.reachedTierRecyclerView.adapter = tierAdapter
        conditions.reachedTierRecyclerView.addItemDecoration(WelfareApplyTierDecoration())
        initListener()
        initObserver()
    }

    override fun initData() {
        checkAvailable()
    }

    private fun initListener() {
        val conditions = binding.layoutWelfareApplyConditions
        // The dialog lists the current value of allSubAccounts; only the chosen account goes to
        // the view model.
        conditions.subAccountChangeText.setOnClickListener {
            WelfareApplyAccountSelectDialog(this, viewModel.allSubAccounts.value) { account ->
                viewModel.onUserInputChanged(account = account.account)
            }.show()
        }
        conditions.roleSelectText.setOnClickListener {
            WelfareApplyRoleSelectDialog(this, viewModel.userInput.value.role, viewModel.accountRoles.value) { role ->
                conditions.roleInputEdit.setText(role.roleName)
                conditions.serverInputEdit.setText(role.serverName)
                viewModel.onUserInputChanged(roleName = role.roleName, serverName = role.serverName)
            }.show()
        }
        // Typed names reach the view model through roleForRechargeFlow, after a short pause.
        conditions.roleInputEdit.doAfterTextChanged {
            // Each field sends both current texts, so editing one field never drops the other's
            // value.
            viewModel.onRoleInputChanged(it?.toString(), conditions.serverInputEdit.text.toString())
        }
        conditions.serverInputEdit.doAfterTextChanged {
            viewModel.onRoleInputChanged(conditions.roleInputEdit.text.toString(), it?.toString())
        }
        // The text and its edit icon open the same picker, and pickRechargeTime itself refuses
        // when editing is not allowed.
        conditions.rechargeTimeText.setOnClickListener { pickRechargeTime() }
        conditions.editRechargeTimeIcon.setOnClickListener { pickRechargeTime() }
        // A null editable becomes an empty string, so the view model never receives null here.
        conditions.customInputEdit.doAfterTextChanged {
            viewModel.onUserInputChanged(customInput = it?.toString() ?: "")
        }
        conditions.remarkInputEdit.doAfterTextChanged {
            viewModel.onUserInputChanged(remark = it?.toString() ?: "")
        }
        conditions.applyText.setOnClickListener { onApplyClick() }
    }

    /**
     * Each observer runs in its own coroutine, so a collector that suspends never holds back the
     * others. The same owner and STARTED state are passed to every helper.
     */
    private fun initObserver() {
        val owner = this
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            StatusLifecycleCollector(owner, state, viewModel.loadingStatus, owner).start()
        }
        lifecycleScope.launch { collectDetailAtStarted(owner, state, viewModel.welfareData, owner) }
        lifecycleScope.launch { observeAccountOnStarted(owner, state, viewModel.allSubAccounts, owner) }
        lifecycleScope.launch {
            // Debounce waits WelfareApplyRoleInputDelay after the last change, so a burst of
            // keystrokes yields only its final role and server pair.
            RoleLifecycleCollector(owner, state, viewModel.roleForRechargeFlow.debounce(WelfareApplyRoleInputDelay), owner).start()
        }
        lifecycleScope.launch { observeWithBlockOnStarted(owner, state, viewModel.resetRoleEvent, owner) }
        lifecycleScope.launch { collectAccountRolesStarted(state, viewModel.accountRoles, owner) }
        lifecycleScope.launch { collectCustomInputTipStarted(state, viewModel.customInputTip, owner) }
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(state) { collectInputImagesStartedFlow(viewModel.userInput, owner) }
        }
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(state) {
                // updateInputDisplay does not suspend, so each input is drawn in full before the
                // next one can cancel it.
                viewModel.userInput.collectLatest { updateInputDisplay(it) }
            }
        }
        lifecycleScope.launch { collectErrorTipsAtStarted(owner, state, viewModel.errorTips) }
        // Null values are skipped, so the collector only ever gets a real validation result.
        lifecycleScope.launch { collectRechargeValidateAtStarted(owner, state, viewModel.rechargeValidate.filterNotNull()) }
        lifecycleScope.launch { collectPairAtStarted(owner, state, viewModel.applyButton, owner) }
        lifecycleScope.launch { collectValidateAtStarted(owner, state, viewModel.alreadyAppliedEvent, owner) }
        lifecycleScope.launch { collectAppliedTodayAtStarted(owner, state, viewModel.alreadyAppliedTodayEvent, owner) }
        lifecycleScope.launch {
            lifecycle.yyRepeatOnLifecycle(state) { collectApplyNoticeAtStartedBlock(viewModel.applyNoticeEvent, owner) }
        }
        lifecycleScope.launch { observeNavigationOnStarted(owner, state, viewModel.applyResultEvent, owner) }
    }

    /**
     * (Re)loads the welfare; also the retry of the error view.
     */
    fun checkAvailable() {
        // Shows loading at once, before loadingStatus reports anything.
        binding.viewLoading.showLoading()
        viewModel.loadWelfareData(welfareId)
    }

    fun handleLoadingStatus(type: LoadingView.StatusType) {
        when (type) {
            LoadingView.StatusType.LOADING -> binding.viewLoading.showLoading()
            // An EMPTY status is displayed as the welfare activity having expired.
            LoadingView.StatusType.EMPTY -> binding.viewLoading.showEmpty("活动已过期", null)
            LoadingView.StatusType.ERROR -> binding.viewLoading.showError()
            LoadingView.StatusType.HIDE -> binding.viewLoading.hide()
        }
    }

    fun bindDetail(detail: WelfareDetailBean) {
        val conditions = binding.layoutWelfareApplyConditions
        // The game header reuses the detail screen's view holder. Rebate is true for any non-zero
        // rebateType, while quickly is true only when autoSend equals 1; for example, rebateType 2
        // with autoSend 0 gives rebate true and quickly false.
        WelfareDetailGameViewHolder(conditions.welfareGameItem).bind(
            WelfareDetailGameBean(
                title = detail.title,
                rebate = detail.rebateType != 0,
                quickly = detail.autoSend == 1,
                gameIcon = detail.gameIcon,
                gameName = detail.gameName
            )
        )
        // The icon's visibility matches the check in pickRechargeTime.
        conditions.editRechargeTimeIcon.isVisible = detail.canEditRechargeTime
        // 自定义输入（活动模式）
        conditions.customInputGroup.isVisible = detail.activityModelName.isNotEmpty()
        conditions.customInputTitleText.text = detail.activityModelName
        conditions.customInputEdit.hint = detail.activityModelTips
        // A limit of 0 or below adds no filter, so the field stays unbounded, while a limit of 20
        // caps input at 20 characters. setFilters replaces any filters set on the field before.
        if (detail.activityModelTitleLimit > 0) {
            conditions.customInputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(detail.activityModelTitleLimit))
        }
        // Remark and screenshot sections appear only when their flag is exactly 1; any other value
        // hides them.
        conditions.remarkGroup.isVisible = detail.playerRemark == 1
        conditions.imageGroup.isVisible = detail.screenshot == 1
        conditions.imageSelectTipsText.text = detail.activityPicDes
    }

    /**
     * 小号列表：只有一个小号时不能切换
     */
    fun updateAccountDisplay(accounts: List<WelfareSubAccountBean>) {
        // For example, one sub-account hides the change button and two show it; an empty list
        // hides it as well.
        binding.layoutWelfareApplyConditions.subAccountChangeText.isVisible = accounts.size > 1
    }

    private fun updateInputDisplay(input: WelfareApplyInputBean) {
        val conditions = binding.layoutWelfareApplyConditions
        // With no account chosen, the text is empty.
        conditions.subAccountText.text = input.account?.displayName() ?: ""
        conditions.rechargeTimeText.text = input.rechargeTime
    }

    fun updateCustomInputEnabled(data: WelfareRechargeValidateBean) {
        // Editable when either reach or activityDateApply is true; when both are false, the field
        // is disabled.
        binding.layoutWelfareApplyConditions.customInputEdit.isEnabled = data.reach || data.activityDateApply
    }

    fun updateReachedTiers(data: WelfareRechargeValidateBean) {
        val conditions = binding.layoutWelfareApplyConditions
        // An empty list hides the section but is still submitted, so the adapter drops the rows of
        // an earlier result.
        conditions.reachedTierGroup.isVisible = data.reachWelfareContentList.isNotEmpty()
        conditions.reachedTierTitleText.text = data.reachWelfareContentMsg
        tierAdapter.submitList(data.reachWelfareContentList)
    }

    private fun pickRechargeTime() {
        // Reads the current welfareData value directly and returns when the welfare does not allow
        // editing the time.
        if (!viewModel.welfareData.value.canEditRechargeTime) return
        // The picker opens on the current date.
        val calendar = Calendar.getInstance()
        // DatePickerDialog months run from 0 to 11, hence month + 1; for example, month 0 and day
        // 5 are formatted as -01-05 after the four-digit year.
        DatePickerDialog(this, { _, year, month, day ->
            viewModel.onUserInputChanged(rechargeTime = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun onApplyClick() {
        // When checkLoginOrJump returns false, nothing else happens here.
        if (!AppSessionHelper.checkLoginOrJump(this)) return
        val input = viewModel.userInput.value
        // Without both an account and a role chosen, the click silently does nothing.
        val account = input.account ?: return
        val role = input.role ?: return
        // 二次确认弹窗
        WelfareApplyConfirmDialog(this, account.displayName(), role.serverName, role.roleName) {
            // Validation only starts after the user confirms in the dialog.
            viewModel.validateWelfareApply(account, role)
        }.show()
    }

    fun onImageWelfareClick(bean: WelfareApplyImageBean) {
        // Only the add placeholder tile opens the gallery; taps on images already picked are
        // ignored.
        if (bean.status != WelfareApplyImageStatus.ADD_PLACEHOLDER) return
        // When this returns false, the gallery is not opened.
        if (!FlavorsUtil.ensureStorageOrPrompt(this, true)) return
        // The selection limit is the input's canUploadImageCount, and results come back in
        // onActivityResult under REQUEST_PICK_IMAGE.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(viewModel.userInput.value.canUploadImageCount)
            .setCompressEngine(PictureUtils.createCompressEngine())
            .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
            .forResult(REQUEST_PICK_IMAGE)
    }

    fun onImageWelfareDelete(bean: WelfareApplyImageBean) {
        // Subtracting bean removes its first equal element, and the resulting list replaces the
        // images in the view model.
        viewModel.onUserInputChanged(images = viewModel.userInput.value.displayImages - bean)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results of other requests are ignored.
        if (resultCode != RESULT_OK || requestCode != REQUEST_PICK_IMAGE) return
        // Each picked file uses its compressed path when compression ran, and otherwise its real
        // path.
        val picked = PictureSelector.obtainSelectorList(data).map { media ->
            WelfareApplyImageBean(path = if (media.isCompressed) media.compressPath else media.realPath)
        }
        // An empty result leaves the images unchanged; new picks are appended after the existing
        // ones.
        if (picked.isNotEmpty()) {
            viewModel.onUserInputChanged(images = viewModel.userInput.value.displayImages + picked)
        }
    }

    /**
     * 已申请过：可去查看申请记录
     */
    fun handleValidateResult(bean: WelfareApplyValidateBean) {
        // An empty applyMsg falls back to a default text, and only the positive choice opens the
        // earlier application's detail.
        CommonTwoOptionDialog(this, "提示", bean.applyMsg.ifEmpty { "您已申请过该福利" }, "取消", "查看") { confirm ->
            if (confirm) {
                ApplyWelfareDetailActivity.jump(this, bean.applyResultId)
            }
        }.show()
    }

    /**
     * 每日福利今日已申请
     */
    fun showValidateConfigDialog() {
        // The callback does nothing; the dialog only informs the user.
        CommonTwoOptionDialog(this, "提示", "今日已申请过该福利，请明天再来", "", "知道了") {}.show()
    }

    /**
     * 提交时服务器提示（返回码 1050），确认后忽略提示再次提交
     */
    fun showNamingDialog(params: Map<String, Any?>) {
        // Confirming resubmits the same params with ignoreNaming set to true, while cancelling
        // leaves the form as it is.
        CommonTwoOptionDialog(this, "提示", "角色名称未通过校验，确认仍要提交申请吗？", "取消", "确认") { confirm ->
            if (confirm) {
                viewModel.submitWelfareApply(params, ignoreNaming = true)
            }
        }.show()
    }

    /**
     * 申请成功：打开申请记录详情
     */
    fun navigateToDetail(applyResultId: Int) {
        ApplyWelfareDetailActivity.jump(this, applyResultId)
        // Finishing after the jump means that going back from the detail does not return to the
        // filled form.
        finish()
    }
}
