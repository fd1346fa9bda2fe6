package ne;

/**
 * Keeps up to limit released items, linked through their values, and hands them out again before
 * the factory creates new ones.
 */
public class SimplePool<T extends Poolable<T>> implements Pool<T> {

    public final PoolObjectFactory<T> factory;
    public final int limit;
    public T head;
    public int size;

    public SimplePool(PoolObjectFactory<T> factory, int limit) {
        this.factory = factory;
        this.limit = limit;
    }

    @Override
    public synchronized T acquire() {
        T item;
        if (head != null) {
            item = head;
            head = item.getValue();
            size--;
        } else {
            item = factory.create();
        }
        if (item != null) {
            item.setValue(null);
            item.setActive(true);
            factory.bind(item);
        }
        return item;
    }

    /**
     * An item that is not in use is ignored, so releasing one twice pools it once. The item is
     * recycled either way; it is kept only while the pool has room.
     */
    @Override
    public synchronized void release(T item) {
        if (!item.isActive()) {
            return;
        }
        item.setActive(false);
        if (size < limit) {
            item.setValue(head);
            head = item;
            size++;
        }
        factory.recycle(item);
    }
}
