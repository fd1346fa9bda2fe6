/*
 * Shows one gift's details, lets the user claim or copy it, and offers a launch or download
 * control for the gift's game. onCreateView wires the views, then asks GiftViewModel for the gift
 * detail. The detail observer binds the page and, only for a type 0, status 0 gift, sets giftReady
 * and requests game info. The game-info observer then picks a download button or an entry button
 * and binds both through bindGameInfo. Claim results arrive on a separate LiveData: they show a
 * copy dialog and reload the detail, or fall back to the recharge dialog.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.download.handler.LaunchInstalledHandler
import app.util3.MessageUtil
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean
import com.dalsalor.yiyuan.databinding.FragmentGiftDetailBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

/**
 * 礼包详情页
 */
class GiftDetailFragment : BTBaseFragment(), View.OnClickListener {

    /**
     * Set by the detail observer and read by gameInfoObserver, so game info is ignored unless the
     * loaded gift is type 0 and status 0.
     */
    private var giftReady: Boolean = false
    private lateinit var binding: FragmentGiftDetailBinding
    private var rechargeDialog: RechargeGiftDialog? = null
    /**
     * Read from the hosting activity's intent, not the fragment arguments, and defaults to -1 when
     * absent.
     */
    private val gameId by lazy { requireActivity().intent.getIntExtra("game_id", -1) }
    private val gameName by lazy { requireActivity().intent.getStringExtra("game_name") ?: "" }
    /**
     * Filled by create(); Bundle.getInt yields 0 if the key is missing.
     */
    private val giftId by lazy { requireArguments().getInt("gift_id") }
    private val viewModel by viewModels<GiftViewModel>()
    /**
     * A getter, so every read builds a fresh TrackData with defaults.
     */
    private val trackData
        get() = TrackData.create().withDefaults()

    /**
     * Uses the game's locally stored download entity; without one, only the open-game hint is
     * shown.
     */
    private fun showRechargeDialog() {
        DownloadEntityManager.getInstance(requireContext()).findByGameId(gameId)?.let {
            RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.GiftCallback {
                override fun cancel() {
                    rechargeDialog?.dismiss()
                }

                override fun onConfirm() {
                    // Only an entity with status 3 is launched; any other status keeps the dialog
                    // open and repeats the hint.
                    if (it.status == 3) {
                        LaunchInstalledHandler(requireContext()).process(it)
                        rechargeDialog?.dismiss()
                    } else {
                        showToast_(getString(R.string.string_open_game_hint))
                    }
                }
            }).apply {
                // Stored before show() so the callbacks above can dismiss this same dialog.
                rechargeDialog = this
            }.show()
        } ?: run {
            showToast_(getString(R.string.string_open_game_hint))
        }
    }

    fun initView() {
        binding.titleLayout.setBackListener {
            // With nothing on the back stack, the whole activity closes instead of popping a
            // fragment.
            if (this.parentFragmentManager.backStackEntryCount == 0) {
                this.requireActivity().finish()
            } else {
                this.parentFragmentManager.popBackStack()
            }
        }

        binding.actionButton.setOnClickListener(this)
        binding.tagText.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
    }

    fun initData() {
        // Reset so that game info from an earlier load cannot render controls before the new
        // detail decides again.
        giftReady = false
        viewModel.getGiftDetailLiveData().observe(viewLifecycleOwner, giftDetailEvent())
        viewModel.getDetailGiftLiveData().observe(viewLifecycleOwner, giftReceivedEvent())

        // The game-info observer is registered after this call; its callback still ignores data
        // until giftReady is set.
        viewModel.loadGiftDetail(giftId)
        viewModel.getGameInfoLiveData().observe(viewLifecycleOwner, gameInfoObserver())
    }

    private fun giftDetailEvent(): Observer<GiftDetailBean> {
        return object : Observer<GiftDetailBean> {
            override fun onChanged(t: GiftDetailBean) {
                val result = t
                // Code 0 is success and -1 gets a fixed system error text; any other code shows
                // the server's message.
                when (result.code) {
                    0 -> {
                        // A success without a detail object leaves the page unchanged, loading
                        // view included.
                        val detail = result.getGiftDetailVo() ?: return
                        binding.giftDetail = detail

                        AnalyticsEvents.trackGiftDetailPageView(
                            detail.gamename,
                            detail.gameId,
                            giftId
                        )

                        // Only this case loads game info; every other gift just hides the loading
                        // view, since bindGameInfo will never run.
                        if (detail.type == 0 && detail.status == 0) {
                            giftReady = true

                            //游戏信息获取，根据游戏信息显示按钮功能
                            viewModel.loadGameDetail(detail.gameId)
                        } else {
                            binding.loadingView.hide()
                        }
                    }

                    -1 -> {
                        showToast_("系统错误")
                        binding.loadingView.showError()
                    }

                    else -> {
                        showToast_(result.message)
                        binding.loadingView.showError()
                    }
                }
            }

        }
    }

    private fun gameInfoObserver(): Observer<GameInfoResult> {
        return object : Observer<GameInfoResult> {
            override fun onChanged(t: GameInfoResult) {
                // Drops game info that arrives before a qualifying gift detail or without data.
                if (!giftReady || t.data == null) {
                    return
                }

                //只有进行中的礼包显示下面的控件
                binding.timeText.visibility = View.GONE
                // The H5 flag is checked first, so a game flagged both H5 and mini still gets the
                // entry button; only with neither flag is the download button shown.
                if (t.data.h5Game == 1) {
                    binding.downloadButton.visibility = View.GONE
                    binding.gameinfoEntryGame.visibility = View.VISIBLE
                } else if (t.data.miniGame == 1) {
                    binding.downloadButton.visibility = View.GONE
                    binding.gameinfoEntryGame.visibility = View.VISIBLE
                } else {
                    binding.downloadButton.visibility = View.VISIBLE
                    binding.gameinfoEntryGame.visibility = View.GONE
                }

                bindGameInfo(t.data)
            }

        }
    }

    private fun giftReceivedEvent(): Observer<GetGiftBean> {
        return object : Observer<GetGiftBean> {
            override fun onChanged(t: GetGiftBean) {
                val result = t
                when (result.code) {
                    0 -> {
                        // Broadcasts an empty payload under the RECEIVER_GIFT tag so other
                        // subscribers learn a gift was claimed.
                        EventBus.getDefault().post("", "RECEIVER_GIFT")

                        // A type 0 gift has a code to show; other types go to the recharge dialog
                        // instead.
                        if (result.getGiftVo.type == 0) {
                            GiftCopyDialog(
                                requireContext(),
                                result.getGiftVo.code
                            ) {
                                AnalyticsEvents.trackGiftCopyButtonClick2(
                                    gameName,
                                    gameId,
                                    result.getGiftVo.id
                                )
                            }.show()
                            // Reloads the detail so the page rebinds with the gift's state after
                            // claiming.
                            viewModel.loadGiftDetail(giftId)
                        } else {
                            showRechargeDialog()
                        }
                    }

                    -1 -> {
                        showToast_("系统错误")
                    }

                    else -> {
                        showToast_(result.message)
                    }
                }
            }

        }
    }

    private fun bindGameInfo(data: GameInfoResult.DataBean) {
        // A stored entity keeps its own status and URL; a new one is only built when the game has
        // none.
        var downloadEntity = DownloadEntityManager.getInstance(requireContext()).findByGameId(data.gameId)
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity()
            downloadEntity.setGameId(data.gameId)
            downloadEntity.setUrl(data.downloadUrl)
            downloadEntity.setIcon(data.gameIcon)
            // Maps the game's status to an entity status; for example a status of 2 becomes 12,
            // and any unlisted value becomes 0 like status 1.
            when (data.status) {
                0 -> downloadEntity.setStatus(16)
                1 -> downloadEntity.setStatus(0)
                2 -> downloadEntity.setStatus(12)
                else -> downloadEntity.setStatus(0)
            }
            downloadEntity.setGameName(data.gameName)
            downloadEntity.setPackageName(data.packageName)
            downloadEntity.setGameNamePrefix(data.gameNamePrefix)
            downloadEntity.setGameNameSuffix(data.gameNameSuffix)
        }

        // Read once so the entry button and download button get the same TrackData instance.
        val trackData = trackData

        binding.gameinfoEntryGame.updateState(
            data.status,
            data.reserve,
            data.reserveStatus,
            trackData,
            "代金劵详情页"
        )

        binding.downloadButton.bind(
            downloadEntity,
            trackData,
            0
        ) { entity: DownloadEntity?, id: Int, txt: String? ->
            //等待中的时候才更新
            if (entity!!.status == 0) {
                // For an entity at status 0, the button text becomes "等待中" while the download
                // manager reports its concurrency limit reached.
                if (DownloadManager.getInstance(requireContext()).isMaxConcurrentReached) {
                    binding.downloadButton.setCurrentText("等待中")
                    // Leaves only this callback; the bind call itself is unaffected.
                    return@bind
                }
            }
        }


        var isMiniGame = false
        // A null miniGame flag counts as not a mini game, so the value passed below is 0.
        if (data.miniGame != null) {
            if (data.miniGame == 1) {
                isMiniGame = true
            }
        }

        binding.gameinfoEntryGame.bindGame(
            requireActivity(),
            H5GameInfo(data.gameId, data.gameName, data.gameIcon),
            if (isMiniGame) {
                1
            } else {
                0
            },
            data.h5url,
            data.miniGameAppid,
            data.gameScreens
        )

        // Hides the loading view shown by onResume once both buttons are bound.
        binding.loadingView.hide()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_copy -> {
                viewModel.getGiftDetailLiveData().value?.let {
                    // buttonStatus 0 copies the gift code to the clipboard; any other value opens
                    // the game's detail page instead.
                    if (it.giftDetailVo.buttonStatus == 0) {
                        //点击礼包码复制功能
                        try {
                            val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", it.giftDetailVo.giftCode))
                            MessageUtil.showMessageWithContext(context, "已复制")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        //点击跳转游戏详情页功能
                        GameInfoActivity.jumpSimple(requireActivity(), it.giftDetailVo.gameId, trackData)
                    }
                }
            }
            R.id.get -> {
                // Continues only when the login check returns true.
                if (!AppSessionHelper.checkLoginOrJump(requireContext())) {
                    return
                }
                // Does nothing until a detail with a gift object has loaded.
                viewModel.getGiftDetailLiveData().value?.giftDetailVo?.let {
                    if (it.type == 0) {
                        viewModel.receiveGift(
                            it.gamename,
                            it.gameId,
                            true,
                            giftId,
                            true
                        )
                    } else {
                        showRechargeDialog()
                    }
                }
            }

            R.id.history -> {
                // The click is tracked only if the detail has loaded, but the gift list always
                // opens.
                viewModel.getGiftDetailLiveData().value?.giftDetailVo?.let {
                    AnalyticsEvents.trackGiftRecordsButtonClick(
                        it.gamename,
                        it.gameId,
                        giftId
                    )
                }
                MyGiftListActivity.jump(requireActivity())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be inflated first because initView and initData both touch binding.
        binding = FragmentGiftDetailBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loading is shown again on every resume and hidden by bindGameInfo, which runs only
        // after game info arrives for a type 0, status 0 gift; any other gift hides it on arrival.
        binding.loadingView.showLoading()
    }

    companion object {
        /**
         * Puts the id under the gift_id key that the giftId delegate reads; gameId and gameName
         * must still come from the activity intent.
         */
        fun create(giftId: Int): GiftDetailFragment {
            val bundle = Bundle()
            bundle.putInt("gift_id", giftId)
            return GiftDetailFragment().apply { arguments = bundle }
        }
    }
}
