package messages

import app.util3.ToastUtil

/**
 * Shows a short message to the user, from any thread.
 */
fun msg2(message: String?) {
    if (!message.isNullOrEmpty()) {
        ToastUtil.showAsync(message)
    }
}
