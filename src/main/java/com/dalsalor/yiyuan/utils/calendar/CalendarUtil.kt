/*
 * Finds or creates a local calendar keyed on the configured app name and package string, and
 * attaches reminders to events. The shared config supplies the account name, account type, owner
 * and color, so changing config before a call changes which calendar is matched or created. A
 * lazily built singleton serves as the shared instance. Queries and inserts go straight through
 * the activity's content resolver on the calling thread.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import java.util.TimeZone

class CalendarUtil {
    /**
     * 配置信息
     */
    companion object {
        //配置信息
        var config = CalendarConfig()

        //查询事件 账户字段
        private val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.OWNER_ACCOUNT
        )

        /*
      实例化方式1
     */
        private val mCalendarUtil2: Lazy<CalendarUtil> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CalendarUtil()
        }

        /** Shared instance. */
        @JvmStatic
        val instance: CalendarUtil
            get() = mCalendarUtil2.value
    }

    //注册事件
    fun insertReminder(eventId: Long, activity: AppCompatActivity) {
        val values = ContentValues()
        // Zero minutes makes the alert fire at the event's start time.
        values.put(CalendarContract.Reminders.MINUTES, 0)
        values.put(CalendarContract.Reminders.EVENT_ID, eventId)
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    //获取日历id
    fun getOrCreateCalendarId(activity: AppCompatActivity): Long {
        // The query returns -1 for not found, so a calendar is created only when none matches.
        // insertCalendar can also return -1, which callers must check.
        var id = queryCalendarId(activity)
        if (id == -1L) {
            id = insertCalendar(activity)
        }
        return id
    }

    //查询日历
    fun queryCalendarId(activity: AppCompatActivity): Long {
        val uri = CalendarContract.Calendars.CONTENT_URI
        // 阐明查询条件
        val selection =
            "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND (${CalendarContract.Calendars.OWNER_ACCOUNT} = ?))"
        val name = config.appName
        val packageName = config.packageName
        // The package string fills both account type and owner, as insertCalendar writes them, so
        // a calendar created here is found again by this query.
        val selectionArgs = arrayOf(name, packageName, packageName)
        // 直接查询
        activity.contentResolver.query(
            uri,
            projection,
            selection,
            selectionArgs,
            null
        )?.use {
            // Only the first matching row's _ID is used, because _ID is column 0 of the
            // projection. Any further matches are ignored.
            return if (it.moveToNext()) {
                it.getLong(0)
            } else -1L
        }
        // This is reached when the resolver returns a null cursor.
        return -1L
    }

    //增加日历
    fun insertCalendar(activity: AppCompatActivity): Long {
        // 日历本信息
        val values = ContentValues()
        //日历的名字
        values.put(CalendarContract.Calendars.NAME, config.appName)
        //账户的名字
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, config.appName)
        // 账户的类型
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, config.packageName)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, config.packageName)
        // 日历显示名称
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, config.appName)
        // 是否显示若隐藏该效果同关闭日历本效果
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        // 日历颜色
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, config.calendarColor)
        //日历的访问级别
        values.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
        values.put(CalendarContract.Calendars.IS_PRIMARY, 1)
        // The provider accepts a new calendar row only from a sync adapter caller whose account
        // name and type match. That is why these query parameters repeat the values.
        val calendarUri =
            CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, config.appName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, config.packageName)
                .build()

        val uri: Uri? = activity.contentResolver.insert(calendarUri, values)
        // The returned row URI ends in the new numeric id, which parseId reads. A null URI yields
        // -1.
        return if (uri != null) ContentUris.parseId(uri) else -1
    }
}
