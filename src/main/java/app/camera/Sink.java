package app.camera;

import android.os.Bundle;

/** A pipeline stage that receives configuration, lifecycle calls, data and named actions. */
public interface Sink {
	/** Init with bundle. */
	void initWithBundle(Bundle data);
	/** Start the sink. */
	void start();
	/**
	 * Called by FilterManager.stopSinks; the sink stays in its list afterwards.
	 */
	void release();
	/**
	 * Called by FilterManager.interruptSinks.
	 */
	void interrupt();
	/** Configure the pause. */
	void setPaused(boolean paused);

	/** Offer data to the sink. */
	boolean offer(Object data);
	/** Dispatch a named action with its argument. */
	void dispatch(String action, Object data);
}
