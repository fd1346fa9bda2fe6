/*
 * An RxJava Observer that forwards events to optional lambdas registered through its setters.
 * onNext and onError are dropped once the given Lifecycle reaches DESTROYED, and a null lifecycle
 * disables that check. Errors pass through NetworkErrorMapper, so callers receive a NetworkError
 * instead of a raw Throwable.
 */
package app.net.rx

import androidx.lifecycle.Lifecycle

import com.dalsalor.yiyuan.http.helper.NetworkError

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

class CallbackObserver<T>(
    private val lifecycle: Lifecycle?,
) : Observer<T> {
    private var onNextCallback: ((T) -> Unit)? = null
    private var onErrorCallback: ((NetworkError) -> Unit)? = null
    private var onCompleteCallback: (() -> Unit)? = null
    /**
     * Receives the Disposable so the caller can cancel the stream.
     */
    private var onSubscribeCallback: ((Disposable) -> Unit)? = null

    fun setOnNextCallback(block: (T) -> Unit) {
        this.onNextCallback = block
    }

    /**
     * Sets the same field as setOnNextCallback, so whichever of the two is called last wins.
     */
    fun setOnSuccessCallback(block: (T) -> Unit) {
        this.onNextCallback = block
    }

    fun setOnErrorCallback(block: (NetworkError) -> Unit) {
        this.onErrorCallback = block
    }

    fun setOnSubscribeCallback(block: (Disposable) -> Unit) {
        this.onSubscribeCallback = block
    }

    override fun onSubscribe(disposable: Disposable) {
        onSubscribeCallback?.invoke(disposable)
    }

    override fun onNext(t: T & Any) {
        // 生命周期已销毁时不再分发结果
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        onNextCallback?.invoke(t)
    }

    override fun onError(t: Throwable) {
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Every Throwable is converted before delivery, including non-network ones, which map to
        // code -1.
        onErrorCallback?.invoke(NetworkErrorMapper(t).toNetworkError())
    }

    override fun onComplete() {
        // Unlike onNext and onError, this is not gated by the lifecycle.
        onCompleteCallback?.invoke()
    }
}
