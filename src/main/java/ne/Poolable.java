/*
 * Item contract for pooling: it carries a value of type T plus an active flag.
 */
package ne;

public interface Poolable<T> {
    void setValue(T value);

    T getValue();

    void setActive(boolean active);

    boolean isActive();
}
