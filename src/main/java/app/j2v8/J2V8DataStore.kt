package app.j2v8

import com.syvonix.lib.applet.devtools.ste_2
import com.syvonix.lib.applet.service.j2v8.J2V8Engine

class J2V8DataStore(_j2v8Engine: J2V8Engine) : ste_2 {
    val names: Collection<String> = arrayListOf("")
    /**
     * Mutable and reassignable; it starts as an empty map.
     */
    var params: HashMap<String, String> = HashMap()
}
