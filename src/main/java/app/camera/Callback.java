/*
 * Single-method interface that hands one value of type T to its receiver.
 */
package app.camera;

public interface Callback<T> {

    void deliver(T value);

}
