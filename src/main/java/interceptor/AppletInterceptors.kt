package interceptor

/**
 * The interceptor of an applet's request / upload clients (wx.request, wx.uploadFile): the same
 * one the download client uses (network.ClientHook, which logs each transfer).
 */
typealias HttpInterceptor = network.ClientHook

/** The name the request client uses for the same interceptor. */
typealias SecurityConfig = network.ClientHook
