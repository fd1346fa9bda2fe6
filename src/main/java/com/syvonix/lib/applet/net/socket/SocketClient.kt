package com.syvonix.lib.applet.net.socket

/** The socket of the remote debug channel (the server web socket the debugger talks over). */
typealias SocketClient = okhttp3.WebSocket
