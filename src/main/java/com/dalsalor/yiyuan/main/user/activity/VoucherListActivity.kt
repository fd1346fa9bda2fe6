/*
 * Shows the voucher list for one game and lets the user claim vouchers with a chosen small
 * account. The companion functions start the screen with a "gameID" extra, but only for a non-zero
 * id and an active network; initViewProperty reads that id back, wires the observers and loads the
 * game's small accounts. When the accounts arrive, the cached default account becomes the
 * selection and triggers loadVouchers; VoucherViewModel results then rebuild the list, or reload
 * it after a claim or an account switch. backCallback is static state that h5Jump sets and the
 * other entry points clear, and going back runs it once instead of leaving normally.
 */
package com.dalsalor.yiyuan.main.user.activity

import callback.ActionCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import obvinex.bridge.AppManager
import callback.LevelCallback
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActCouponListBinding
import com.dalsalor.yiyuan.dialog.ExplainDialog
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.adapter.VoucherListAdapter
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil

/**
 * 领券中心
 */
class VoucherListActivity : BaseBindingActivity<ActCouponListBinding>() {

    /**
     * Scoped to this activity, so the LiveData observed in observeViewModel lives as long as the
     * screen.
     */
    val mVoucherViewModel: VoucherViewModel by viewModels()

    /**
     * Zero means no game; initViewProperty stops before wiring anything in that case.
     */
    var gameId: Int = 0
    /**
     * Renaming the generated setter on the JVM avoids a signature clash with the explicit
     * setSelectedAccount method below.
     */
    @set:JvmName("setSelectedAccountValue")
    var selectedAccount: SmallAccountBean? = null

    companion object {
        /**
         * Kept in the companion, so it outlives the activity instance and is shared by every
         * launch until it is cleared.
         */
        @JvmField
        var backCallback: ActionCallback? = null

        @JvmStatic
        fun jump(activity: Activity, gameId: Int) {
            backCallback = null
            startPage(activity, gameId)
        }

        @JvmStatic
        fun h5Jump(activity: Activity, gameId: Int, back: ActionCallback?) {
            backCallback = back
            startPage(activity, gameId)
        }

        /**
         * Leaves backCallback untouched, so a caller must set or clear it before calling this.
         */
        fun startPage(activity: Activity, gameId: Int) {
            if (gameId == 0) {
                return
            }
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }
            val intent = Intent(activity, VoucherListActivity::class.java)
            intent.putExtra("gameID", gameId)
            activity.startActivity(intent)
        }

        /**
         * Clears the callback even when it returns early on a zero id or when there is no network.
         */
        fun jumpToVoucherList(context: Context, appId: Int) {
            backCallback = null
            if (appId == 0) {
                return
            }
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, VoucherListActivity::class.java)
            intent.putExtra("gameID", appId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        //noop
    }

    override fun initViewProperty() {
        // Falls back to 0 when the extra is missing, which then skips all setup.
        gameId = intent.getIntExtra("gameID", 0)
        if (gameId == 0) {
            return
        }
        observeViewModel()
        initSmallAccountList()
    }

    override fun createBinding() = ActCouponListBinding.inflate(layoutInflater)

    /**
     * With a callback present, it runs once and is nulled, and super.onBackPressed is not called;
     * otherwise a visible explanation popup is dismissed first, and only a second back press
     * leaves the screen.
     */
    override fun onBackPressed() {
        AppManager.instance.clear()
        backCallback?.let {
            it.execute()
            backCallback = null
        }
            ?: run {
                val explainDialog = ExplainDialog
                if (explainDialog.isShowing()) {
                    explainDialog.dismiss()
                } else
                    super.onBackPressed()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the helper's cached accounts when this screen is destroyed.
        SmallAccountHelper.clearAccounts()
        AppManager.instance.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail screen refreshes voucher states.
        loadVouchers()
    }

    /**
     * A null account shows the "please select" prompt; a non-null one formats its nickName into
     * the header and is also stored as the helper's default, which loadVouchers then reads.
     */
    fun setSelectedAccount(account: SmallAccountBean?) {
        this.selectedAccount = account
        binding.setShowSelectedInfo(true)
        selectedAccount?.also {
            val smallAccountStr = getString(R.string.selected_account)
            val formatAccountStr = String.format(smallAccountStr, it.nickName)
            binding.tvSelectedAccount.text = formatAccountStr
            binding.tvHeader.text = getString(R.string.switch_account)
        } ?: run {
            binding.tvSelectedAccount.text = getString(R.string.please_selected_account)
            binding.tvHeader.text = getString(R.string.select_account)
        }
        account?.let {
            SmallAccountHelper.setDefaultAccount(it)
        }
    }

    fun initSmallAccountList() {
        // Without a login, loading waits until userDataLiveData emits a non-null user.
        if (UserManager.getInstance().isLoggedIn) {
            loadSmallAccounts()
        } else {
            UserManager.getInstance().userDataLiveData.observe(this) {
                if (it != null) {
                    loadSmallAccounts()
                }
            }
        }
    }

    fun showSelectAccountDialog() {
        // If the helper has no account list, no dialog is shown.
        val accounts = SmallAccountHelper.getAccounts()

        accounts?.let {
            val accountDialog = SelectAccountDialog(this, it as ArrayList<SmallAccountBean>) { account ->
                val current = selectedAccount
                // Picking the account that is already selected, compared by its account field,
                // sends no request; otherwise the result comes back through
                // defaultAccountLiveData.
                if (current == null || current.account != account.account) {
                    mVoucherViewModel.setDefaultSmallAccount(account, gameId)
                }
            }
            accountDialog.show()
        }

    }

    fun createDownloadTrack() = TrackData.create().withDefaults()
    fun loadVouchers() {
        // Uses an empty gameUserId when no default account is stored.
        mVoucherViewModel.getVoucherList(gameId, SmallAccountHelper.getDefaultAccount()?.gameUserId ?: "")
    }

    fun createExchangeObserver(): Observer<BaseDataModel<Any>> {
        return Observer {
            // After a successful claim, the list is fetched again so the item's state updates.
            if (it.isSuccess) {
                ToastUtil.showToast(this@VoucherListActivity, it.message, 1)
                loadVouchers()
            } else {
                showToast_(it.message)
            }
        }
    }

    fun createVoucherListObserver(): Observer<BaseDataModel<MutableList<VoucherBase>>> {
        return Observer {
            if (it.isSuccess) {
                showVoucherList(it.data)
            } else {
                showToast_(it.message)
            }
        }
    }

    fun showVoucherList(vouchers: List<VoucherBase>?) {
        // A null or empty result only shows the empty layout.
        if (vouchers.isNullOrEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
            // The adapter gets its own mutable copy of the vouchers as a list of Any.
            val adapter = VoucherListAdapter(this,
                mutableListOf<Any>().apply { addAll(vouchers) },
                object : LevelCallback {
                    override fun onStopped(position: Int) {
                        ExplainDialog.show(this@VoucherListActivity)
                            .setDescription(vouchers[position].labelDescribe)
                            .showAt(window.decorView)
                    }

                    override fun get(position: Int) {
                        // Stops here when the login check returns false.
                        if (!AppSessionHelper.checkLoginOrJump(this@VoucherListActivity)) {
                            return
                        }

                        // There are three outcomes: accounts exist and one is selected, so the
                        // claim goes ahead; accounts exist but none is selected, so the picker
                        // opens; or there are no accounts, so the user is offered a game download.
                        val accountList = SmallAccountHelper.getAccounts()
                        if (!accountList.isNullOrEmpty()) {
                            //有选中小号
                            selectedAccount?.apply {
                                // Passes the list position rather than a voucher field, together
                                // with the selected account's gameUserId.
                                mVoucherViewModel.getVoucher(position, gameUserId)
                            } ?: run {
                                //未选中小号,弹出小号选择弹窗
                                showSelectAccountDialog()
                            }
                        } else {
                            //手机上无该账号的小号，提示去创建小号
                            SingleTitleDialog(
                                this@VoucherListActivity,
                                getString(R.string.please_create_account)
                            ) {
                                // Confirming opens the game page with auto download set to true
                                // and a default track.
                                GameInfoActivity.jumpAutoDownload(this@VoucherListActivity, gameId, true, createDownloadTrack())
                            }
                                .setContent(getString(R.string.download_game))
                                .show()
                        }
                    }

                    override fun onResumed(position: Int) {
                        // The detail screens receive the list position as their argument.
                        VoucherDetailActivity.startWithGameId(this@VoucherListActivity, position, false, gameId)
                    }

                    override fun onPaused(position: Int) {
                        BalanceVoucherDetailActivity.start(this@VoucherListActivity, position)
                    }
                })
            binding.list.adapter = adapter

            // Each item gets 16dp above it, and the last item also gets 16dp below unless it is
            // the only item. For example, with three items, positions 0 and 1 get top 16 and
            // bottom 0, and position 2 gets 16 on both sides.
            val space = DimensionExt.instance.dpToPx(16)
            binding.list.addItemDecorationCallbacks(callInfo = { itemPosition, itemCount, outRect ->
                outRect.set(0, space, 0, if (itemPosition != 0 && itemPosition == itemCount - 1) space else 0)
            })
        }

    }

    fun createSmallAccountObserver(): Observer<BaseDataModel<Any>> {
        return Observer {
            if (it.isSuccess) {
                (it.data as? SmallAccountBean)?.also { it1 ->
                    setSelectedAccount(it1)
                    loadVouchers()
                }
            } else {
                showToast_(it.message)
            }
        }
    }

    fun observeViewModel() {
        mVoucherViewModel.voucherLiveData.observe(this, createExchangeObserver())
        mVoucherViewModel.voucherListLiveData.observe(this, createVoucherListObserver())
        SmallAccountHelper.getAccountsLiveData().observe(this, createAccountsObserver())
        // The title and header listeners are set here, so they exist only when gameId is non-zero.
        mVoucherViewModel.defaultAccountLiveData.observe(this, createSmallAccountObserver())
        binding.tvHeader.setOnClickListener {
            showSelectAccountDialog()
        }
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                // Mirrors onBackPressed but does not check for an open explanation popup.
                AppManager.instance.clear()
                backCallback?.let {
                    backCallback?.execute()
                    backCallback = null
                } ?: finish()
            }

            override fun onClickRight1() {}
            override fun onClickRight2() {}
        })
    }

    fun loadSmallAccounts() {
        SmallAccountHelper.getGameSmallAccount(gameId)
    }

    fun createAccountsObserver(): Observer<List<SmallAccountBean>?> {
        return Observer {
            // A null list is ignored, and an empty list leaves the list hidden or shown as it was
            // before.
            if (it == null) {
                return@Observer
            }

            if (it.isNotEmpty()) { //如果小号列表不为空展示列表

                binding.listVisible = true
                //获取本地已经缓存，如果有那么加载默认
                SmallAccountHelper.getDefaultAccount()?.let { smallAccount ->
                    this@VoucherListActivity.setSelectedAccount(smallAccount)
                    //设置完成之后下一步去加载数据
                    loadVouchers()
                }
            }
        }
    }

}
