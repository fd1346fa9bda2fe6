package subscriber

/**
 * The lifecycle-bound observer of the API calls, [app.net.rx.CallbackObserver], under the name
 * the share dialog uses.
 */
typealias ApiSubscriber<T> = app.net.rx.CallbackObserver<T>
