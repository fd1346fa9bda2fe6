package reactive;

public interface Transformer<T, R> {
    /**
     * Converts the whole upstream ApiObservable into a result of any type R.
     */
    R transform(ApiObservable<T> upstream);
}
