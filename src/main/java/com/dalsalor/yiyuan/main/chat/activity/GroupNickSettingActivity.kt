/*
 * Screen for changing the user's nickname in one team chat, with the option to copy a name from
 * one of the user's game-account roles. `initData` reads the intent extras, subscribes to three
 * LiveData streams of `NickSettingViewModel` and asks it for the accounts. Only after that does it
 * attach the listeners. Submitting sends the trimmed text to `checkNickName`. If that check
 * succeeds, `GroupSessionManager` applies the nickname and the screen closes.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.databinding.ActGroupNickSettingBinding
import com.dalsalor.yiyuan.main.chat.adapter.AccountRoleAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.NickSettingViewModel
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil

class GroupNickSettingActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys that `initData` reads. `TID` is required for loading accounts and for
         * submitting, and the other keys are optional.
         */
        const val TID = "tid"
        const val NICK_NAME = "nick_name"
        const val IM_ID = "im_id"
        const val IM_NAME = "im_name"
    }

    private val binding by lazy { ActGroupNickSettingBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<NickSettingViewModel>()

    private lateinit var accountRoleAdapter: AccountRoleAdapter
    private var teamId: String? = null
    /**
     * Starts empty and is handed to the adapter at construction. The account observer later
     * replaces this reference, so the adapter sees new accounts only after `setList` is called.
     */
    private var accountList = ArrayList<GameAccountsBean>()

    private var imId: String = ""
    private var imName: String = ""
    /**
     * Always the team session value here; it is passed to `updateTeamNick`.
     */
    private var sessionType = SessionTypeEnum.Team.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is attached before the base class's `onCreate` runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
    }

    private fun setupListeners() {
        // Marks only the tapped position as selected and clears every other flag. Copying the role
        // name into the input fires the `TextWatcher`, which then enables submit.
        accountRoleAdapter.setOnItemClickListener { _, _, position ->
            accountList.forEachIndexed { index, bean ->
                if (index == position) {
                    bean.isSelect = true
                    fillNickFromAccount(bean)
                } else {
                    bean.isSelect = false
                }
            }
            AnalyticsEvents.reportImGroupNicknameSelectClick(imId, imName)
            accountRoleAdapter.notifyDataSetChanged()
        }

        binding.nickNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    val content = this.toString().trim()
                    // The length is measured after trimming, so the text "  abcdefghij " counts as
                    // 10 and shows the warning.
                    binding.lengthWarning = content.length >= 10
                    // Whitespace-only input counts as empty, which disables submit and hides the
                    // delete button.
                    val enable = !TextUtils.isEmpty(content)
                    setSubmitEnabled(enable)
                    setClearVisible(enable)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Shows the game account roles to pick a nick name from
        binding.clearText.setOnClickListener {
            // The list is pushed to the adapter only when accounts exist. Otherwise the adapter
            // keeps its empty view.
            binding.inputValid = true
            val hasData = accountList.size > 0
            if (hasData) {
                accountRoleAdapter.setList(accountList)
            }
            AnalyticsEvents.imGroupMyNicknameGameCharacterClick(imId, imName, hasData)
        }

        binding.delButton.setOnClickListener {
            // Clearing the text goes through the `TextWatcher`, which disables submit and hides
            // this button.
            binding.nickNameInput.setText("")
        }

        binding.btnRebateCommit.setOnClickListener {
            // Does nothing without a team id. The result arrives through `checkNickNameValidity`,
            // not a return value.
            teamId?.run {
                viewModel.checkNickName(
                    this, binding.nickNameInput.text.toString().trim(), createNickCallback()
                )
            }
        }
    }

    override fun initData() {
        accountRoleAdapter = AccountRoleAdapter(accountList)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@GroupNickSettingActivity, LinearLayoutManager.VERTICAL, false)
            adapter = accountRoleAdapter
        }
        setupEmptyView()

        // The observers are registered before `getGameAccounts` is called, so its results reach
        // this screen.
        viewModel.roleInfoLiveData.observe(this, createAccountListObserver())
        viewModel.canShowRoleInfoLiveData.observe(this, createCheckedObserver())
        viewModel.checkNickNameValidity.observe(this, createResultObserver())

        teamId = intent.getStringExtra(TID)
        imId = intent.getStringExtra(IM_ID) ?: ""
        imName = intent.getStringExtra(IM_NAME) ?: ""

        teamId?.run {
            viewModel.getGameAccounts(this, createNickCallback())
        }

        // The listeners are not attached yet, so this prefill does not fire the `TextWatcher`. The
        // clear button is therefore set by hand below, and submit keeps its initial state.
        intent.getStringExtra(NICK_NAME)?.run {
            binding.nickNameInput.setText(this)
        }

        setClearVisible(!TextUtils.isEmpty(binding.nickNameInput.text))
        setupListeners()
    }

    private fun createCheckedObserver(): Observer<Boolean> {
        return Observer {
            // The flag from the view model drives the hint, and the page-view event reports the
            // same value.
            binding.setShowHint(it)
            AnalyticsEvents.reportImGroupNicknamePageview(imId, imName, it)
        }
    }

    private fun setupEmptyView() {
        val emptyView = EmptyView(this)
        emptyView.setMessage(BTApp.getInstances().getString(R.string.string_empty_game_account_tip))
        accountRoleAdapter.setEmptyView(emptyView)
    }

    private fun createAccountListObserver(): Observer<List<GameAccountsBean>> {
        return Observer {
            if (it.isNotEmpty()) {
                // An empty result is ignored, so any earlier list stays in place. The cast
                // requires the emitted list to be an `ArrayList`.
                accountList = it as ArrayList<GameAccountsBean>
            }
        }
    }

    private fun createResultObserver(): Observer<BaseDataModel<Any>> = Observer {
        // On a passed check, the same trimmed text is written as the team nickname.
        if (it.isSuccess) {
            teamId?.run {
                GroupSessionManager.getInstance()
                    .updateTeamNick(
                        sessionType,
                        this,
                        binding.nickNameInput.text.toString().trim(),
                        object : RequestCallback<Void> {
                            override fun onSuccess(param: Void?) {
                                MessageUtil.showMessageWithContext(this@GroupNickSettingActivity, getString(R.string.modify_nick_name_success))
                                // The screen closes only when the update reports success. Failures
                                // and exceptions are only logged.
                                finish()
                            }

                            override fun onFailed(code: Int) {
                                AppLogUtil.log(TAG, " code:$code")
                            }

                            override fun onException(exception: Throwable?) {
                                exception?.run {
                                    AppLogUtil.log(TAG, " exception:${exception.message}")
                                }
                            }
                        })
                // This event fires as soon as the update is issued, without waiting for its
                // callback.
                AnalyticsEvents.imGroupMyNicknameCompleteClick(imId, imName)
            }
        } else if (it.isFail) {
            // A failed check shows the server message. A result that is neither success nor fail
            // is ignored.
            MessageUtil.showMessageWithContext(this, it.message)
        }
    }

    private fun fillNickFromAccount(itemData: GameAccountsBean) {
        // The displayed name comes from the bean's role-and-server formatting.
        binding.nickNameInput.setText(itemData.getShowRoleServerName())
    }

    private fun setSubmitEnabled(enable: Boolean) {
        binding.btnRebateCommit.isEnabled = enable
    }

    private fun setClearVisible(visible: Boolean) {
        binding.delButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun createNickCallback(): ErrorMsgView<String> {
        // Forwards error text from the view model calls to the activity's own `showErrorMsg`.
        return object : ErrorMsgView<String> {
            override fun showErrorMsg(msg: String?) {
                this@GroupNickSettingActivity.showErrorMsg(msg)
            }
        }
    }
}
