/*
 * Abstract error holder exposing a numeric code and an optional description.
 */
package com.syvonix.lib.applet.tbs

@SuppressWarnings(value = ["PMD.CommentDefaultAccessModifier", "PMD.LongVariable"])
abstract class WebResourceError {
    abstract fun getErrorCode(): Int

    abstract fun getDescription(): CharSequence?
}
