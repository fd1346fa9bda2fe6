/*
 * Shows a full-screen, non-cancelable tip over a transparent window. Its enter button hands the
 * activity to AppSessionHelper.checkLoginOrJump, and its close button dismisses the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBinding
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

/**
 * 小游戏入口的登录提示：点“进入”跳去登录（登录后由页面自己关闭本框），点关闭则只关闭。
 */
class SmallGameEnterTipDialog(private val activity: Activity) : Dialog(activity, R.style.customDialog_1) {

    lateinit var binding: DialogTipEnterSmallGameBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipEnterSmallGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps do not close it, so only the close button or code can
        // dismiss it.
        setCancelable(false)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Tapping enter does not dismiss the dialog.
        binding.ivEnter.setOnClickListener { AppSessionHelper.checkLoginOrJump(activity) }
        binding.ivFullClose.setOnClickListener { dismiss() }
    }
}
