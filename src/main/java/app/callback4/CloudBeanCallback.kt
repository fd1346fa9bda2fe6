/*
 * Callback that receives a CloudBean when a request succeeds.
 */
package app.callback4

import com.dalsalor.yiyuan.bean.cloud.CloudBean

interface CloudBeanCallback {
    fun onSuccess(bean: CloudBean)
}
