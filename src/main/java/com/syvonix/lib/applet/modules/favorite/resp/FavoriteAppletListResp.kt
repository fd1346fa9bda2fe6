/*
 * Response with an API server, a total and a list of favorite applet entries, each with id, name,
 * logo and creation time.
 */
package com.syvonix.lib.applet.modules.favorite.resp

data class FavoriteAppletListResp(
    val apiServer: String,
    val total: Int,
    val list: List<Data>
) {

    class Data(
        val currentUserId: String,
        val appId: String,
        val name: String,
        val logo: String,
        val create_time: Long
    )
}
