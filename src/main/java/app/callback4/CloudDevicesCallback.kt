/*
 * Reports one page of CloudDevicesBean with page and page count, or a failure message.
 */
package app.callback4

import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean

interface CloudDevicesCallback {
    fun onSuccess(page: Int, pages: Int, bean: CloudDevicesBean)
    fun onFail(message: String)
}
