package websocket

/** The applet's socket API opens its web sockets through the reporting factory. */
typealias WebSocketFactory = ReportingSocketFactory
