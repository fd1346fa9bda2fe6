/*
 * Shows one voucher's details, lets the user claim it with a game sub-account, and, once it is
 * claimed, shows the game it belongs to with a download or light-game entry. Each load runs
 * through VoucherViewModel LiveData. onResume requests the voucher detail, and bindVoucher renders
 * it. For a claimed voucher, bindVoucher requests game details, which come back to
 * onGameInfoChanged and bindGameInfo. Both claim paths, a direct claim with the default account or
 * choosing an account first, end by fetching the detail again so the new status is shown.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.databinding.ItemVoucherdetailBinding
import com.dalsalor.yiyuan.dialog.ExplainDialog
import com.dalsalor.yiyuan.dialog.SelectAccountDialog
import com.dalsalor.yiyuan.dialog.SingleTitleDialog
import com.dalsalor.yiyuan.dialog.range.GameRangeDialog
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.user.helper.SmallAccountHelper
import com.dalsalor.yiyuan.main.user.viewmodel.VoucherViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import app.util3.ToastUtil
import com.norteria.kapaiougdt00.R

@Suppress("DialogTitleCapitalization")
class VoucherDetailActivity : BaseBindingActivity<ItemVoucherdetailBinding>() {

    /**
     * Owns the LiveData streams observed in initViewProperty; every network request on this screen
     * goes through it.
     */
    private val mVoucherViewModel by viewModels<VoucherViewModel>()
    private var itemId = 0 //券id
    private var gameId = 0 //游戏ID
    /**
     * Set only by start(); when the screen is opened through startWithGameId the extra is absent
     * and this stays 0.
     */
    private var voucherId = 0

    /**
     * When true, onResume asks for the detail with an empty game user id instead of the default
     * sub-account's id.
     */
    private var isSelfVoucher = false

    companion object {


        /**
         * Both overloads compile to the JVM name jump and differ only in parameter order, (Int,
         * Int, Boolean) against (Int, Boolean, Int).
         */
        @JvmStatic
        fun jump(activity: Activity, id: Int, voucherId: Int, self: Boolean) {
            start(activity, id, voucherId, self)
        }

        @JvmStatic
        @JvmName("jump")
        fun jump(activity: Activity, id: Int, self: Boolean, gameId: Int) {
            startWithGameId(activity, id, self, gameId)
        }

        /**
         * Does nothing beyond a toast when offline, so the caller gets no screen. The extra keys
         * must match those read in initViewProperty.
         */
        fun start(context: Activity, id: Int, voucherId: Int, self: Boolean) {
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, VoucherDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("voucherId", voucherId)
            intent.putExtra("isSelfVoucher", self)
            context.startActivity(intent)
        }

        /**
         * Passes game_id instead of voucherId, so the opened screen reads voucherId as 0.
         */
        @JvmName("startWithGameId")
        fun startWithGameId(context: Activity, id: Int, self: Boolean, gameId: Int) {
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, VoucherDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isSelfVoucher", self)
            intent.putExtra("game_id", gameId)
            context.startActivity(intent)
        }

    }

    override fun createBinding(): ItemVoucherdetailBinding =
        ItemVoucherdetailBinding.inflate(layoutInflater)

    override fun initData() {
    }

    /**
     * Extras are read before the observers are registered, because the observer callbacks and
     * onResume use these fields.
     */
    override fun initViewProperty() {
        isSelfVoucher = intent.getBooleanExtra("isSelfVoucher", false)
        itemId = intent.getIntExtra("id", 0)
        gameId = intent.getIntExtra("game_id", 0)
        voucherId = intent.getIntExtra("voucherId", 0)

        mVoucherViewModel.apply {
            voucherDetailLiveData.observe(this@VoucherDetailActivity, createVoucherObserver())
            voucherLiveData.observe(this@VoucherDetailActivity, createAccountObserver())
            defaultAccountLiveData.observe(this@VoucherDetailActivity, createSmallAccountObserver())
            gameDetailLiveData.observe(this@VoucherDetailActivity,createGameInfoObserver())

        }

        // Each non-null user update reloads the sub-accounts for gameId, so a login made through
        // checkLoginOrJump is picked up when the user returns.
        val liveData = UserManager.getInstance().userDataLiveData
        liveData.observe(this, Observer {
            it?.let {
                SmallAccountHelper.getGameSmallAccount(gameId)
            }
        })
        // Tapping this container is the only entry point to claiming the voucher.
        binding.llTagContainer.setOnClickListener {
            onBindAccountClick(this, it)
        }

    }

    private fun createGameInfoObserver() =
        Observer<GameInfoResult> {
            this.onGameInfoChanged(this, it)
        }

    /**
     * The game area is shown only once the voucher is claimed, because bindVoucher sets claimed
     * and requests game details only for status 1. The GGSMD.reportVoucherDetailsView call below still runs for every
     * result, with 0 and "" when data is null.
     */
    private fun onGameInfoChanged(self: VoucherDetailActivity, it: GameInfoResult) {
        if (self.claimed && it.data != null) {
            with(binding) {
                rlContainer.visibility = View.VISIBLE

                // Either flag hides the download button and shows the light-game view;
                // bindGameInfo still configures both views.
                val isMiniOrHtml5 = (it.data.h5Game == 1 || it.data.miniGame == 1)
                downloadButton.visibility = if (isMiniOrHtml5) View.GONE else View.VISIBLE
                lightGameView.visibility = if (isMiniOrHtml5) View.VISIBLE else View.GONE
                self.bindGameInfo(it.data)
            }
        }
        GGSMD.reportVoucherDetailsView(it.data?.gameId ?: 0, it.data?.gameName ?: "", itemId)
    }

    private fun createAccountObserver() =
        Observer<BaseDataModel<Any>> {
            onAccountSelectionResult(this, it)
        }

    private fun onAccountSelectionResult(
        self: VoucherDetailActivity,
        it: BaseDataModel<Any>
    ) {
        // Success means the claim went through; the detail is fetched again so bindVoucher sees
        // the new currentStatus.
        if (it.isSuccess()) {
            mVoucherViewModel.getVoucherDetail(voucherId, itemId, isSelfVoucher, SmallAccountHelper.getDefaultAccount()?.gameUserId ?: "")
        } else {
            self.showToast_(it.message)
        }
    }

    private fun onBindAccountClick(self: VoucherDetailActivity, it: View) {
        // Without a login, checkLoginOrJump handles the redirect and the claim stops here.
        if (!AppSessionHelper.checkLoginOrJump(self)) {
            return
        }
        val smallAccounts = SmallAccountHelper.getAccounts()
        // With no sub-account, the dialog's confirm action opens the game page so the user can get
        // the game first.
        if (smallAccounts.isNullOrEmpty()) {
            val singleTitleDialog = SingleTitleDialog(self, getString(R.string.please_create_account), {
                GameInfoActivity.jumpSimple(self, self.gameId, self.createDownloadTrack())
            })
                .setContent(getString(R.string.download_game))
            singleTitleDialog.show()
            return
        }
        // A default account claims at once. Otherwise the user picks one, and the claim then
        // continues through onSmallAccountResult.
        val defaultAcc = SmallAccountHelper.getDefaultAccount()
        if (defaultAcc != null) {
            self.mVoucherViewModel.getVoucher(self.itemId, defaultAcc.gameUserId)
        } else {
            self.showSelectAccountDialog()
        }

    }

    private fun showSelectAccountDialog() {
        SmallAccountHelper.getAccounts()?.let { list ->
            SelectAccountDialog(this, list as java.util.ArrayList<SmallAccountBean>, {
                mVoucherViewModel.setDefaultSmallAccount(it,gameId)
            })
                .show()
        }
    }

    /**
     * Builds a new TrackData on each call; bindGameInfo creates one and shares it between both
     * game views.
     */
    private fun createDownloadTrack(): TrackData {
        return TrackData.create().withDefaults()
    }

    private fun bindGameInfo(data: GameInfoResult.DataBean) {
        // Reuses a stored download record for this game so the button shows its real progress. A
        // new record is built only when none exists.
        var entity = DownloadEntityManager.getInstance(this).findByGameId(data.gameId)
        if (entity == null) {
            entity = DownloadEntity().apply {
                gameId = data.gameId
                url = data.downloadUrl
                icon = data.gameIcon
                // Maps the game's status to a starting download status, for example data.status 2
                // gives 12, and any value other than 2 or 0 gives 0.
                status = when (data.status) {
                    2-> 12
                    0-> 16
                    else -> 0
                }
                gameName = data.gameName
                packageName = data.packageName
                gameNamePrefix = data.gameNamePrefix
                gameNameSuffix = data.gameNameSuffix
            }
        }
        val trackData = createDownloadTrack()
        binding.lightGameView.updateState(
            data.status,
            data.reserve,
            data.reserveStatus,
            trackData,
            "代金劵详情页"
        )
        binding.downloadButton.bindDownload(
            entity,
            trackData,
            0
        ) { downloadEntity, oldStatus, newStatus ->
            this@VoucherDetailActivity.onDownloadStateChanged(downloadEntity, oldStatus, newStatus)
        }
        // Unlike onGameInfoChanged, only miniGame counts here: bindGame receives type 1 for a mini
        // game and 0 for everything else, including h5 games.
        val isMiniOrHtml5 = (data.miniGame == 1)
        val game = H5GameInfo(data.gameId, data.gameName, data.gameIcon)
        binding.lightGameView.bindGame(
            this,
            game,
            if (isMiniOrHtml5) 1 else 0,
            data.h5url,
            data.miniGameAppid,
            data.gameScreens
        )

    }

    private fun onDownloadStateChanged(entity: DownloadEntity?, oldStatus: Int, s: String?) {
        // When the entity's status is 0 and the download limit is reached, the button text is
        // replaced with a waiting label.
        if (entity?.status == 0 && DownloadManager.getInstance(this).isMaxConcurrentReached()) {
            binding.downloadButton.setCurrentText("等待中")
        }
    }

    private fun createSmallAccountObserver() =
        Observer<BaseDataModel<Any>> {
            onSmallAccountResult(this, it)
        }


    private fun onSmallAccountResult(
        self: VoucherDetailActivity,
        it: BaseDataModel<Any>
    ) {
        if (it.isSuccess()) {
            // A success whose data is not a SmallAccountBean is ignored, and the default account
            // and detail are left unchanged.
            if (it.data is SmallAccountBean) {
                SmallAccountHelper.setDefaultAccount(it.data as SmallAccountBean)
                with(self) {
                    mVoucherViewModel.getVoucherDetail(
                        voucherId, itemId, isSelfVoucher, SmallAccountHelper.getDefaultAccount()?.gameUserId?:""
                    )
                }
            }


        } else {
            self.showToast_(it.message)
        }
    }

    private fun createVoucherObserver() =
        Observer<BaseDataModel<Voucher>> {
            onVoucherLoaded(this, it)
        }

    /**
     * Failures only show a toast, so the screen keeps whatever the last successful bind showed.
     */
    private fun onVoucherLoaded(self: VoucherDetailActivity, it: BaseDataModel<Voucher>) {
        if (it.isSuccess()) {
            self.bindVoucher(it.data)
        } else {
            self.showToast_(it.message)
        }

    }

    private var claimed = false //是否领取
    fun bindVoucher(v: Voucher?) {
        // Reset before the null check, so a null voucher, or any status other than 1, stops game
        // info that arrives later from being shown.
        claimed = false
        if (v == null) {
            return
        }
        binding.setVoucher(v)

        //券说明
        if (1 == v.faceVoucher) {
            val resources = resources
            // Face vouchers get the tip icon, and tapping the name opens the voucher's label
            // description.
            val drawable = resources.getDrawable(R.drawable.ic_tips)
            binding.setDrawable(drawable)

            binding.tvNameLeft.setOnClickListener {
                ExplainDialog.show(this)
                    .setDescription(v.labelDescribe)
                    .showAt(window.decorView)
            }
        } else {
            binding.setDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.tvNameLeft.setOnClickListener(null)
            // For vouchers that are not face vouchers, the status badge is made visible unless
            // currentStatus is 2.
            if (v.currentStatus != 2) {
                binding.ivStatus.visibility = View.VISIBLE
            }
        }

        with(binding) {
            // The game area starts visible and is hidden below only for status 4 or 5. Other
            // statuses keep it and leave the badge background unchanged.
            rlContainer.visibility = View.VISIBLE

            when (v.currentStatus) {
                1 -> {
                    claimed = true
                    ivStatus.setBackgroundResource(R.drawable.voucher_already_receive) //已领取
                    // Game details are requested only for a claimed voucher. They use the intent's
                    // game_id and reach onGameInfoChanged.
                    mVoucherViewModel.getGameDetail(gameId,null)
                }

                4 -> { //已使用
                    rlContainer.visibility = View.GONE
                    ivStatus.setBackgroundResource(R.drawable.voucher_already_use)
                }

                5 -> { //已过期
                    rlContainer.visibility = View.GONE
                    ivStatus.setBackgroundResource(R.drawable.voucher_already_expire)
                }
            }
            if (v.classify == 1) { //级别 1-单游戏券
                tvRangeTag.text = "单游券"
                tvRangeTag.setBackgroundResource(R.drawable.bg_r4_maincolo3)
                tvRangeGameName.text = v.gameNamePrefix
                tvRangeTitle.text = getString(R.string.apply_game)
            }else{
                tvRangeTag.text = "全场券"
                tvRangeTag.setBackgroundResource(R.drawable.bg_r3_ff6047)
                // Whole-store face vouchers show a range link; other whole-store vouchers list the
                // excluded game names directly.
                if (1 == v.faceVoucher) {
                    tvRangeTitle.text = getString(R.string.apply_game)
                    tvRangeGameName.visibility = View.GONE

                    tvGameRange.visibility = View.VISIBLE
                    if (v.voucherExcludeGameList.isEmpty()) {
                        tvGameRange.text = "全部游戏"
                    } else {
                        tvGameRange.text = "查看使用范围"
                    }
                    tvGameRange.setOnClickListener {
                        // With no excluded games the link text says all games, and a tap does
                        // nothing.
                        if (v.voucherExcludeGameList.isEmpty()) return@setOnClickListener
                        GameRangeDialog
                            .setup(this@VoucherDetailActivity, v.voucherExcludeGameList)
                            .show(window.decorView)
                    }
                } else {
                    tvRangeTitle.text = getString(R.string.not_apply_game)
                    tvRangeGameName.visibility = View.VISIBLE
                    tvRangeGameName.text = v.getExcludeGameNamesText()
                }

            }

            // Opens the balance voucher detail for this voucher's own voucherId.
            tvTagLabel.setOnClickListener {
                BalanceVoucherDetailActivity.start(this@VoucherDetailActivity, v.voucherId )
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so status changes made elsewhere, such as a claim,
        // are shown again.
        val gameUserId = if (isSelfVoucher) "" else SmallAccountHelper.getDefaultAccount()?.gameUserId ?: ""
        mVoucherViewModel.getVoucherDetail(voucherId, itemId, isSelfVoucher, gameUserId)
    }

    override fun onDestroy() {
        // The range popup is one for the whole app and holds the screen it was set up with.
        GameRangeDialog.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        //关闭弹框
        ExplainDialog.apply {
            // Each open popup uses up one back press; the activity closes only when neither is
            // showing.
            if (this.isShowing()) {
                this.dismiss()
                return
            }
        }

        GameRangeDialog.apply {
            if (this.isShowing()) {
                this.dismiss()
                return
            }
        }

        super.onBackPressed()
    }


}
