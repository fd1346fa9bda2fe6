/*
 * Shows a bottom-anchored prompt that cannot be dismissed by tapping outside or pressing back,
 * listing another account's avatar, nickname and account line. The user's choice goes to the
 * callback: true for the confirm button and false for the cancel text. The dialog never dismisses
 * itself, so the caller must close it from the callback. When no login session exists, the title,
 * hint and button switch to a login wording; otherwise the layout's own texts stay.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.DialogAccountSwitchBinding
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.bumptech.glide.Glide

/**
 * 账号切换提示弹窗
 */
class AccountSwitchDialog(context: Context, private val user: UserData, private val callback: (Boolean)->Unit) : BaseFullScreenDialog<DialogAccountSwitchBinding>(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both flags are off, so the only ways out are the two buttons, which route through the
        // callback.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setListeners()
        updateViews()
    }

    override fun createBinding(): DialogAccountSwitchBinding = DialogAccountSwitchBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.BOTTOM

    private fun setListeners(){
        binding.cancelText.setOnClickListener{
            callback(false)
        }
        binding.confirmButton.setOnClickListener{
            callback(true)
        }
    }

    private fun updateViews(){
        // Only the no-session case rewrites the texts; with a session the layout's defaults are
        // shown unchanged.
        if(!AppSessionHelper.hasLoginSession()){
            binding.hintText.text = "系统检测到你当前已登录以下账号"
            binding.confirmButton.text = "登录"
            binding.titleText.text = "是否登录至以下账号"
        }
        Glide.with(context).load(user.headImg).into(binding.avatarImage)
        binding.nameText.text = user.nickname
        // With a bound phone the account line shows the masked number from hidePhone(); otherwise
        // it falls back to the plain username.
        if(user.bindPhone()){
            binding.accountText.text = user.hidePhone()
        }
        else{
            binding.accountText.text = user.username
        }
    }

}
