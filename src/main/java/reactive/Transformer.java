package reactive;

public interface Transformer<T, R> {
    /**
     * Converts the whole upstream ApiObservable into a result of any type R.
     */
    R transform(io.reactivex.Observable<T> upstream);
}
