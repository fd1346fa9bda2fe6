/*
 * Shows a reservation tip with a toggle that starts selected. Confirming closes the dialog and,
 * only if the toggle is still selected, reports a page view and requests calendar read and write
 * permission. The permission result goes to the two handler objects, which both receive the holder
 * of the resulting subscription.
 */
package com.dalsalor.yiyuan.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.dalsalor.yiyuan.databinding.DialogReserveCalendarTipBinding
import com.dalsalor.yiyuan.utils.calendar.CalendarUtil
import com.dalsalor.yiyuan.utils.calendar.PermissionErrorHandler
import com.dalsalor.yiyuan.utils.calendar.PermissionGrantHandler
import com.norteria.kapaiougdt00.R
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import rxpermissions.RxPermissions

/**
 * 预约成功提示：勾选“添加日历提醒”（默认勾选）后点确定，申请日历权限并把 [bean] 写入系统日历
 * （写入与结果上报由 PermissionGrantHandler / PermissionErrorHandler 完成）。
 */
class ReserveGameCalendarTipDialog(
    private val activity: AppCompatActivity,
    private val bean: CalendarBean,
) : Dialog(activity, R.style.customDialog_1) {

    lateinit var binding: DialogReserveCalendarTipBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReserveCalendarTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = it.attributes.apply { width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt() }
        }

        // An empty title or description keeps the text the layout already has instead of blanking
        // it.
        if (bean.title.isNotEmpty()) binding.tvTitle.text = bean.title
        if (bean.desc.isNotEmpty()) binding.content.text = bean.desc
        // The selected state of ivSelect is the only record of the toggle; the ok handler reads it
        // at click time.
        binding.ivSelect.isSelected = true
        binding.rlSelect.setOnClickListener {
            binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        }
        binding.ok.setOnClickListener {
            dismiss()
            if (binding.ivSelect.isSelected) {
                addToCalendar()
            }
        }
    }

    private fun addToCalendar() {
        GGSMD.reportCalendarAuthorizePageView(bean.gameName, 1)
        // The holder exists before subscribing because the handlers are built as arguments to
        // subscribe, yet the Disposable only exists once subscribe returns; it is placed into
        // element afterwards.
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = RxPermissions(activity)
            .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            .subscribe(
                PermissionGrantHandler(disposable, activity, bean, CalendarUtil.instance),
                PermissionErrorHandler(disposable, activity, bean)
            )
    }
}
