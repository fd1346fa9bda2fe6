/*
 * Each post kind carries publish and draft codes; title defaults to the topic label.
 */
package com.dalsalor.yiyuan.enums

/**
 * 发布类型
 */
enum class EditPostType(
    val publishType: Int,
    val postDraftType: Int,
    val publishTopicType: String,
    val title: String = publishTopicType
) {
    Daily(1, 1,"发动态"),
    Strategy(0, 2,"发长文")
}
