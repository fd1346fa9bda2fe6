/*
 * Callback contract adding an RxJava Disposable subscribe hook to value, error and completion.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface Observer2<T>  {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

}
