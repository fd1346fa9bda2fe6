/*
 * Title bar contract: an active count, title setup with optional chart data, and adding or
 * removing listeners that receive its position as a Rect.
 */
package app.titlebar

import android.graphics.Rect
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

interface TitleBarCallback {
    fun setActiveCount(count: Int)
    fun initTitle(title: String, type: Int, dataList: EnterChartBean.DataList?)
    fun registerOnTitleBarPositionChangeListener(listener: (rect: Rect) -> Unit)
    fun unRegisterOnTitleBarPositionChangeListener(listener: (rect: Rect) -> Unit)
}
