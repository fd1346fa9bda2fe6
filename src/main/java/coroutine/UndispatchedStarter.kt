/*
 * Runs suspend blocks at once in the caller's thread, without dispatch, and turns their outcome
 * either into a completion of a continuation or into a state for a ScopeCoroutine. The two await
 * helpers return COROUTINE_SUSPENDED or a value, or they throw. The two start helpers wrap the
 * completion with probeCoroutineCreated and install the completion's thread context only for the
 * synchronous part of the run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <T, R> ScopeCoroutine<T>.undispatchedAwait(
    receiver: R,
    block: suspend R.() -> T
): kotlin.Any? {
    // A throw from the block's synchronous part becomes a CompletedExceptionally state instead of
    // escaping, so it passes through makeCompletingOnce like any other result.
    val result: kotlin.Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block completes this coroutine later through its continuation, which is this
    // coroutine itself.
    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    return when {
        // Children are still running, so the caller must suspend until they finish even though the
        // block has already returned.
        state === COMPLETING_WAITING_CHILDREN -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // A failed final state is rethrown to the caller rather than returned.
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> startUndispatched(block: suspend () -> T, completion: Continuation<T>) {
    val probe = probeCoroutineCreated(completion)
    val result: kotlin.Any? = try {
        val context = completion.context
        // The previous value returned here is what restoreThreadContext in the finally block puts
        // back, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(probe)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // Exceptions are delivered to the probe completion rather than thrown, and the return
        // skips the success path.
        probe.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the probe itself later, so only an immediate result is delivered
    // here.
    if (result !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) probe.resumeWith(Result.success(result as T))
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T> startUndispatchedWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // Same steps as startUndispatched, except that the block is invoked on receiver.
    val probe = probeCoroutineCreated(completion)
    val result: kotlin.Any? = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, probe)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        probe.resumeWith(Result.failure(e))
        return
    }
    if (result !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) probe.resumeWith(Result.success(result as T))
}

/**
 * Same as undispatchedAwait except for a timeout cancellation whose coroutine is this one.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedAwaitOrTimeout(
    receiver: R,
    block: suspend R.() -> T
): kotlin.Any? {
    val result: kotlin.Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

    val state = this.makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val cause = state.cause
            // A timeout raised by this coroutine itself is not propagated; the block's own result is used instead
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                // If the block's own result was a failure, its cause is thrown; otherwise that raw
                // result is returned without unboxState.
                return if (result is CompletedExceptionally) throw result.cause else result
            }
            throw cause
        }
        else -> state.unboxState()
    }
}
