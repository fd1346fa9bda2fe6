/*
 * Single-method callback invoked with no arguments when something finishes.
 */
package app.callback5;

public interface FinishCallback {
    void onFinish();
}
