/*
 * Prompts the user to bind a phone number and WeChat in a non-cancellable dialog. The current user
 * data decides which hint and actions are shown. One button opens phone authentication through the
 * stored Activity. Another launches WeChat if it is installed and shows a toast otherwise. The
 * close icon only dismisses, and all three buttons dismiss the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogReserveBindTipBinding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.StringExt

/**
 * 预约绑定提示弹窗（手机号、微信）
 */
class DialogReserveBindTip(context: Activity) : BaseFullScreenDialog<DialogReserveBindTipBinding>(context) {

    /**
     * Kept as an Activity because both the phone-auth jump and the WeChat install check take it.
     */
    private var activity: Activity = context

    override fun createBinding(): DialogReserveBindTipBinding {
        return DialogReserveBindTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // With no user data the hintHidden and actionsHidden flags stay at their binding defaults.
        UserManager.getInstance().getUserData()?.run {
            // Hides the hint once a phone is bound and hides the actions once WeChat is bound.
            binding.setHintHidden(bindPhone())
            binding.setActionsHidden(hasBindWechat)
            if (!hasBindWechat) {
                // The highlighted follow-and-bind text is set only when WeChat is unbound, because
                // that is the only case where the actions are visible.
                binding.tvAction.setText(Html.fromHtml("在微信搜索公众号“<font color='#EE5251'>乐玩星球</font>”关注并绑定"))
            }
        }

        binding.tvOk.setOnClickListener {
            // Always passes false, while DialogReserveGameTip passes the user's phone-binding
            // state.
            AuthCurrentPhoneActivity.jump(activity, false)
            dismiss()
        }

        binding.tvLeft.setOnClickListener {
            // Dismisses whether or not WeChat was launched.
            if (AppUtils.isWeChatInstalled(activity)) {
                AppUtils.launchPackage("com.tencent.mm")
            } else {
                StringExt.showToast("未安装微信！")
            }
            dismiss()
        }

        binding.ivClose.setOnClickListener { dismiss() }

    }
}
