/*
 * Callback that receives a check type label and its b_2 result.
 */
package d9

import com.syvonix.lib.applet.legality.b_2

interface DomainCheckListener {
    fun onResult(type: String, urlLegality: b_2)
}
