package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.game.sdk.databinding.ASdkDialogSwitchSubAccountBinding

/**
 * Asks the user to confirm switching to a sub account. The click callback gets true for confirm
 * and false for decline. A dialog the system recreates (rotation, process restore) is built through
 * the no-argument constructor, so it comes back with no name and a callback that does nothing.
 */
class SwitchSubAccountDialog(val name: String = "", val click: (Boolean)->Unit = {})
    : BaseDialogFragment<ASdkDialogSwitchSubAccountBinding>() {

    companion object{
        fun jump(context:Context,name: String, click: (Boolean)->Unit){
            // Without an AppCompatActivity there is no supportFragmentManager, so nothing is shown
            // and click is never called.
            if (context is AppCompatActivity) {
                SwitchSubAccountDialog(name, click)
                    .show(context.supportFragmentManager, AddSubAccountDialog.javaClass.name)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Returning false keeps the window from being stretched to full width by the base class.
     */
    override fun setWinMatchParent(): Boolean {
        return false
    }

    private fun initView() {
        // With back and outside taps disabled, the callback always fires exactly once per button
        // press before the dialog closes.
        isCancelable = false
        mBinding?.apply {
            tvContent.text = "确定切换到小号\"${name}\"登录吗？"
            no.setOnClickListener {
                click.invoke(false)
                dismiss()
            }
            ok.setOnClickListener {
                click.invoke(true)
                dismiss()
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogSwitchSubAccountBinding {
        return ASdkDialogSwitchSubAccountBinding.inflate(inflater)
    }
}
