/*
 * Callback contract for work with no value: subscription handle, completion, error.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface CompletableObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
