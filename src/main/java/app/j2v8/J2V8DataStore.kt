/*
 * An RpcResult that carries a collection of names and a mutable string-to-string parameter map.
 */
package app.j2v8

import rpc.RpcResult
import com.syvonix.lib.applet.service.j2v8.J2V8Engine

class J2V8DataStore(_j2v8Engine: J2V8Engine) : RpcResult {
    val names: Collection<String> = arrayListOf("")
    var params: HashMap<String, String> = HashMap()
}
