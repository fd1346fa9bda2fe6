package event

/**
 * 用户登录成功（EventBus）
 */
class LoginEvent
