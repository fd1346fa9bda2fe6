package com.syvonix.lib.applet.utils

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The HTTP client of one running applet (its own cookie jar); API modules derive their clients
 * from it with newBuilder().
 */
class OkHttpUtil(private val client: OkHttpClient) {

    fun builder(): OkHttpClient = client

    fun getOkHttpClient(): OkHttpClient = client

    fun getHttpClient(): OkHttpClient = client

    fun newCall(request: Request): Call = client.newCall(request)
}
