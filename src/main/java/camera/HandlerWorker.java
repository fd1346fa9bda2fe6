package camera;

import android.os.Bundle;

import app.camera.HandlerSink;
import app.camera.Sink;

/**
 * A HandlerSink whose subclass works on its own thread: onLooperPrepared2 runs when the thread is
 * ready, onRelease on the thread when it exits; signConfigState is the bundle the sink was set up
 * with.
 */
public abstract class HandlerWorker extends HandlerSink {

    public final String TAG;
    public Bundle signConfigState = new Bundle();
    public boolean released;

    public HandlerWorker(String name, int type, Sink listener) {
        super(name, type, listener);
        this.TAG = name;
    }

    public abstract void onLooperPrepared2();

    public abstract void onRelease();

    public final boolean hasMessages(int what) {
        return hasPendingMessages(what);
    }

    @Override
    public void initWithBundle(Bundle data) {
        signConfigState = new Bundle(data);
        released = false;
        super.initWithBundle(data);
    }

    @Override
    public void onLooperReady() {
        onLooperPrepared2();
    }

    @Override
    public void onThreadExit() {
        onRelease();
    }

    @Override
    public void release() {
        released = true;
        super.release();
    }
}
