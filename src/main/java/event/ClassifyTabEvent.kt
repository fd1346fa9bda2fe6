package event

/**
 * 切换到首页分类 Tab 的事件（EventBus）
 */
class ClassifyTabEvent
