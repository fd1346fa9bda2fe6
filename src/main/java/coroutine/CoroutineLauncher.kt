/*
 * Starts suspend blocks, or an existing continuation, through their interceptor with cancellable
 * resumption, so the first step runs as the interceptor dispatches it rather than inline. Each
 * entry point wraps the start in try/catch. Any exception thrown while starting goes to
 * failAndRethrow, which reports it to the completion and then throws it again.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

internal fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        failAndRethrow(completion, e)
    }
}

/**
 * The optional onCancellation handler is passed on to resumeCancellableWith, and the try
 * expression's value is the function's result.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>,
                                                         onCancellation: ((cause: Throwable) -> Unit)? = null) =
        try {
            createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit),
                    onCancellation)
        } catch (e: Throwable) {
            failAndRethrow(completion, e)
        }

/**
 * Resumes this already created continuation, so no new coroutine is built here, yet failures are
 * still reported to the separate completion.
 */
internal fun Continuation<Unit>.startCancellable(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        failAndRethrow(completion, e)
    }
}

// Hands the failure to the completion, then rethrows it to the caller.
internal fun failAndRethrow(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
