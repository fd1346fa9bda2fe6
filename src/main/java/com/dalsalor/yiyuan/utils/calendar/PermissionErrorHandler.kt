/*
 * Serves as the error callback of a permission request. It disposes and clears the shared
 * subscription holder, shows a failure toast, passes result code 3 with the game name, and prints
 * the stack trace.
 */
package com.dalsalor.yiyuan.utils.calendar

import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.norteria.kapaiougdt00.R
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import app.util3.ToastUtil

/**
 * 处理权限回调错误
 */
class PermissionErrorHandler(
    private val permissionDisposable: Ref.ObjectRef<Disposable?>,
    private val activity: AppCompatActivity,
    private val bean: CalendarBean
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        permissionDisposable.element?.dispose()
        // Clearing the holder makes any later dispose call through it a no-op.
        permissionDisposable.element = null
        ToastUtil.show(
            activity,
            activity.getString(R.string.open_permission_fail)
        )
        GGSMD.reportCalendarResult(bean.gameName, 3)
        error.printStackTrace()
    }
}
