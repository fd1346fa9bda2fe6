/*
 * Subtype of BaseObserver that adds no methods of its own.
 */
package reactive;

public interface ValueObserver<T> extends BaseObserver<T> {


}
