/*
 * Builds the value on the first get with double-checked locking; if create returns null, the next
 * call tries again.
 */
package app.storage;

public abstract class LazyValue<T> {
	public volatile T value;

	public abstract T create(Object... arg);

	public final T get(Object ...arg) {
		if (value == null) {
			synchronized (this) {
				if (value == null) {
					value = create(arg);
				}
			}
		}
		return value;
	}

}
