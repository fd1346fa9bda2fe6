package event

/**
 * 用户退出登录（EventBus）
 */
class LogoutEvent
