package com.syvonix.lib.applet.core.util

/** This text, or the default when it is null or blank. */
inline fun String?.orDefault(default: () -> String): String = if (isNullOrBlank()) default() else this

/** An error's own title, or the default title when it has none. */
inline fun resolveTitle(title: String?, default: () -> String): String = title.orDefault(default)

/**
 * The password of a package archive: the package's own when the store gave one, else the
 * applet's default archive password.
 */
fun getZipPassword(packagePassword: String?, defaultPassword: String): String =
    if (packagePassword.isNullOrEmpty()) defaultPassword else packagePassword
