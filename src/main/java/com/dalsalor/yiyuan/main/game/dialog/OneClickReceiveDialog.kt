/*
 * Shows the outcome of a one-click gift claim as a centered dialog with up to two gift rows, a
 * title, and either a download button or an H5 play button. The constructor orders the gifts so
 * successful ones come first. onCreate sizes the window, then styles the rows, chooses which
 * button to show, wires both buttons and fills the rows. Rows are read through gifts.first() and
 * gifts.last(), so the list must be non-empty before onCreate runs. With three or more gifts, only
 * the first and last are shown. Analytics events fire on show, close and play/download clicks,
 * with gameId falling back to 0.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.OneClick648Bean
import com.dalsalor.yiyuan.databinding.DialogOneClick648ResultBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.GameListPostHelper
import com.dalsalor.yiyuan.utils.CollectionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.kapaiougdt00.R
import app.util3.ClipboardUtil
import app.util3.MessageUtil

/**
 * 一键领取结果弹窗
 */
class OneClickReceiveDialog(
    context: Context,
    data: BaseDataListModel<OneClick648Bean>?,
    private val gameInfo: GameInfoResult.DataBean?
) : BaseDialog<DialogOneClick648ResultBinding>(context) {

    // 礼包列表（领取成功的在前面）
    private val gifts: List<OneClick648Bean> = sortGifts(data)

    /**
     * partition keeps the original order inside each group, so [fail A, ok B, ok C] becomes [B, C,
     * A]. A null model or a null dataList yields an empty list.
     */
    private fun sortGifts(data: BaseDataListModel<OneClick648Bean>?): List<OneClick648Bean> {
        val (successGifts, failedGifts) = data?.dataList
            .orEmpty()
            .partition { it.isSuccess }
        return successGifts + failedGifts
    }

    private fun updateButtonVisibility() = with(binding) {
        // A null gameInfo counts as not H5, so the download button stays visible and the H5 button
        // is hidden.
        val isH5Game = gameInfo?.isH5Game == true
        btnH5Game.isVisible = isH5Game
        btnDownload.isGone = isH5Game
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is sized before any view content is bound.
        setupWindow()
        initViews()
    }

    private fun initViews() = with(binding) {
        // 设置礼包样式和标题
        refreshGiftStates()
        
        // 更新按钮状态
        updateButtonVisibility()
        
        // 设置下载按钮
        setupDownloadButton()

        // 设置H5游戏按钮
        setupH5GameButton()

        // 初始化礼包列表
        setupGiftViews()
        
        // 关闭按钮
        binding.ivClose.setOnClickListener { dismiss()
            // The dialog is dismissed first and the close event is reported afterwards from the
            // same click.
            GGSMD.reportDouble648ReceiveSuccessPopupCloseClick(gameInfo?.gameId ?: 0, gameInfo?.gameName)
        }

        GGSMD.reportGiftReceiveSuccessView(gameInfo?.gameId ?: 0, gameInfo?.gameName)
    }

    override fun createBinding() = DialogOneClick648ResultBinding.inflate(layoutInflater)

    private fun setupDownloadButton() {
        try {
            // createDownloadEntity queries installed packages and stored download records. Any
            // exception there is printed and leaves the download button unbound.
            val entity = createDownloadEntity()
            val downloadButton = binding.btnDownload
            downloadButton.bind(entity, null, 0) { downloadEntity, status, downloadUrl ->
                if(downloadEntity?.status == 0 && DownloadManager.getInstance(downloadButton.context).isMaxConcurrentReached()) {
                    downloadButton.setCurrentText("等待中")
                }
                GGSMD.reportDouble648ReceiveSuccessPopupDownloadClick(gameInfo?.gameId ?: 0, gameInfo?.gameName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupH5GameButton() = with(binding.btnH5Game) {
        // Missing status and reserve fields default to 0. The tracking data uses empty strings
        // together with the fixed page label.
        this.reserveTitle = gameInfo?.reserveTitle
        this.updateState(
            gameInfo?.status ?: 0,
            gameInfo?.reserve ?: 0,
            gameInfo?.reserveStatus ?: 0,
            TrackData.create("", ""),
            "游戏详情页"
        )
        this.bindGame(
            ownerActivity,
            H5GameInfo(
                gameInfo?.gameId ?: 0,
                gameInfo?.gameName ?: "",
                gameInfo?.gameIcon ?: ""
            ),
            if (gameInfo?.miniGame == 1) 1 else 0,
            gameInfo?.h5url,
            gameInfo?.miniGameAppid,
            gameInfo?.gameScreens ?: 0
        )

        // 点击打开游戏时上报埋点
        this.setClickOpenGameListen {
            // gameId.toString() is called on a nullable chain, so a null gameInfo posts the text
            // "null" rather than 0.
            GameListPostHelper.postGameButtonClick(gameInfo?.gameId.toString())
            GGSMD.reportDouble648ReceiveSuccessPopupDownloadClick(gameInfo?.gameId ?: 0, gameInfo?.gameName)
        }
    }

    private fun setupGiftViews() = with(binding) {
        // 初始化第一个礼包
        val firstGift = gifts.first()
        // The first row is always bound. With exactly one gift, the second row is left untouched.
        bindGiftItem(firstGift, iv648First, tv648FirstTitle, tv648FirstSubtitle, tvCopyFirst)

        if (gifts.size >= 2) {
            // With exactly two gifts, last() is the second gift. With more, every middle gift is
            // skipped.
            val secondGift = gifts.last()
            bindGiftItem(secondGift, iv648Last, tv648LastTitle, tv648LastSubtitle, tvCopyLast)
        }
    }

    private fun bindGiftItem(
        gift: OneClick648Bean,
        icon: ImageView,
        title: TextView,
        subtitle: TextView,
        copy: TextView
    ) {
        icon.loadImage(gift.icon)
        title.text = gift.title
        // Successful gifts show their content, and failed ones show their error message.
        subtitle.text = if (gift.isSuccess) gift.content else gift.errorMessage
        
        // The copy action is hidden when the gift code is blank. The listener is still attached
        // but cannot be tapped while hidden.
        copy.isVisible = gift.giftCode.isNotBlank()
        copy.setOnClickListener {
            ClipboardUtil.copyText(context, gift.giftCode)
            // The toast text comes from a string resource and is shown only after the code is
            // placed on the clipboard.
            MessageUtil.showMessageWithContext(context, context.getString(R.string.one_click_648_copy_success))
        }
    }

    /**
     * 刷新礼包的颜色状态和标题
     */
    private fun refreshGiftStates() = with(binding) {

        // Because successful gifts are sorted first, firstGift is successful whenever any gift
        // succeeded. The title below therefore reads success if at least one claim worked.
        val firstGift = gifts.first()
        // With a single gift, lastGift is the same object as firstGift, but the second row is
        // styled only when there are at least two gifts.
        val lastGift = gifts.last()

        setGiftItemStyle(
            firstGift,
            ll648First,
            tv648FirstSubtitle,
            R.drawable.shape_radius_8_fff4ed,
            R.drawable.shape_radius_8_ffeded,
            R.color.color_17171A,
            R.color.color_FF6047
        )

        if (gifts.size >= 2) {
            // The second row is made visible only here. Otherwise it keeps whatever visibility the
            // layout gives it.
            ll648Last.isVisible = true
            setGiftItemStyle(
                lastGift,
                ll648Last,
                tv648LastSubtitle,
                R.drawable.shape_radius_8_fff4ed,
                R.drawable.shape_radius_8_ffeded,
                R.color.color_17171A,
                R.color.color_FF6047
            )
        }

        // 根据第一个礼包的状态更新标题
        tvTitle.text = if (firstGift.isSuccess) {
            context.getString(R.string.one_click_648_receive_success)
        } else {
            context.getString(R.string.one_click_648_receive_failed)
        }

    }

    /**
     * Background and color arguments are resource ids. Colors are resolved through ContextCompat
     * so the row follows the gift's success flag.
     */
    private fun setGiftItemStyle(
        gift: OneClick648Bean,
        layout: View,
        content: TextView,
        successBackground: Int,
        failedBackground: Int,
        successColor: Int,
        failedColor: Int
    ) {
        val isSuccess = gift.isSuccess
        layout.setBackgroundResource(
            if (isSuccess) successBackground else failedBackground
        )
        content.setTextColor(
            ContextCompat.getColor(context, if (isSuccess) successColor else failedColor)
        )
    }

    private fun setupWindow() {
        window?.run {
            // attributes is reassigned so the window applies the edited parameters.
            attributes = attributes?.apply {
                // Width is the screen width minus the converted 80. For example, on a 1080 px
                // screen where dpToPx(80) returns 240, the width is 840 px.
                width = CollectionUtils.getScreenWidth(context) - DimensionExt.dpToPx(80)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun createDownloadEntity(): DownloadEntity {
        val packageName = gameInfo?.packageName.orEmpty()
        val isApkInstalled = DownloadEntityManager.isApkInstalled(context, packageName)
        val findByGameId = DownloadEntityManager.getInstance(context).findByGameId(gameInfo?.gameId ?: 0)
        // Status 3 is used only when the package is installed but no download record exists for
        // this gameId. Any stored record, or a package that is not installed, gives 0.
        val status = if (findByGameId == null && isApkInstalled) 3 else 0

        // Missing game fields become 0 or empty strings, so the entity never holds nulls for these
        // properties.
        return DownloadEntity().apply {
            this.gameId = gameInfo?.gameId ?: 0
            this.url = gameInfo?.downloadUrl.orEmpty()
            this.icon = gameInfo?.gameIcon.orEmpty()
            this.status = status
            this.gameName = gameInfo?.gameName.orEmpty()
            this.gameNamePrefix = gameInfo?.gameNamePrefix.orEmpty()
            this.gameNameSuffix = gameInfo?.gameNameSuffix.orEmpty()
            this.packageName = packageName
            this.md5 = gameInfo?.md5code.orEmpty()
        }
    }
}
