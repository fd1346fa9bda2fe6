package event

/**
 * 我的游戏列表需要刷新（EventBus）
 */
class MyGameRefreshEvent
