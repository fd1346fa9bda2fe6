package event

/**
 * EventBus event (tag "wx_pay_state") with the result of a WeChat pay: true when WeChat reported
 * success.
 */
class AppContextHolder(val isSuccess: Boolean)
