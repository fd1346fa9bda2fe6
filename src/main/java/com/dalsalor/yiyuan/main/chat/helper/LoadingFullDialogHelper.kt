/*
 * Shows at most one loading dialog at a time through a shared instance, so that show and dismiss
 * calls from different places act on the same record. That record, activityDialog, pairs the
 * dialog with its owning activity. showLoading finds the AppCompatActivity behind the context,
 * then builds the dialog in that activity's lifecycleScope from the caller's binding or a default
 * one, and records it. dismissLoading always drops the record, but it closes the dialog only while
 * the activity is alive and the dialog is showing. dismissIfActivity does the same, but only when
 * the given activity owns the record.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.dalsalor.yiyuan.utils.extension.ContextExtension
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch

/**
 * 页面加载等待帮助类
 */
class LoadingFullDialogHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoadingFullDialogHelper() }
    }

    /**
     * Null means no dialog is recorded; the activity is kept so that dismissal can check its state
     * before touching the dialog.
     */
    private var activityDialog: Pair<AppCompatActivity, Dialog>? = null

    /**
     * 显示加载中
     * @param context: 上下文context
     * @param viewBinding: 自定义dialog布局的ViewBinding
     */
    fun showLoading(context: Context, viewBinding: ViewBinding? = null) {
        // 已经显示dialog
        if (activityDialog != null) {
            activityDialog!!.second.isShowing
            // Any recorded dialog, showing or not, blocks a new one until dismissLoading clears
            // the record.
            return
        }

        // 创建新dialog
        val activity = ContextExtension.findAppCompatActivity(context)
        // A context with no AppCompatActivity behind it shows nothing and records nothing.
        activity ?: return

        // The pair is recorded inside this coroutine, not at call time, so activityDialog stays
        // null until the block runs on the activity's scope.
        activity.lifecycleScope.launch {
            // 加载
            val viewBind = viewBinding ?: DialogLoadingBinding.inflate(LayoutInflater.from(context))
            // 创建dialog
            val dialog = createLoadingDialog(context, viewBind)
            // 存入对象
            activityDialog = Pair(activity, dialog)
            // 显示
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
    }

    /**
     * 隐藏加载中
     */
    fun dismissLoading() {
        // With nothing recorded this is a no-op.
        var lostDialog = activityDialog ?: return

        // 判断activity是否被销毁
        if (lostDialog.first.isDestroyed || lostDialog.first.isFinishing) {
            // For a destroyed or finishing activity the dialog is left untouched and only the
            // record is dropped.
            activityDialog = null

        } else if (lostDialog.second.isShowing) {
            // dialog正在显示，直接关闭dialog
            lostDialog.second.dismiss()
            activityDialog = null

        } else {
            // dialog未显示，清除引用
            activityDialog = null
        }
    }

    /**
     * 创建 loading dialog
     * @param context: 上下文context
     * @param viewBinding: ViewBinding
     */
    private fun createLoadingDialog(context: Context, viewBinding: ViewBinding): Dialog {
        // The default DialogLoadingBinding or the caller's binding is handed to LoadingDialog.
        return LoadingDialog(context, viewBinding)
    }

    /**
     * @param act 同一页面销毁触发关闭
     */
    fun dismissIfActivity(act: Activity) {
        val first = activityDialog?.first
        // Only the recorded owner triggers dismissal; a call for any other activity leaves the
        // dialog in place.
        if (first == act) {
            dismissLoading()
        }
    }
}
