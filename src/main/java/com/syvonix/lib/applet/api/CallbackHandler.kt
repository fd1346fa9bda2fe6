package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.legality.UrlLegality
import org.json.JSONObject

/*
 * The answers of applet APIs. Every answer is a JSON object whose "errMsg" is "<event>:ok",
 * "<event>:fail[ reason]" or "<event>:cancel", as the applet framework expects.
 */

private const val ERR_MSG = "errMsg"

fun apiOk(event: String?): JSONObject = JSONObject().put(ERR_MSG, "$event:ok")

fun apiOk(event: String?, data: JSONObject?): JSONObject = (data ?: JSONObject()).put(ERR_MSG, "$event:ok")

fun apiOkString(event: String?): String = apiOk(event).toString()

fun apiFail(event: String?): JSONObject = JSONObject().put(ERR_MSG, "$event:fail")

fun apiFail(event: String?, message: String?): JSONObject =
    if (message.isNullOrEmpty()) apiFail(event) else JSONObject().put(ERR_MSG, "$event:fail $message")

fun apiFail(event: String?, throwable: Throwable?): JSONObject = apiFail(event, throwable?.localizedMessage)

fun apiFailString(event: String?): String = apiFail(event).toString()

fun apiFailString(event: String?, message: String?): String = apiFail(event, message).toString()

fun apiCancelString(event: String?): String = JSONObject().put(ERR_MSG, "$event:cancel").toString()

/** Fails with the message as it is. */
@JvmName("failExt")
fun ICallback.fail(message: String) {
    onFail(JSONObject().put(ERR_MSG, message))
}

fun fail(callback: ICallback, message: String) = callback.fail(message)

/** The user backed out: reported as a failure whose message says cancel. */
@JvmName("cancelAsFailExt")
fun ICallback.cancelAsFail() {
    onFail(JSONObject().put(ERR_MSG, "cancel"))
}

fun cancelAsFail(callback: ICallback) = callback.cancelAsFail()

/** The system permissions the API needs are not granted. */
@JvmName("unauthorizedExt")
fun ICallback.unauthorized(event: String?, permissions: Array<String>?) {
    onFail(apiFail(event, "unauthorized, permission denied: ${permissions?.joinToString(",").orEmpty()}"))
}

fun unauthorized(callback: ICallback, event: String?, permissions: Array<String>?) =
    callback.unauthorized(event, permissions)

/** The user refused the scope when asked. */
@JvmName("authDenyExt")
fun ICallback.authDeny(event: String?) {
    onFail(apiFail(event, "auth deny"))
}

fun authDeny(callback: ICallback, event: String?) = callback.authDeny(event)

/** The scope was refused before and stays off until the user turns it on in the settings. */
@JvmName("disableAuthorizedExt")
fun ICallback.disableAuthorized(event: String?) {
    onFail(apiFail(event, "auth deny, authorization is disabled"))
}

fun disableAuthorized(callback: ICallback, event: String?) = callback.disableAuthorized(event)

/** The user declined the action. */
fun ICallback.userDeny(event: String?) {
    onFail(apiFail(event, "user deny"))
}

fun invalidScope(callback: ICallback, event: String?) {
    callback.onFail(apiFail(event, "invalid scope"))
}

fun apiUnimplemented(callback: ICallback, event: String?) {
    callback.onFail(apiFail(event, "not supported"))
}

/** The url is refused by the applet's domain lists. */
@JvmName("illegalDomainExt")
fun ICallback.illegalDomain(event: String?, legality: UrlLegality) {
    val reason = if (legality.isIllegalInBlacklist()) "url in blacklist" else "url not in domain list"
    onFail(apiFail(event, reason))
}

fun illegalDomain(callback: ICallback, event: String?, legality: UrlLegality) = callback.illegalDomain(event, legality)

/** The url is not of the kind the API takes (e.g. not ws:// or wss://). */
fun illegalDomain(callback: ICallback, url: String?) {
    callback.onFail(JSONObject().put(ERR_MSG, "invalid url $url"))
}

/** The host of the request could not be resolved. */
@JvmName("unknownHostExt")
fun ICallback.unknownHost(prefix: String) {
    onFail(JSONObject().put(ERR_MSG, (if (prefix.endsWith(":")) prefix else "$prefix ") + "unknown host"))
}

fun unknownHost(callback: ICallback, prefix: String) = callback.unknownHost(prefix)

/** A request that must go over the cellular network found none. */
fun forceCellularNetworkError(callback: ICallback) {
    callback.onFail(apiFail("request", "cellular network is not available"))
}
