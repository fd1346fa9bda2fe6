/*
 * Delivers a list of strings on success, or a failure message.
 */
package app.callback4

import java.util.ArrayList

interface StringListCallback {
    fun onSuccess(list: ArrayList<String>)
    fun onFail(message: String)
}
