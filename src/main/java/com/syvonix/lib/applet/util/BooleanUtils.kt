package com.syvonix.lib.applet.util

/**
 * Null counts as not true.
 */
fun Boolean?.isNotTrue() = this != true

fun Boolean?.isFalse() = this == false

/**
 * Null counts as not false.
 */
fun Boolean?.isNotFalse() = this != false

/** The checks above in the static form. */
object BooleanUtils {
    @JvmStatic
    fun isFalse(value: Boolean?): Boolean = value.isFalse()

    @JvmStatic
    fun isNotTrue(value: Boolean?): Boolean = value.isNotTrue()
}
