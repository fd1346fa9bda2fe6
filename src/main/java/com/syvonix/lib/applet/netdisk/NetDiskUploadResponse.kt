/*
 * Upload result passed to onSuccess: the upload's originId and its path.
 */
package com.syvonix.lib.applet.netdisk

data class NetDiskUploadResponse(
    val originId: String,
    val path: String
)
