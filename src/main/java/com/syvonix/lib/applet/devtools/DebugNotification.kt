/*
 * Empty class that is an rpc.RpcResult but adds no members.
 */
package com.syvonix.lib.applet.devtools

class DebugNotification : rpc.RpcResult {

}
