/*
 * Hooks to create, bind and recycle pooled items of type T.
 */
package ne;

public interface PoolObjectFactory<T extends Poolable<T>> {
    void recycle(T item);

    void bind(T item);

    T create();
}
