/*
 * Shows a non-cancelable full-screen gift code popup for one game and records a view event when
 * its listeners are bound. The go button opens GameInfoActivity with automatic download and
 * tracking data, the copy button puts the code on the clipboard, and the close button dismisses;
 * the go and close paths both finish the host activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.DialogSmallGameGiftCodeBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.SmallGameWebActivity
import app.util3.ClipboardUtil
import app.util3.ToastUtil

//礼包码弹窗
class SmallGameGiftCodeDialog(var activity: Activity, var gameId: Int, var giftCode: String) :
    BaseFullScreenDialog<DialogSmallGameGiftCodeBinding>(activity) {
    override fun createBinding(): DialogSmallGameGiftCodeBinding {
        return DialogSmallGameGiftCodeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchParentHeight()
        // Back press and outside taps cannot close it, so the go and close buttons are the only
        // ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        bindListeners()
    }

    /**
     * 绑定点击事件
     */
    fun bindListeners(){
        // For code "ABC" the label reads 礼包码：ABC, while the copy button below copies only ABC.
        binding.giftCodeText.text = "礼包码：$giftCode"

        binding.goText.setOnClickListener {
            val data: TrackData = createTrackData()
            GameInfoActivity.jumpAutoDownload(activity, gameId, true, data)
            GGSMD.trackWelfarePopupDownload(gameId)

            activity.finish()
        }

        binding.copyText.setOnClickListener {
            ClipboardUtil.copyText(context, giftCode)
            ToastUtil.showMessageOnApp("已成功复制到粘贴板")
        }

        binding.closeIcon.setOnClickListener {
            dismiss()
            activity.finish()
        }
        GGSMD.reportMiniGameWelfarePopupView(gameId)
    }

    fun createTrackData(): TrackData {
        return TrackData.create(
            SmallGameWebActivity::class.java.simpleName,
            SmallGameGiftCodeDialog::class.java.simpleName
        )
    }
}
