package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.modules.common.gSon
import retrofit2.Response

/**
 * A failed store request or loading step: what the store said (its error text and code, the raw
 * body, the HTTP status) and the SDK's own code and message for the step that failed (12xxx,
 * 13xxx...).
 */
class ApiError {

    /** The store's error text. */
    @SerializedName("error")
    var errorMsg: String = ""

    /** The store's error code. */
    @SerializedName("errcode")
    var errorCode: String? = null

    /** The raw error body. */
    var bodyError: String = ""

    var httpStatusCode: Int = 0

    /** The SDK's code for the failed step. */
    var localCode: Int = 0

    /** The SDK's message for the failed step. */
    var localMessage: String? = null

    /**
     * Names the step that failed: its code and message replace what the store said, which stays
     * in errorMsg/bodyError for the log.
     */
    fun translateSpecificError(code: Int, message: String, context: Context): ApiError {
        localCode = code
        localMessage = message
        return this
    }

    fun getErrorMsg(context: Context?): String =
        localMessage.takeUnless { it.isNullOrEmpty() } ?: errorMsg.takeUnless { it.isEmpty() } ?: bodyError

    fun getErrorTitle(context: Context?): String = getTitleError(localCode)?.title.orEmpty()

    fun getErrorLocalCode(context: Context?): Int = localCode

    override fun toString(): String =
        "ApiError(localCode=$localCode, localMessage=$localMessage, httpStatusCode=$httpStatusCode, errorCode=$errorCode, errorMsg=$errorMsg)"

    /** A title for an error code. */
    class TitleError(val code: Int, val title: String)

    companion object {

        @JvmStatic
        @JvmOverloads
        fun withError(message: String, code: Int = 0): ApiError = ApiError().apply {
            localMessage = message
            localCode = code
        }

        @JvmStatic
        fun withError(throwable: Throwable?): ApiError = withError(throwable?.localizedMessage.orEmpty())

        /** The error of an unsuccessful response: its status and the store's error body. */
        @JvmStatic
        fun <T> convert(response: Response<T>): ApiError {
            val body = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val parsed = try {
                body?.let { gSon.fromJson(it, ApiError::class.java) }
            } catch (e: Exception) {
                null
            }
            return (parsed ?: ApiError()).apply {
                bodyError = body.orEmpty()
                httpStatusCode = response.code()
                if (errorMsg.isNullOrEmpty()) {
                    errorMsg = response.message()
                }
            }
        }

        /** The same for an answer of a plain OkHttp call (downloads). */
        @JvmStatic
        fun convert(response: okhttp3.Response): ApiError {
            val body = try {
                response.body?.string()
            } catch (e: Exception) {
                null
            }
            val parsed = try {
                body?.let { gSon.fromJson(it, ApiError::class.java) }
            } catch (e: Exception) {
                null
            }
            return (parsed ?: ApiError()).apply {
                bodyError = body.orEmpty()
                httpStatusCode = response.code
                if (errorMsg.isNullOrEmpty()) {
                    errorMsg = response.message
                }
            }
        }

        /** The title the SDK gives an error code; the SDK names none of its codes, so none. */
        @JvmStatic
        fun getTitleError(code: Int): TitleError? = null
    }
}
