/*
 * Accepts an Observer2 of T, or of any supertype of T, as subscriber.
 */
package reactive;

public interface ObservableSource<T> {
    void subscribe(Observer2<? super T> observer);
}
