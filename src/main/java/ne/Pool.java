/*
 * Contract for handing out and taking back reusable Poolable objects.
 */
package ne;

public interface Pool<T extends Poolable<T>> {
    T acquire();

    void release(T item);
}
