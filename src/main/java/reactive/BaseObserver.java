/*
 * Callback contract with three hooks: a value, an error, and completion.
 */
package reactive;

public interface BaseObserver<T> {

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
