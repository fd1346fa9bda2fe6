/*
 * Pairs an Int type code with a list of game topic content entries.
 */
package com.dalsalor.yiyuan.bean.details

data class TopicGameInfoBean(
        var type: Int = 0,
        var data: ArrayList<GameTopicBean.DataBeanX.ContentListBean.DataBean> = ArrayList())
