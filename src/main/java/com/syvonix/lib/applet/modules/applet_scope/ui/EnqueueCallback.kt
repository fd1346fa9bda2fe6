package com.syvonix.lib.applet.modules.applet_scope.ui

/** The answer of an enqueued store request, handed on by [EnqueueSimpleCallback]. */
interface EnqueueCallback<T> {

    /** The body of a successful answer. */
    fun onSuccess(success: T)
}
