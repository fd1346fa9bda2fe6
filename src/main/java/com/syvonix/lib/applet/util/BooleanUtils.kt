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
