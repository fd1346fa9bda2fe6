/*
 * Shows a bottom-anchored popup describing one game from a single SpreadGameDialogData: icon,
 * badge, name, stats, tags and score, plus gift and voucher strips and the game's download
 * progress. onCreate fills each section once, in order, from the fixed data, and later calls
 * change nothing except dismissing. The gift and voucher sections skip setup when their own source
 * list is empty.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.SpreadGameDialogData
import com.dalsalor.yiyuan.binding.TagBindingAdapter
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogSpreadGameDescribeBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.game.dialog.spread_gift.SpreadGameGiftAdapter
import com.dalsalor.yiyuan.main.game.dialog.spread_gift.SpreadGameVoucherAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.clamp
import com.dalsalor.yiyuan.utils.extension.loadImage

class SpreadGameDialog(
    context: Context,
    val data: SpreadGameDialogData
) : BaseFullScreenDialog<DialogSpreadGameDescribeBinding>(context) {

    val giftAdapter = SpreadGameGiftAdapter()
    val voucherAdapter = SpreadGameVoucherAdapter()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun isCancelOutside(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Halves the dim behind the dialog, set before any content is bound.
        window?.attributes?.dimAmount = 0.5f

        // Each setup step reads binding, so all of them run only after super.onCreate.
        bindGameInfo()
        setupGiftList()
        setupVoucherList()
        setupClickListeners()
        updateDownloadProgress()
    }

    override fun createBinding(): DialogSpreadGameDescribeBinding =
        DialogSpreadGameDescribeBinding.inflate(layoutInflater)

    /**
     * 绑定游戏信息。
     */
    fun bindGameInfo() {
        with(data.gameData) {
            binding.ivGameIcon.loadImage(gameIcon)
            binding.ivGameBadge.loadImage(officialChoicenessIcon)
            // The badge is hidden when the icon string is empty, even though loadImage was already
            // called with it.
            binding.ivGameBadge.isVisible = officialChoicenessIcon.isNotEmpty()
            binding.tvGameName.text = gameNamePrefix
            binding.tvGameNameSuffix.text = gameNameSuffix
            binding.tvPlayNum.text = playerTotal
            binding.tvOpenTime.text = gameInfoOpenServerTimeStr
            // The separator dot shows only when both the player count and the open-server time
            // have text, so it never dangles beside a single value.
            binding.viewPoint.isVisible = playerTotal.isNotEmpty() && gameInfoOpenServerTimeStr.isNotEmpty()
            TagBindingAdapter.setTagViewInfo(binding.layoutActivityTag, gameTagList, 1, false)
            // Score layout is shown and bound only for a positive score; zero or negative hides
            // it.
            if (gameScore > 0f) {
                binding.layoutGameScore.isVisible = true
                binding.layoutGameScore.bindScoreData(this)
            } else {
                binding.layoutGameScore.isVisible = false
            }

        }
    }

    /**
     * 设置礼包列表。
     */
    fun setupGiftList() {
        // Only giftList decides this, so a non-empty gift648List alone does not show the gift
        // section.
        if (data.giftList.isEmpty()) return
        binding.tvGiftTips.isVisible = true
        // The count is gift648List size plus the game's giftCount, not the number of cards shown;
        // for example 2 + 10 gives 12 while at most 5 cards appear.
        binding.tvGiftTips.text =
            "共有${data.gift648List.size + data.gameData.giftCount}个礼包待领取"
        binding.rvGiftList.isVisible = true
        binding.rvGiftList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvGiftList.adapter = giftAdapter

        binding.rvGiftList.addItemDecoration(
            LinearItemDecoration(
                interval = DimensionExt.dpToPx(14),
                header = DimensionExt.dpToPx(8),
                footer = DimensionExt.dpToPx(14),
                orientation = 0
            )
        )

        // gift648List entries come first, then the total is cut to 5; with 2 of those and 6
        // regular gifts, the strip shows the 2 plus the first 3 regular ones.
        val gifts = (data.gift648List + data.giftList).take(5)
        giftAdapter.submitList(gifts)
    }

    /**
     * 设置代金券列表。
     */
    fun setupVoucherList() {
        if (data.voucherList.isEmpty()) return
        binding.tvVoucherTips.isVisible = true
        binding.tvVoucherTips.text =
            "价值${data.gameData.showCouponCount()}元代金券待领取"
        binding.rvVoucherList.isVisible = true
        binding.rvVoucherList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvVoucherList.adapter = voucherAdapter

        binding.rvVoucherList.addItemDecoration(
            LinearItemDecoration(
                interval = DimensionExt.dpToPx(14),
                header = DimensionExt.dpToPx(8),
                footer = DimensionExt.dpToPx(14),
                orientation = 0
            )
        )
        // Only the first 4 vouchers are shown, while the tip above states the coupon value from
        // the game data.
        voucherAdapter.submitList(data.voucherList.take(4))
    }

    /**
     * 设置点击监听。
     */
    fun setupClickListeners() {
        // Both the close icon and the action text only dismiss the dialog.
        binding.ivDialogClose.setOnClickListener { dismiss() }
        binding.tvAction.setOnClickListener { dismiss() }
    }

    @SuppressLint("SetTextI18n")
    fun updateDownloadProgress() {
        // An installed package shows a full 100% bar no matter what download record exists.
        if (DownloadEntityManager.isApkInstalled(context, data.gameData.packageName)) {
            binding.pbDownload.isVisible = true
            binding.tvDownloadProgress.isVisible = true
            binding.pbDownload.setProgress(100)
            binding.tvDownloadProgress.text = "100%"
            return
        }
        val downloadInfo = DownloadEntityManager.getInstance(context)
            .findByGameId(data.gameData.gameId)
        // With no download record for this game, both progress views are hidden.
        if (null == downloadInfo) {
            binding.pbDownload.isVisible = false
            binding.tvDownloadProgress.isVisible = false
            return
        }

        binding.pbDownload.isVisible = true
        binding.tvDownloadProgress.isVisible = true
        // Statuses 2 and 3 show 100 and statuses 5 and 14 show 0. Any other status uses offset
        // over total; offset 300 of total 1200 gives 25. With total 0, a zero offset gives NaN and
        // toInt gives 0, while a positive offset gives Infinity and Int.MAX_VALUE, which clamp(0,
        // 100) then receives.
        val progress = when (downloadInfo.status) {
            2,
            3 -> 100

            5,
            14 -> 0

            else -> {
                (downloadInfo.offset * 100f / downloadInfo.total).toInt()
                    .clamp(0, 100)
            }
        }
        binding.pbDownload.setProgress(progress)
        binding.tvDownloadProgress.text = "$progress%"
    }

    companion object
}
