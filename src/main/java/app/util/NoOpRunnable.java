/*
 * A Runnable whose run method does nothing.
 */
package app.util;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable() {

    }

    @Override
    public void run() {

    }
}
