/*
 * Shows a non-cancellable dialog when a game is reserved and reports the user's choice through
 * resultCallback. tvGame reports true and the close icon reports false, and both dismiss. The
 * dialog also shows the current phone and WeChat binding state. Its phone-binding and WeChat-guide
 * actions leave the dialog open and never call resultCallback.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogReserveGameTipBinding
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper

/**
 * 预约游戏提示弹窗
 */
class DialogReserveGameTip(context: Activity,
                           private var showGroup: Boolean,
                           private var isH5Game: Boolean,
                           private var resultCallback: (Boolean) -> Unit)
    : BaseFullScreenDialog<DialogReserveGameTipBinding>(context) {

    private var activity: Activity = context

    override fun createBinding(): DialogReserveGameTipBinding {
        return DialogReserveGameTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The constructor flags control visibility: showGroup controls the title and isH5Game
        // controls the buttons.
        binding.titleVisible = showGroup
        binding.buttonsVisible = isH5Game
        var wechatBound = false
        // With user data present, bindPhone takes the result of bindPhone(), because apply returns
        // its receiver. Without user data it falls back to false. wechatBound is set as a side
        // effect so the icon visibility can use it. For example, with a phone bound and WeChat
        // unbound, the masked phone is shown, the icon is hidden and the content is shown.
        val bindPhone = UserManager.instance.getUserData()?.run {
            wechatBound = hasBindWechat
            bindPhone().apply {
                if (this) binding.tvPrice.text = hidePhone()
                // A null nickname is shown as empty text.
                if (wechatBound) binding.tvExtra.text = wechatNickname ?: ""
            }
        } ?: false

        binding.setIconVisible(wechatBound)
        binding.setContentVisible(bindPhone)

        binding.tvGame.setOnClickListener {
            resultCallback(true)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            resultCallback(false)
            dismiss()
        }
        // Both listeners capture bindPhone as it was at creation, so binding done later while the
        // dialog is open is not reflected.
        binding.tvCancel.setOnClickListener { jumpToBindPhone(bindPhone) }
        binding.tvContent.setOnClickListener { jumpToBindPhone(bindPhone) }
        binding.tvConfirm.setOnClickListener {
            openWeChatGuide()
        }
        binding.tvFooter.setOnClickListener { openWeChatGuide() }
    }

    fun jumpToBindPhone(bindPhone: Boolean) {
        AuthCurrentPhoneActivity.jump(activity, bindPhone)
    }

    fun openWeChatGuide() {
        // The guide page opens only when checkLoginOrJump returns true.
        if (AppSessionHelper.checkLoginOrJump(activity)) {
            WebActivity.jump(activity, "https://share.example/wechat/web/guide")
        }
    }
}
