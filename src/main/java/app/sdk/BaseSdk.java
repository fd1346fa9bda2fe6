package app.sdk;

/**
 * SDK 基类。
 */
public abstract class BaseSdk {
    /**
     * Lifecycle hook with an empty default; subclasses override only when they need start-up work.
     */
    public void onStart() {
    }
}
