/*
 * Defines a zero-argument Boolean lambda whose invoke always throws NullPointerException instead
 * of returning, and the dao field is never set from the constructor argument.
 */
package com.syvonix.lib.applet.devtools

import kotlin.jvm.functions.Function0 as Invokable
import kotlin.jvm.internal.Lambda

// Lambda that throws NullPointerException when invoked.
private class ThrowingLambda(notification: DebugNotification) : Lambda<Boolean>(0), Invokable<Boolean> {
    private var dao: DebugNotification? = null
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
