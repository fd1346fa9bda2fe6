/*
 * Holds one value that is created on first request by the subclass's `create` and then returned on
 * every later call.
 */
package app.logging;

public abstract class LazyValue<T> {
    /**
     * `volatile` makes a value written by one thread visible to threads that read it outside the
     * lock.
     */
    public volatile T value;

    // Double-checked lazy creation of a single instance
    public final T getOrCreate(Object... args) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    // Only the arguments of the call that creates the value reach `create`; later
                    // arguments are ignored.
                    this.value = this.create(args);
                }
            }
        }

        return this.value;
    }

    public abstract T create(Object... args);
}
