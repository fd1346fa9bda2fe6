package com.dalsalor.yiyuan.main.home.helper

/**
 * 模板索引管理
 */
object TemplateIndexRegistry {

    // 模板索引表
    private var templateIndex: List<String> = ArrayList()

    /**
     * 获取templateId对应的索引
     * @param templateId 模板ID
     * @return 如果找到返回索引（从0开始），如果未找到返回0
     */
    fun getTemplateIndex(templateId: String): Int {
        val index = templateIndex.indexOf(templateId)
        // An unknown id returns 0, so it cannot be told apart from the first template.
        return if (index == -1) 0 else index
    }

    /**
     * 设置模板索引表
     * @param newIndex 新的索引表
     */
    fun setTemplateIndex(newIndex: List<String>) {
        // The list is stored by reference, not copied.
        templateIndex = newIndex
    }

}
