/*
 * Result callback with no-argument success and error notifications.
 */
package app.callback5;

/**
 * 结果回调
 */
public interface ResultCallback {
    void onSuccess();
    void onError();
}
