/*
 * Callback contract for a success value, with Disposable subscription, error and completion hooks.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
