package event

/**
 * 发现页卡片被点击（EventBus）
 */
class DiscoverBodyClickEvent
