// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread modes
// that the app's @Subscriber methods name.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main thread (through the main Looper's Handler when posted from another thread). */
    MAIN,
    /** Delivered on a background thread, never on the poster's. */
    ASYNC
}
