/*
 * Runs a named background HandlerThread whose Handler delivers messages to the subclass's
 * handleMessage. start3 creates the thread once and binds the handler to its looper. The send
 * methods queue work only while that thread is alive, and quit tears both down. Subclasses get
 * onWorkerReady when the looper is prepared and onWorkerRun after the loop ends.
 */
package app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

public abstract class HandlerWorker implements Handler.Callback {
    public final String tag;
    public Bundle startBundle;
    public boolean quitting;
    public HandlerThread thread;
    public Handler handler;

    public HandlerWorker(String tag) {
        this.tag = tag;
    }

    public final Handler getHandler() {
        return handler;
    }

    /**
     * Each call resets quitting and copies the bundle, but a thread is built only when none
     * exists, so a second start reuses the running looper.
     */
    public void start3(Bundle bundle) {
        quitting = false;
        startBundle = new Bundle(bundle);
        if (thread == null) {
            thread = new HandlerThread(tag) {

                @Override
                public void run() {
                    LogHelper.info(tag, "[HandlerThread] run.");
                    // super.run() blocks while the looper runs, so onWorkerRun fires only after
                    // the loop quits.
                    super.run();
                    onWorkerRun();
                }

                @Override
                public void onLooperPrepared() {
                    onWorkerReady();
                }
            };
            thread.start();
            // getLooper waits until the new thread has prepared its looper, so the handler is
            // usable on return.
            handler = new Handler(thread.getLooper(), this);
        }
    }

    public abstract void onWorkerRun();

    public void onInit() {

    }

    public abstract void onWorkerReady();

    public void quit() {
        if (null != thread) {
            try {
                quitting = true;
                long begin = SystemClock.uptimeMillis();
                LogHelper.info(tag, "[HandlerThread] quit.");
                // Queued messages are cleared both before and after the join, and the fields are
                // nulled in finally even if joining throws.
                handler.removeCallbacksAndMessages(null);
                thread.quit();
                thread.interrupt();
                thread.join();
                handler.removeCallbacksAndMessages(null);
                LogHelper.info(tag, "[HandlerThread] exit. t=" + (SystemClock.uptimeMillis() - begin));
            } catch (Exception e) {
            } finally {
                handler = null;
                thread = null;
            }
        }
    }

    public void interrupt() {
        quitting = true;
        if (null != thread) {
            LogHelper.info(tag, "[HandlerThread] interrupt.");
            thread.interrupt();
        }
    }

    public final void sendMessage(int what) {
        dispatch(Message.obtain(null, what), 0);
    }

    public final void sendDelayedMessage(int what, long delayMillis) {
        dispatch(Message.obtain(null, what), delayMillis);
    }

    public final void dispatch(Message message, long delayMillis) {
        // Removing queued messages with the same what first makes repeated sends collapse into one
        // pending message.
        if (handler != null && thread.isAlive()) {
            handler.removeMessages(message.what);
            handler.sendMessageDelayed(message, delayMillis);
        }
    }
}
