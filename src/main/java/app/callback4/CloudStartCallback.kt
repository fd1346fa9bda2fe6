/*
 * Reports a CloudStartBean on success, or a message on failure.
 */
package app.callback4

import com.dalsalor.yiyuan.bean.cloud.CloudStartBean

interface CloudStartCallback {
    fun onSuccess(bean: CloudStartBean)
    fun onFail(message: String)
}
