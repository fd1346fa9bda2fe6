/*
 * Reports one outcome: a typed value on success, or any reason object on failure.
 */
package app.download;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onFailure(Object reasonObj);
}
