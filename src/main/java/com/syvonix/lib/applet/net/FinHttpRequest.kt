/*
 * Builder for one HTTP request. url, header, get, post and addPart set state on an OkHttp
 * Request.Builder and on local fields. enqueue turns that state into a GET, a string POST or a
 * multipart POST and hands it to the manager.
 */
package com.syvonix.lib.applet.net

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One request made with [FinHttpManager] (createRequest): its URL, headers and body (a string,
 * or multipart files), sent with [enqueue] on the manager's client.
 */
class FinHttpRequest internal constructor(private val manager: FinHttpManager) {

    private val builder = Request.Builder()
    private var body: String? = null
    private var mediaType: String = "application/json; charset=utf-8"
    private val parts = ArrayList<FinHttpMultipartBody>()
    private var method = "GET"

    fun url(url: String) = apply { builder.url(url) }

    fun header(name: String, value: String) = apply { builder.header(name, value) }

    fun get() = apply { method = "GET" }

    fun post(body: String?, mediaType: String? = null) = apply {
        method = "POST"
        this.body = body
        mediaType?.let { this.mediaType = it }
    }

    fun addPart(part: FinHttpMultipartBody) = apply {
        method = "POST"
        parts.add(part)
    }

    /**
     * Multipart parts win over a string body: once any part is added, a posted body is ignored. A
     * POST without a body sends an empty string with the current media type, which defaults to
     * JSON.
     */
    fun enqueue(failure: FinHttpFailureCallback?, response: FinHttpResponseCallback?): FinHttpCall {
        val request = when {
            parts.isNotEmpty() -> builder.post(MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                // A part without fileName uses the file's own name, and its body has no media
                // type.
                parts.forEach { addFormDataPart(it.name, it.fileName ?: it.file.name, it.file.asRequestBody(null)) }
            }.build())
            method == "POST" -> builder.post((body ?: "").toRequestBody(mediaType.toMediaTypeOrNull()))
            else -> builder.get()
        }.build()
        val call: Call = manager.request(null, request, failure, response)
        return FinHttpCall(call)
    }
}
