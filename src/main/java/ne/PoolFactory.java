/*
 * Builds a Pool backed by SimplePool from an object factory and a size.
 */
package ne;

public class PoolFactory {
    public static <T extends Poolable<T>> Pool<T> create(PoolObjectFactory<T> factory, int size) {
        return new SimplePool<>(factory, size);
    }
}
