package app.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.util.LogHelper;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;

/** Sink that processes its work on a {@link HandlerThread}. */
public abstract class HandlerSink extends BaseSink implements Handler.Callback {

    /** Hosts the sink message queue, created lazily in initWithBundle(). */
    public HandlerThread handlerThread;
    /** Main message handler that processes this sink's work items. */
    public Handler handler;

    public HandlerSink(String name, int type, Sink listener) {
        super(name, type, listener);
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (this.handlerThread != null) {
            LogHelper.info(this.name, this.typeTag + "[HandlerThread] interrupt.");
            this.handlerThread.interrupt();
        }
    }

    /**
     * Schedules a message to fire after {@code delayMs}.  Replaces any
     * previously-queued messages with the same {@code what}.
     */
    public final void postMessageDelayed(Message message, long delayMs){

        Handler handler = this.handler;
        HandlerThread handlerThread = this.handlerThread;
        if (handler != null && handlerThread != null) {

            // Messages are dropped once the thread has quit. Note that this replaces every queued
            // message with the same what.
            if (handlerThread.isAlive()){

                handler.removeMessages(message.what);
                handler.sendMessageDelayed(message, delayMs);
            }
        }
    }

    /** Schedules {@code message} with a zero delay. */
    public final void postMessage(Message message) {

        postMessageDelayed(message, 0);
    }

    /** Returns true if the looper queue currently holds a message with that {@code what}. */
    public final boolean hasPendingMessages(int what) {

        Handler handler = this.handler;
        HandlerThread handlerThread = this.handlerThread;
        return handler != null && handlerThread != null && handlerThread.isAlive() && handler.hasMessages(what);
    }

    /**
     * Convenience: schedule a tick identified only by {@code what}, after
     * {@code delayMs}.
     */
    public final void postWhatDelayed(int what, long delayMs) {

        postMessageDelayed(Message.obtain(null, what),delayMs);
    }

    /**
     * Convenience: schedule a tick identified only by {@code what}, with a
     * zero delay.
     */
    public final void postWhat(int what) {

        postMessageDelayed(Message.obtain(null, what), 0);
    }

    /** The handler. */
    public final Handler getHandler() {
        return handler;
    }

    /** Called on the handler thread once its looper is prepared. */
    public abstract void onLooperReady();

    /** On thread exit. */
    public abstract void onThreadExit();

    /** Init with bundle. */
    @Override
    public void initWithBundle(Bundle data)
    {
        super.initWithBundle(data);

        if (this.handlerThread == null) {

        	// Creates the thread only once; later bundles re-init state but reuse the running
        	// thread.
        	HandlerThread thread = new HandlerThread(this.name) {

				@Override
				public void onLooperPrepared() {
					onLooperReady();
				}

				@Override
				public void run() {
					// Reports the thread as started (1) and later as exited (2) under the key
					// name-tag.
					AcsStatistic.nativeThreadCheckerUpdate(name + "-" + typeTag, 1);
					LogHelper.info(name, typeTag + "[HandlerThread] run.");
					super.run();
					// Runs on the handler thread after the looper quits.
					onThreadExit();
					AcsStatistic.nativeThreadCheckerUpdate(name + "-" + typeTag, 2);
				}
			};

            this.handlerThread = thread;

            thread.start();

            // getLooper() blocks until the thread has prepared its looper, so the handler is never
            // built on a null looper.
            Handler handler = new Handler(thread.getLooper(), this);

            this.handler = handler;
        }
    }

    /** Release the instance. */
    @Override
    public void release() {

        HandlerThread oldThread = this.handlerThread;

        if (oldThread != null) {

            try {

                this.stopped = true;

                long start = Clock.currentMillis();

                LogHelper.info(this.name, this.typeTag+"[HandlerThread] quit.");
                // Clears the queue before quitting so no pending work runs during shutdown; this
                // is done again after the join for anything posted in between.
                this.handler.removeCallbacksAndMessages(null);

                oldThread.quit();
                oldThread.interrupt();
                // Blocks until onThreadExit has returned.
                oldThread.join();

                this.handler.removeCallbacksAndMessages(null);

                start = Clock.currentMillis() - start;

                LogHelper.info(this.name, this.typeTag+"[HandlerThread] exit. t="+start);
            }
            catch (Exception ex) {

            } finally {

                // Cleared even if the join fails, so the next initWithBundle starts a new thread.
                this.handlerThread = null;
                this.handler = null;
            }
        }
    }

}
