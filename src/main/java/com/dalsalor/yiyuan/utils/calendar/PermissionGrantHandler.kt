/*
 * Serves as the result callback of a calendar permission request. It first releases the shared
 * subscription holder. On grant, it launches a coroutine in the activity's lifecycle scope that
 * finds or creates the app calendar, inserts the bean's event, adds a reminder and passes result
 * code 1. On denial, it shows a toast and passes code 2.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.norteria.kapaiougdt00.R
import io.reactivex.disposables.Disposable
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.util3.ToastUtil

/**
 * 处理权限回调信息
 */
class PermissionGrantHandler(
    private val permissionDisposable: Ref.ObjectRef<Disposable?>,
    private val activity: AppCompatActivity,
    private val bean: CalendarBean,
    private val calendarUtil: CalendarUtil
) : (Boolean) -> Unit {

    override fun invoke(isGrant: Boolean) {
        permissionDisposable.element?.dispose()
        // PermissionErrorHandler shares this holder and clears it too, so whichever callback runs
        // leaves no live reference.
        permissionDisposable.element = null

        if (isGrant) {
            // The coroutine is cancelled with the activity's lifecycle. Because no dispatcher is
            // given, the resolver calls run on the main thread.
            activity.lifecycleScope.launch {
                try {
                    val calenderId = calendarUtil.getOrCreateCalendarId(activity)
                    // A value of -1 means the calendar could be neither found nor created, so no
                    // event is written.
                    if (calenderId == -1L) {
                        ToastUtil.show(
                            activity,
                            activity.getString(R.string.set_calendar_fail)
                        )
                        return@launch
                    }

                    val values: ContentValues = ContentValues()
                    values.put(CalendarContract.Events.DTSTART, bean.start)
                    values.put(CalendarContract.Events.DTEND, bean.end)
                    values.put(
                        CalendarContract.Events.LAST_DATE,
                        bean.end
                    )
                    values.put(CalendarContract.Events.TITLE, bean.title)
                    values.put(CalendarContract.Events.DESCRIPTION, bean.desc)
                    values.put(CalendarContract.Events.CALENDAR_ID, calenderId)
                    values.put(CalendarContract.Events.EVENT_COLOR, CalendarUtil.config.calendarColor)
                    values.put(CalendarContract.Events.HAS_ALARM, bean.start)
                    val tz = TimeZone.getDefault()
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.id)

                    val uri = activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    // The new event id is parsed from the last segment of the returned URI. A null
                    // URI skips the reminder, but code 1 is still passed.
                    uri?.lastPathSegment?.toLong()?.let {
                        calendarUtil.insertReminder(it, activity)
                    }
                    GGSMD.reportCalendarResult(bean.gameName, 1)
                }catch (e:Exception){
                    ToastUtil.show(
                        activity,
                        activity.getString(R.string.set_calendar_fail)
                    )
                }
            }
        } else {
            // 授权失败
            ToastUtil.show(
                activity,
                activity.getString(R.string.pleasr_open_calendar_permission)
            )
            GGSMD.reportCalendarResult(bean.gameName, 2)
        }
    }
}
