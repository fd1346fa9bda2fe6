/*
 * Holds a framework version with its download URL and MD5 checksum.
 */
package com.syvonix.lib.applet.sdk.model

data class FetchFrameworkInfo(
    val version: String,
    val downUrl: String,
    val downMd5: String
)
