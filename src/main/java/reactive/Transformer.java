package reactive;

import io.reactivex.Observable;

public interface Transformer<T, R> {
    /**
     * Converts the whole upstream Observable into a result of any type R.
     */
    R transform(Observable<T> upstream);
}
