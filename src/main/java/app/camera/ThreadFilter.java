package app.camera;

import android.os.Bundle;

import app.util.LogHelper;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.Clock;

/**
 * Base class for a sink that runs its work loop on its own dedicated thread.
 *
 * <h3>Lifecycle</h3>
 * <ol>
 *   <li>{@link #initWithBundle(Bundle)} — starts a thread named after the sink, which
 *       calls {@link #onThreadStart()}.</li>
 *   <li>Thread loop calls {@link #processOnce()} each iteration until stopped or
 *       interrupted, then calls {@link #onThreadExit()}.</li>
 *   <li>{@link #release()} — sets {@link #stopped}, interrupts the thread, and
 *       joins it.</li>
 * </ol>
 *
 * @see HandlerSink
 */
public abstract class ThreadFilter extends BaseSink implements Runnable {

    public Thread worker;

    public ThreadFilter(String name, int type, Sink listener) {
        super(name, type, listener);
    }

    @Override
    public void initWithBundle(Bundle data) {

        super.initWithBundle(data);

        // Starts the worker only once; later bundles reuse it.
        if (this.worker == null) {

            Thread t = new Thread(this, this.name);

            this.worker = t;
            t.start();
        }
    }

    @Override
    public void run() {

        AcsStatistic.nativeThreadCheckerUpdate(this.name+"-"+this.typeTag, 1);

        onThreadStart();

        // Exits on either stopped or the interrupt flag. A processOnce that clears the interrupt
        // status only stops once stopped is set.
        while (!this.stopped && !Thread.currentThread().isInterrupted()) {
            try {

                // an exception in one iteration does not end the loop
                processOnce();

            } catch (Exception ex) {

            }
        }

        onThreadExit();
        AcsStatistic.nativeThreadCheckerUpdate(this.name+"-"+this.typeTag, 2);
    }

    @Override
    public void release() {

        if (this.worker != null) {
            try {

                this.stopped = true;
                long now = Clock.currentMillis();

                LogHelper.info(this.name, this.typeTag+"[Thread] quit.");

                // Sets stopped before interrupting so a loop blocked in a wait sees both signals.
                worker.interrupt();
                worker.join();

                now = Clock.currentMillis() - now;
                LogHelper.info(this.name, this.typeTag+"[Thread] exit. t="+now);

            } catch (Exception ex) {

            } finally {

                // Cleared even if the join is interrupted, so the next initWithBundle starts a new
                // thread.
                this.worker = null;
            }
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (this.worker != null) {
            LogHelper.info(this.name, this.typeTag + "[Thread] interrupt.");
            this.worker.interrupt();
        }
    }

    @Override
    public boolean offer(Object data) { return false; }

    /** On thread start. */
    public abstract void onThreadStart();

    /** One iteration of the work loop. */
    public abstract void processOnce();

    /** On thread exit. */
    public abstract void onThreadExit();
}
