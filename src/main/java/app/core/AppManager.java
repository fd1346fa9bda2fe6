package app.core;

/**
 * Knows which app is the current one; null until one is set.
 */
public final class AppManager {
    public static volatile AppInfo current;

    public static AppInfo getCurrent() {
        return current;
    }
}
