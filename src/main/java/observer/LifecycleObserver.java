package observer;

/**
 * Hears the lifecycle events of an applet screen (LifecycleDispatcher); override the ones needed.
 */
public interface LifecycleObserver {

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
