/*
 * Holds a like result on top of BaseResult: the like flag and an Int type code.
 */
package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.base.BaseResult

data class TopicLikeBean(var data: Data) : BaseResult() {

    data class Data(
            /**是否点赞，"-1":未点赞，"1"：已点赞*/
            var likeShow: String,
            /**是专栏还是资讯*/
            var type: Int
    )
}
