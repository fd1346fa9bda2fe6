package com.dalsalor.yiyuan.main.community.helper

/**
 * Click events of a reply's functional module (reply, like, avatar, reward); each method receives
 * the bean of the module.
 */
interface BeanCallback<T> {
    fun onReplyClick(bean: T)

    fun onLikeClick(bean: T)

    fun onIconClick(bean: T)

    fun onRewardClick(bean: T)
}
