/*
 * A request reports either the loaded topic bean or an error text, through separate methods.
 */
package callback

import com.dalsalor.yiyuan.bean.details.GameTopicBean

/**
 * 专题信息的请求结果
 */
interface TopicCallback {
    fun onSuccess(dataBean: GameTopicBean)

    fun onFail(errorString: String)
}
